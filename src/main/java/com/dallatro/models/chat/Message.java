/*
 * A single chat message with public fields for sender, receiver, content, time, type, read flag
 * and user id; toString prints each of these fields.
 */
package com.dallatro.models.chat;

public class Message
{

    public String Senderid;
    public String Receiverid;
    public String messagecontent;
    public String timestamp;
    public String messagetype;
    /**
     * A primitive, so it is false until set.
     */
    public boolean isread;
    public String userid;

    @Override
    public String toString() {
        return "Message{" +
                "Senderid='" + Senderid + '\'' +
                ", Receiverid='" + Receiverid + '\'' +
                ", messagecontent='" + messagecontent + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", messagetype='" + messagetype + '\'' +
                ", isread=" + isread +
                ", userid='" + userid + '\'' +
                '}';
    }
}
