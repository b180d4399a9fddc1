package com.dallatro.models.signup;

/**
 * An item of LoginSignup's data. Nothing reads its content.
 */
public class LoginSignupDatum {
}
