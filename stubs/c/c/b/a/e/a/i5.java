// Stand-in for Google Mobile Ads (c.c.b.a.e.a.i5): native-ad options; accepted and ignored.
package c.c.b.a.e.a;

public class i5 {
    public i5(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, l2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
