package com.dallatro.utils;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The sign-in service takes passwords of at least 6 characters. */
    public static boolean isPasswordValid(String password) {
        return password.length() >= 6;
    }

    /**
     * Reads a date written in the given pattern and gives it as the server's yyyy-MM-dd, or the date
     * as it came when it doesn't fit the pattern.
     */
    public static String formatStringDate(String date, String pattern) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat(pattern, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** A Unix time in seconds, as the local date and time, e.g. "05 Mar, 04:07 PM". */
    public static String getFormattedDateFromTimestamp(String timestamp) {
        return new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(new Date(Long.parseLong(timestamp) * 1000));
    }
}
