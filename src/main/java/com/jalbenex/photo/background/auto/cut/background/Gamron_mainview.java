/*
 * Drives the app's home screen: onCreate inflates the layout, shows a WebView page and a native ad
 * only when AppState reports a network, and sends taps on sixteen views to onClick. Each editing
 * or gallery action first goes through hasStoragePermission, whose request code 123 comes back in
 * onRequestPermissionsResult. The auto-cut action opens PhotoSelectionActivity with request code
 * 2060, and onActivityResult passes the picked path on to CutCutActivity. Flags written to
 * AppState and GlobalAppData before another screen starts are static, so they outlive this
 * activity. The loaded native ad is kept in a field so that a newer ad or onDestroy can release
 * it.
 */
package com.jalbenex.photo.background.auto.cut.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import b.v.l;

import c.c.b.a.e.a.au2;
import c.c.b.a.e.a.ct2;
import c.c.b.a.e.a.hd;
import c.c.b.a.e.a.i5;
import c.c.b.a.e.a.j1;
import c.c.b.a.e.a.k1;
import c.c.b.a.e.a.kg;
import c.c.b.a.e.a.l2;
import c.c.b.a.e.a.lg;
import c.c.b.a.e.a.q;
import c.c.b.a.e.a.vs2;
import c.c.b.a.e.a.vt2;
import c.c.b.a.e.a.y1;
import c.c.b.a.e.a.yt2;
import c.c.b.a.e.a.z1;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import app.promo.dialogs.MainViewAdListenerStub;
import app.promo.dialogs.PermissionLaterClickListener;
import app.promo.dialogs.PermissionSettingsClickListener;
import app.promo.dialogs.RatingState;
import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;
import com.jalbenex.photo.background.auto.cut.background.photogallery.PhotoSelectionActivity;
import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Home activity that acts as its own click listener, so onClick must tell the sixteen wired views
 * apart by id.
 */
public class Gamron_mainview extends Activity implements
        View.OnClickListener {

    /**
     * Each clickable row is a LinearLayout paired with an ImageView below it; both members of a
     * pair lead to the same action in onClick.
     */
    public LinearLayout cutterAutoLayout;
    public LinearLayout portriaLayout;
    public LinearLayout creationsLayout;
    public LinearLayout rateLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout moreLayout;
    public LinearLayout portLayout;
    public LinearLayout landLayout;

    public ImageView cutterImage;
    public ImageView portriaImage;
    public ImageView creationsImage;
    public ImageView rateImage;
    public ImageView shareAppImage;
    public ImageView moreImage;
    public ImageView portImage;
    public ImageView landImage;

    /**
     * Built in onCreate as a non-cancelable dialog whose message is the process string followed by
     * " ...".
     */
    public ProgressDialog progressDialog;
    public static Bitmap bitmap = null;

    /**
     * DES-decrypts a Base64 string; returns the input unchanged if decryption fails.
     */
    public static String decrypt(String value) {
        try {
            // The key bytes come from encoding a literal with UTF-8; the same SecretKeyFactory and
            // Cipher algorithm name must be used so that the key and the cipher match.
            DESKeySpec keySpec = new DESKeySpec("".getBytes("UTF8"));
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            // Flag 0 is Base64.DEFAULT, so the input is expected in standard Base64 with optional
            // line breaks.
            byte[] encrypedPwdBytes = Base64.decode(value, 0);

            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; the result bytes are turned into a String with the
            // platform default charset.
            cipher.init(2, key);
            return new String(cipher.doFinal(encrypedPwdBytes));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        } catch (InvalidKeySpecException e3) {
            e3.printStackTrace();
        } catch (NoSuchAlgorithmException e4) {
            e4.printStackTrace();
        } catch (BadPaddingException e5) {
            e5.printStackTrace();
        } catch (NoSuchPaddingException e6) {
            e6.printStackTrace();
        } catch (IllegalBlockSizeException e7) {
            e7.printStackTrace();
        }
        // Reached only after one of the listed checked exceptions, each of which is printed and
        // then swallowed, so a caller cannot tell a failed decryption from a value that came
        // through unchanged.
        return value;
    }

    /**
     * Requests missing storage permissions; returns true only if nothing had to be requested.
     */
    @SuppressLint("InlinedApi")
    public final boolean hasStoragePermission() {
        // Below API 23 permissions are granted at install time, so the method skips the check and
        // returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            int writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            ArrayList<String> arrayList = new ArrayList<>();
            // A result other than 0 (PackageManager.PERMISSION_GRANTED) means the permission is
            // still missing; for example, with write granted and read denied only the read
            // permission is added, and the array sent has one entry.
            if (writePermission != 0) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (readPermission != 0) {
                arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (!arrayList.isEmpty()) {
                // Request code 123 must match the check in onRequestPermissionsResult. Returning
                // false here means the caller's action does not run now; the user has to tap again
                // after granting.
                ActivityCompat.requestPermissions(this, arrayList.toArray(new String[arrayList.size()]), 123);
                return false;
            }
        }
        return true;
    }

    /**
     * The ad currently shown in the placeholder. It is replaced and destroyed when a newer ad
     * arrives and destroyed again in onDestroy, so only one loaded ad is held at a time.
     */
    public NativeAd nativeAd;

    /**
     * Builds and starts a native-ad request for the NativeAdvance_Video unit. The steps run in
     * order: register the loaded-ad listener, set the ad options, set the AdListener, build the
     * AdLoader, then send one request. Each step catches RemoteException and logs it, so a failed
     * step does not stop the ones after it.
     */
    public final void loadNativeAd() {
        String adUnitId = getResources().getString(R.string.NativeAdvance_Video);
        l.h(this, "context cannot be null");
        yt2 clientFactory = au2.g.b;
        hd adapterCreator = new hd();
        q loaderBuilder = (q) new vt2(clientFactory, this, adUnitId, adapterCreator).d(this, false);
        NativeAd.OnNativeAdLoadedListener adLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            @SuppressLint("WrongViewCast")
            public void onNativeAdLoaded(NativeAd ad) {
                // The ad can arrive after the user has left or while the activity is being
                // recreated; in those cases it is destroyed at once instead of being attached to
                // views that are going away.
                if (Gamron_mainview.this.isDestroyed() || Gamron_mainview.this.isFinishing() || Gamron_mainview.this.isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }
                // Releases the previously shown ad before the field is overwritten, so an older ad
                // is not left holding resources.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ad;
                // The inflated ad view replaces whatever the placeholder held, so repeated loads
                // never stack ad views.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };
        try {
            loaderBuilder.Z1(new lg(adLoadedListener));
        } catch (RemoteException e) {
            l.j3("Failed to add google native ad listener", e);
        }
        // Video ads are set to start muted; the VideoOptions built here are passed into the native
        // ad options below.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            loaderBuilder.M2(new i5(4, false, -1, false, 1, new l2(videoOptions), false, 0));
        } catch (RemoteException e) {
            l.j3("Failed to specify native ad options", e);
        }
        // Load failures are received but ignored, so on failure the placeholder simply keeps
        // whatever it held before.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        };
        try {
            loaderBuilder.k0(new vs2(adListener));
        } catch (RemoteException e) {
            l.j3("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building the loader throws RemoteException, a fallback AdLoader is made from y1
            // and z1 so that the request step below still has an AdLoader to call.
            adLoader = new AdLoader(this, loaderBuilder.c(), ct2.a);
        } catch (RemoteException e) {
            l.W2("Failed to build AdLoader.", e);
            z1 fallbackLoader = new z1();
            adLoader = new AdLoader(this, new y1(fallbackLoader), ct2.a);
        }
        // The request builder gets one entry added to its d list before the request object is made
        // from it, and that request is then sent through the loader's fields.
        j1 requestBuilder = new j1();
        requestBuilder.d.add("");
        k1 request = new k1(requestBuilder);
        try {
            adLoader.c.S(adLoader.a.a(adLoader.b_4, request));
        } catch (RemoteException e) {
            l.W2("Failed to load ad.", e);
        }
    }

    /**
     * Releases the held native ad before the activity is torn down. Any exception from destroy is
     * swallowed so that super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
        }
        try {
            Bitmap[] bitmaps = new Bitmap[3];
            {
                bitmaps[0] = null;
                bitmaps[1] = null;
                bitmaps[2] = null;
                for (Bitmap myLocal : bitmaps) {
                    if (myLocal != null && !myLocal.isRecycled()) {
                        myLocal.recycle();
                    }
                }
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * Links each asset view in the ad_unified_custom layout to the NativeAdView, fills it from the
     * ad, and only then calls setNativeAd. The views must be registered before setNativeAd so the
     * ad can track clicks and impressions on them.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            // The headline and icon are read through the kg cast rather than through NativeAd
            // getters. A RemoteException while reading the headline is logged and leaves the
            // headline null, so the text view is cleared.
            kg internalAd = (kg) nativeAd;
            String headline = null;
            try {
                headline = internalAd.a.c();
            } catch (RemoteException e) {
                l.W2("", e);
            }
            ((TextView) adView.getHeadlineView()).setText(headline);

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // Optional text assets that are null are hidden with INVISIBLE, which keeps their
            // space in the layout, so the card keeps the same size whichever assets an ad
            // supplies.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // Unlike the text assets, a missing icon uses GONE, so the icon's space is removed
            // from the layout.
            if (internalAd.c_4 == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(internalAd.c_4.b_4);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // The star rating is a Double in the ad and is converted to float for the RatingBar; a
            // null rating hides the bar.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
            // Video lifecycle callbacks are attached only when the media content has video; an
            // image-only ad gets none.
            VideoController vc = nativeAd.getMediaContent().getVideoController();
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new MainViewAdListenerStub(Gamron_mainview.this));
            }
        }
    }

    /**
     * Only result code 2060 from the photo picker started in onClick is handled. A resultCode of 0
     * (RESULT_CANCELED) or missing data does nothing, so a cancelled pick returns quietly to this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 0) {
            if (requestCode == 2060 && resultCode == RESULT_OK && data != null) {
                // The picker returns the chosen image under "imgUrl", and CutCutActivity is given
                // the same string under "path"; the extra name can be null if the picker did not
                // set it.
                String imgFileString = data.getStringExtra("imgUrl");
                Intent i = new Intent(this, CutCutActivity.class);
                i.putExtra("path", imgFileString);
                startActivity(i);
            }
        }
    }

    /**
     * With a network, back opens Gamron_backscreen with flags that clear the task and then
     * finishes this activity. Without a network, an exit confirmation is shown instead. Any
     * exception is swallowed, so back may do nothing at all.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AppState.isNetworkAvailable(getApplicationContext())) {
                startActivity(new Intent(this, Gamron_backscreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure want to Exit ?");
            // Cancelable, so back or a tap outside dismisses the dialog and the user stays on this
            // screen.
            builder.setCancelable(true);
            DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("InlinedApi")
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Yes finishes only this activity; the exception guard keeps a failed
                        // finish from crashing the dialog callback.
                        Gamron_mainview.this.finish();
                    } catch (Exception e) {
                    }
                }
            };
            builder.setPositiveButton("Yes", yesListener);
            DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
            builder.setNegativeButton("", noListener);
            builder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches on the tapped view id, and each action accepts both its row layout and its image.
     * Paths that need storage call hasStoragePermission first and show a toast when it returns
     * false. When that happens, the permission prompt raised inside that call is already pending.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {
        if (v.getId() == R.id.cutter_auto_raltivew || v.getId() == R.id.cutter_imgviews) {
            try {
                if (hasStoragePermission()) {
                    // Auto-cut mode and direct save are set before the picker starts, and the
                    // picker's result returns through onActivityResult with code 2060.
                    AppState.autoCutMode = true;
                    GlobalAppData.directSave = true;
                    startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 2060);
                } else {
                    Toast.makeText(getApplicationContext(), "please give the permission first...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.portria_liernview || v.getId() == R.id.igmview_portrait || v.getId() == R.id.text_portrait) {
            if (hasStoragePermission()) {
                // Orientation is set to 1 before the portrait screen starts and to 2 before the
                // landscape screen starts (see below). Auto-cut mode is cleared in both cases, so
                // a flag left over from the auto-cut path does not carry into the manual editors.
                AppState.orientation = 1;
                AppState.autoCutMode = false;
                startActivity(new Intent(getApplicationContext(), Gamron_portrait.class));
            } else {
                Toast.makeText(getApplicationContext(), "please give the permission first...", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.port_raltivew || v.getId() == R.id.port_imgviews) {
            if (hasStoragePermission()) {
                AppState.orientation = 1;
                AppState.autoCutMode = false;
                startActivity(new Intent(getApplicationContext(), Gamron_portrait.class));
            } else {
                Toast.makeText(getApplicationContext(), "please give the permission first...", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.land_raltivew || v.getId() == R.id.land_imgviews) {
            if (hasStoragePermission()) {
                AppState.orientation = 2;
                AppState.autoCutMode = false;
                startActivity(new Intent(getApplicationContext(), Gamron_landscap.class));
            } else {
                Toast.makeText(getApplicationContext(), "please give the permission first...", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.lineryview_creaions || v.getId() == R.id.img_creations) {
            try {
                if (hasStoragePermission()) {
                    startActivity(new Intent(getApplicationContext(), Gamron_mygalley.class));
                } else {
                    Toast.makeText(getApplicationContext(), "please give the permission first...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.rate_liernvew || v.getId() == R.id.reate_imgviews) {
            try {
                // Opens the rating dialog with its title, message, button labels, thank-you text
                // and the accent color; the last argument is 4.
                RatingState.show(this, "Rate Us", "Tell others what you think about this app", "Submit", "Maybe next time", "Thanks for the feedback", this.getResources().getColor(R.color.colorAccent), 4);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.more_liernvew || v.getId() == R.id.more_imgviews) {
            try {
                // The store search needs a network, and when there is none a toast is shown
                // instead of sending the intent.
                if (AppState.isNetworkAvailable(getApplicationContext())) {
                    int mode = AppState.orientation;
                    String searchTerm = "pub:" + "ExampleDev";
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=" + searchTerm)));
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(this, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect Internet....", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e3) {
            }
        } else if (v.getId() == R.id.linery_sahreapp || v.getId() == R.id.shaare_app_imgview) {
            try {
                // Shares plain text made of the app name, a blank line and a store link built from
                // this app's package name, so the link follows the installed package id.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(sendIntent);
            } catch (Exception e4) {
                Toast.makeText(getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called when the activity is first created.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set-up order matters: the content view must be set before any findViewById. The WebView
        // and ad blocks run before the buttons are wired, and each sits in its own try so that a
        // failure there does not stop the listeners from being set.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.gamron_xml_riganlact);
        GlobalAppData appData = GlobalAppData.instance;

        try {
            // The WebView is shown only when online. JavaScript, DOM storage, wide viewport and
            // overview mode are enabled, and the page address is the decrypt result followed by
            // "start.html". Background color 0 makes it transparent.
            webView = (WebView) findViewById(R.id.adwebs);
            if (AppState.isNetworkAvailable(getApplicationContext())) {
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.getSettings().setLoadWithOverviewMode(true);
                this.webView.getSettings().setUseWideViewPort(true);
                this.webView.getSettings().setDomStorageEnabled(true);
                WebView webView2 = this.webView;
                int mode = AppState.orientation;
                webView2.loadUrl(decrypt("") + "start.html");
                this.webView.setBackgroundColor(0);
                this.webView.setVisibility(View.VISIBLE);
            } else {
                this.webView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        try {
            RelativeLayout relAds = findViewById(R.id.relAds);
            if (AppState.isNetworkAvailable(getApplicationContext())) {
                // The SDK is initialized with a listener that does nothing, and loadNativeAd is
                // called right away without waiting for initialization to finish.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                loadNativeAd();
            } else {
                // Offline, the ad container's height is set to 0 so it takes no space on screen.
                relAds.getLayoutParams().height = 0;
            }
        } catch (Exception e4) {
        }
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        int comp = AppState.orientation;

        final ImageView previewPane = (ImageView) findViewById(R.id.previewPane);
        cutterAutoLayout = (LinearLayout) findViewById(R.id.cutter_auto_raltivew);
        portriaLayout = (LinearLayout) findViewById(R.id.portria_liernview);
        creationsLayout = (LinearLayout) findViewById(R.id.lineryview_creaions);
        rateLayout = (LinearLayout) findViewById(R.id.rate_liernvew);
        shareAppLayout = (LinearLayout) findViewById(R.id.linery_sahreapp);
        moreLayout = (LinearLayout) findViewById(R.id.more_liernvew);
        portLayout = (LinearLayout) findViewById(R.id.port_raltivew);
        landLayout = (LinearLayout) findViewById(R.id.land_raltivew);
        cutterImage = (ImageView) findViewById(R.id.cutter_imgviews);
        portriaImage = (ImageView) findViewById(R.id.igmview_portrait);
        creationsImage = (ImageView) findViewById(R.id.img_creations);
        rateImage = (ImageView) findViewById(R.id.reate_imgviews);
        shareAppImage = (ImageView) findViewById(R.id.shaare_app_imgview);
        moreImage = (ImageView) findViewById(R.id.more_imgviews);
        portImage = (ImageView) findViewById(R.id.port_imgviews);
        landImage = (ImageView) findViewById(R.id.land_imgviews);
        // All sixteen views fetched above share this activity as their listener, so onClick's id
        // checks are what tell them apart.
        cutterAutoLayout.setOnClickListener(this);
        portriaLayout.setOnClickListener(this);
        creationsLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        cutterImage.setOnClickListener(this);
        portriaImage.setOnClickListener(this);
        creationsImage.setOnClickListener(this);
        rateImage.setOnClickListener(this);
        shareAppImage.setOnClickListener(this);
        moreImage.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        portLayout.setOnClickListener(this);
        landLayout.setOnClickListener(this);
        portImage.setOnClickListener(this);
        landImage.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_nm_process) + " ...");
        progressDialog.setCancelable(false);
    }

    /**
     * Registered here and unregistered in onPause, so the receiver listens for
     * "ACTION_UPDATE_DATA" only while the screen is in the foreground. The two calls must stay
     * paired.
     */
    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, new IntentFilter("ACTION_UPDATE_DATA"));
        super.onResume();
    }

    /**
     * Final and created once, so the same instance is used for both register and unregister.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);

        super.onPause();
    }

    /**
     * Only request code 123 from hasStoragePermission is handled, and only the first result is
     * checked. An empty results array means the request was interrupted, and it is treated the
     * same as a denial.
     */
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123 && (grantResults.length <= 0 || grantResults[0] != 0)) {
            // A full-screen dialog with no title and a transparent background is shown. It cannot
            // be closed by tapping outside, so the user must pick "later" or "settings", and both
            // listeners are given the dialog.
            Dialog sunsetDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            sunsetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sunsetDialog.setContentView(R.layout.gamron_xml_dilog);
            sunsetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            sunsetDialog.setCanceledOnTouchOutside(false);
            Button noBtn = (Button) sunsetDialog.findViewById(R.id.button_later);
            Button yesBtn = (Button) sunsetDialog.findViewById(R.id.button_oky);
            noBtn.setOnClickListener(new PermissionLaterClickListener(this, sunsetDialog));
            yesBtn.setOnClickListener(new PermissionSettingsClickListener(this, sunsetDialog));
            sunsetDialog.show();
            return;
        }
    }

    /**
     * Writes a null entry under KEY_CUTCUT_URI, so the saved state always has that key, with an
     * empty value.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_CUTCUT_URI, null);
    }

    private static final String KEY_CUTCUT_URI = "KEY_CUTCUT_URI";

    /**
     * The WebView from the layout; it is assigned in onCreate before use, and it stays hidden when
     * there is no network.
     */
    public WebView webView;
}
