// Stand-in for Google Mobile Ads (VideoOptions): built from its builder and ignored.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }
    }

    public VideoOptions(Builder builder) {
    }
}
