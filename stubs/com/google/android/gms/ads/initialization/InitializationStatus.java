// Stand-in for Google Mobile Ads (InitializationStatus): never produced, as initialisation never completes.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
