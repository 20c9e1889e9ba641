package com.jalbenex.photo.background.auto.cut.background.photogallery;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: holds the flags and the bitmap the screens share, and sets up the image
 * loader before any screen starts.
 */
public class GlobalAppData extends Application {

    public static GlobalAppData instance;
    public static Context appContext;

    /** Set by the auto cut tile: the cut screen then saves directly. */
    public static boolean directSave;
    public static boolean isAdShowing;
    public static boolean interstitialShown;
    public static boolean adShown;
    public static Bitmap cutBitmap;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
