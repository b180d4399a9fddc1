/*
 * A User with an extra id and room id, both null until assigned.
 */
package com.dallatro.models.chat;

public class UnknownFriend extends User
{
    public String id;
    public String idRoom;
}
