package com.jalbenex.photo.background.auto.cut.background;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ignores the initialization status; the landscape activity argument is not kept.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener(Gamron_landscap activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

}
