/*
 * Holds one list of Message objects, created empty and returned by the getter itself, so changes
 * made to it persist.
 */
package com.dallatro.models.chat;

import java.util.ArrayList;

public class Consersation
{
    private ArrayList<Message> listMessageData;

    public Consersation()
    {
        listMessageData = new ArrayList<Message>();
    }

    public ArrayList<Message> getListMessageData()
    {
        return listMessageData;
    }
}
