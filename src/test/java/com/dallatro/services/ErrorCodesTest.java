/*
 * Checks that code 104 maps to its message, and that an unknown code such as 999 gives null both
 * as a code and as a message.
 */
package com.dallatro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ErrorCodesTest {

    @Test
    public void knownCodeHasItsMessageAndUnknownCodeHasNone() {
        assertEquals("No such email registered", ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(104)));
        assertNull(ErrorCodes.getByValue(999));
        assertNull(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(999)));
    }
}
