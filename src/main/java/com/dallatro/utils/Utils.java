/*
 * Converts dp to pixels with the system density and reads the default display's size.
 */
package com.dallatro.utils;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

public class Utils {

    public static int dpToPx(int dp) {
        // Rounded, so 4dp at density 2.75 gives 11px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Point getDisplaySize(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }
}
