/*
 * Receives the ad SDK's initialization-complete notice and ignores it; the constructor discards
 * its activity argument, so the listener holds no state.
 */
package app.promo.dialogs;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jalbenex.photo.background.auto.cut.background.Gamron_portrait;

public class PortraitAdStubListener implements OnInitializationCompleteListener {
    public PortraitAdStubListener(Gamron_portrait activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

}
