/*
 * Public user profile fields, including token and picture link, all null until assigned.
 */
package com.dallatro.models.chat;

public class User
{
    public String token;
    public String userid;
    public String name;
    public String lastname;
    public String gender;
    public String email;
    public String dob;
    public String profilePicLink;
    public String contactNo;
}
