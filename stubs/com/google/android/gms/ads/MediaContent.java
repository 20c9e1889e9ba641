// Stand-in for Google Mobile Ads (MediaContent): media content of a native ad; none exists, as no ad is served.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
