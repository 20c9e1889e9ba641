package app.promo.dialogs;

import com.google.android.gms.ads.VideoController;
import com.jalbenex.photo.background.auto.cut.background.Gamron_mainview;

/**
 * Overrides onVideoEnd() with an empty body; the activity argument is not kept.
 */
public class MainViewAdListenerStub extends VideoController.VideoLifecycleCallbacks {
    public MainViewAdListenerStub(Gamron_mainview activity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
