/*
 * Presence flag and timestamp; a new instance reads offline at time 0.
 */
package com.dallatro.models.chat;

public class Status
{
    public boolean isOnline  = false;
    public long    timestamp = 0L;
}
