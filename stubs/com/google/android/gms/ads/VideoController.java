// Stand-in for Google Mobile Ads (VideoController): there is never video content.
package com.google.android.gms.ads;

public class VideoController {

    /** Video lifecycle callbacks; never called. */
    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }
}
