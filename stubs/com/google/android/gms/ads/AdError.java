// Stand-in for Google Mobile Ads (AdError): an ad error with its message.
package com.google.android.gms.ads;

public class AdError {
    public final String b;

    public AdError(String message) {
        this.b = message;
    }
}
