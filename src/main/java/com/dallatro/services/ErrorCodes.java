/*
 * Maps numeric error codes to enum constants and to fixed English messages. getByValue turns an
 * int into its constant through a table built once when the enum class initialises, and MESSAGES
 * gives the text for a constant.
 */
package com.dallatro.services;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ErrorCodes {

    ERROR_NONE(0),
    ERROR_REQUIRED(100),
    ERROR_INVALID(101),
    ERROR_WEAK(102),
    ERROR_ALREADY_EXIST(103),
    ERROR_NO_SUCH_EMAIL(104),
    ERROR_INCORRECT_LOGIN(105),
    ERROR_PASSWORD_MISMATCH(106),
    ERROR_WRONG_PASSWORD(107),
    ERROR_UNSUPPORTED_FORMAT(108);

    /**
     * Double-brace initialisation fills an anonymous HashMap subclass, and the unmodifiable
     * wrapper makes any later put throw UnsupportedOperationException. The field itself is not
     * final, so it can still be reassigned.
     */
    public static Map<ErrorCodes, String> MESSAGES = Collections.unmodifiableMap(new HashMap<ErrorCodes, String>() {{
        put(ERROR_NONE,"");
        put(ERROR_REQUIRED,"Field required");
        put(ERROR_INVALID,"Invalid field value");
        put(ERROR_WEAK,"Weak field value");
        put(ERROR_ALREADY_EXIST,"Unique field already exist");
        put(ERROR_NO_SUCH_EMAIL , "No such email registered");
        put(ERROR_INCORRECT_LOGIN,"Email or password is incorrect");
        put(ERROR_PASSWORD_MISMATCH,"ReEnter Password doesn't match new password");
        put(ERROR_WRONG_PASSWORD,"Incorrect old password");
        put(ERROR_UNSUPPORTED_FORMAT,"Unsupported file format");
    }});

    private int code;

    ErrorCodes(int code) {
        this.code = code;
    }

    public int getValue() {
        return code;
    }

    private static final Map<Integer, ErrorCodes> lookup = new HashMap<>();

    static {
        // Runs after all constants exist, so every code from 0 to 108 gets registered; two
        // constants with one code would leave only the later one in the table.
        for (ErrorCodes criterion : ErrorCodes.values()) {
            lookup.put(criterion.getValue(), criterion);
        }
    }

    /**
     * Returns null for an unregistered code such as 109 or -1, so callers check before using the
     * result.
     */
    public static ErrorCodes getByValue(int value) {
        return lookup.get(value);
    }

    /**
     * Prints, for example, ERROR_INVALID=101; since this no longer returns the bare name, use
     * name() with valueOf.
     */
    @Override
    public String toString() {
        return name() + "=" + code;
    }
}
