/*
 * Robolectric tests of `StringUtils`' validity checks and date formatting. "secret" is a valid
 * password and "five5" is not. A date given as MM/dd/yyyy is rewritten as yyyy-MM-dd, and text
 * that does not parse is returned unchanged. A seconds timestamp is shown in local time.
 */
package com.dallatro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void emailAndPasswordRules() {
        assertTrue(StringUtils.isEmailValid("ann@example.com"));
        assertFalse(StringUtils.isEmailValid("ann@"));
        assertTrue(StringUtils.isPasswordValid("secret"));
        assertFalse(StringUtils.isPasswordValid("five5"));
    }

    @Test
    public void datesAreRewrittenForTheServerAndTimestampsShownLocally() {
        assertEquals("1990-03-05", StringUtils.formatStringDate("03/05/1990", "MM/dd/yyyy"));
        assertEquals("not a date", StringUtils.formatStringDate("not a date", "MM/dd/yyyy"));
        TimeZone zone = TimeZone.getDefault();
        // 86400 + 54000 + 240 = 140640 s is 2 Jan 1970 at 15:04 UTC, shown as "02 Jan, 03:04 PM".
        // The zone is fixed to UTC, and the finally block restores it for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("02 Jan, 03:04 PM", StringUtils.getFormattedDateFromTimestamp(String.valueOf(86400 + 15 * 3600 + 4 * 60)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
