package app.util;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Small helpers the dialogs and ad tasks share.
 */
public class StringUtils {

    /**
     * The metrics of the given display (size in pixels, density).
     */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    /**
     * A builder that already holds the given text, ready for further appends.
     */
    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
