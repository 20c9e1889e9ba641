// Stand-in for Google Mobile Ads (RequestConfiguration): accepted and ignored.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
                                List<String> testDeviceIds) {
    }
}
