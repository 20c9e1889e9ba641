package app.util;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Display helper for the ad tasks.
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
}
