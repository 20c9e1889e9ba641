// Stand-in for Google Mobile Ads (AdRequest): an empty request built from its builder.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
    }

    public AdRequest(Builder builder) {
    }
}
