package com.dallatro.models.loginf;

/**
 * The login layout's data-binding variable. No view reads it.
 */
public class LoginData {
}
