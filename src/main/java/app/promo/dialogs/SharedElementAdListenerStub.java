package app.promo.dialogs;

import com.google.android.gms.ads.VideoController;
import com.jalbenex.photo.background.auto.cut.background.Gamron_sharedelte;

/**
 * Overrides onVideoEnd() with an empty body; the activity argument is not kept.
 */
public class SharedElementAdListenerStub extends VideoController.VideoLifecycleCallbacks {
    public SharedElementAdListenerStub(Gamron_sharedelte activity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
