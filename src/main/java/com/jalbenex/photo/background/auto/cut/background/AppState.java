package com.jalbenex.photo.background.auto.cut.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State the screens hand to each other: the chosen orientation and mode, and the bitmaps one
 * screen leaves for the next.
 */
public class AppState {

    public static boolean autoCutMode;
    public static int orientation;

    public static Bitmap cutBitmap;
    public static boolean hasCutBitmap;

    public static Bitmap newStickerBitmap;
    public static boolean hasNewSticker;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
