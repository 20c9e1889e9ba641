/*
 * Each test starts Gamron_mainview fresh with start(), clicks a view or calls a handler, then
 * reads what Robolectric recorded: started intents through the activity's shadow, toasts through
 * ShadowToast and dialogs through ShadowDialog. click idles the main looper after each click so
 * toasts and other posted work have run before the checks. Network state and storage permissions
 * are changed on the shadows before the action that reads them. getNextStartedActivity consumes
 * one intent, so each call returns the next one started, or null.
 */
package com.jalbenex.photo.background.auto.cut.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;

import com.jalbenex.photo.background.auto.cut.background.photogallery.PhotoSelectionActivity;
import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home screen (Gamron_mainview): its tiles, dialogs and back key, clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Both storage permissions; granting them on the application's shadow makes permission checks
     * for them succeed.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private final Application app = RuntimeEnvironment.getApplication();

    private Gamron_mainview start() {
        return Robolectric.buildActivity(Gamron_mainview.class).setup().get();
    }

    private void offline() {
        // Leaves no active network, which the offline tests expect the app to read as no
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent; if nothing was started it returns null and getComponent
     * throws NullPointerException.
     */
    private static ComponentName next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent();
    }

    @Test
    public void launcherStartsHomeWithWordedTilesAndNoAd() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // The launcher intent is resolved against the manifest, so the first launcher activity
        // found must be Gamron_mainview.
        assertEquals(Gamron_mainview.class.getName(), found.get(0).activityInfo.name);

        Gamron_mainview home = start();
        int[] tiles = {R.id.cutter_auto_raltivew, R.id.portria_liernview, R.id.port_raltivew, R.id.land_raltivew,
                R.id.lineryview_creaions, R.id.rate_liernvew, R.id.linery_sahreapp, R.id.more_liernvew};
        for (int id : tiles) {
            ViewGroup tile = home.findViewById(id);
            assertTrue(tile.isShown());
            // Child 1 of each tile is expected to be its label TextView; any other view there
            // throws ClassCastException.
            assertFalse(((TextView) tile.getChildAt(1)).getText().toString().isEmpty());
        }
        // Online, the ad initialisation and the native ad load run against the stand-in, which serves none.
        assertTrue(AppState.isNetworkAvailable(home));
        home.loadNativeAd();
        // No ad is served, so the placeholder stays empty.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void autoCutWithoutPermissionAsksAndDenialDialogClosesOrOpensSettings() {
        Gamron_mainview home = start();
        click(home, R.id.cutter_auto_raltivew);
        // Without storage permissions the auto-cut tile only toasts and requests them with request
        // code 123.
        assertEquals("please give the permission first...", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        // Drops anything started so far, so the null check below only sees starts caused by the
        // dialog.
        shadowOf(home).clearNextStartedActivities();

        // -1 is PackageManager.PERMISSION_DENIED, one per requested permission; a denial shows the
        // dialog again on every call, so it is answered twice.
        home.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{-1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_later).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        home.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{-1, -1});
        dialog = ShadowDialog.getLatestDialog();
        // The ok button closes the dialog and opens this app's page in system settings, named by a
        // package: uri.
        dialog.findViewById(R.id.button_oky).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    @Test
    public void autoCutWithPermissionPicksPhotoThenOpensCutter() {
        // Granted before start, so the click goes straight to picking a photo.
        shadowOf(app).grantPermissions(STORAGE);
        Gamron_mainview home = start();
        click(home, R.id.cutter_imgviews);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PhotoSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The photo picker is started for a result with request code 2060.
        assertEquals(2060, pick.requestCode);

        // receiveResult delivers the picker's answer to onActivityResult; the imgUrl extra is
        // forwarded unchanged as the cutter's path extra.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("imgUrl", "/sdcard/a.jpg"));
        Intent cut = shadowOf(home).getNextStartedActivity();
        assertEquals(CutCutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", cut.getStringExtra("path"));
    }

    @Test
    public void editorTilesOpenTheirScreens() {
        // storage permissions that can be granted, and java.io writes under DCIM, on current Android
        assertEquals(29, app.getApplicationInfo().targetSdkVersion);
        assertTrue(app.getApplicationInfo().hasRequestedLegacyExternalStorage());
        shadowOf(app).grantPermissions(STORAGE);
        Gamron_mainview home = start();
        // Each pair is a clicked view id and an index into screens: 0 portrait, 1 landscape, 2
        // creations; several ids lead to the same screen.
        int[][] tileToScreen = {{R.id.portria_liernview, 0}, {R.id.igmview_portrait, 0}, {R.id.port_raltivew, 0},
                {R.id.port_imgviews, 0}, {R.id.land_raltivew, 1}, {R.id.land_imgviews, 1}, {R.id.lineryview_creaions, 2}};
        Class<?>[] screens = {Gamron_portrait.class, Gamron_landscap.class, Gamron_mygalley.class};
        for (int[] pair : tileToScreen) {
            click(home, pair[0]);
            // next() consumes the intent, so each round checks only the start caused by its own
            // click.
            assertEquals(screens[pair[1]].getName(), next(home).getClassName());
        }
    }

    @Test
    public void rateDialogOpensStoreForFiveStarsAndThanksForTwo() {
        Gamron_mainview home = start();
        click(home, R.id.rate_liernvew);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View submit = dialog.findViewById(R.id.rating_submit);
        // Submit stays disabled until a star is chosen.
        assertFalse(submit.isEnabled());
        dialog.findViewById(R.id.rating_star5).performClick();
        // Five stars keeps the feedback field hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.rating_feedback).getVisibility());
        submit.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getData().toString());
        SharedPreferences prefs = app.getSharedPreferences("SP_RATE_LIBRARY", 0);
        assertFalse(prefs.getBoolean("SP_KEY_RATE_APP", true));
        // The rating preferences record the rating: the ask flag turns false and the last-ask time
        // becomes -1.
        assertEquals(-1, prefs.getLong("SP_KEY_LAST_ASK_TIME", 0));

        // The dialog still opens from this second view after a rating was given.
        click(home, R.id.reate_imgviews);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rating_star2).performClick();
        // Two stars shows the feedback field; submitting it only toasts thanks and starts no store
        // page.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rating_feedback).getVisibility());
        dialog.findViewById(R.id.rating_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void moreAppsNeedsNetworkAndShareSendsStoreLink() {
        Gamron_mainview home = start();
        click(home, R.id.more_liernvew);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More apps starts a view intent for a store search.
        assertTrue(more.getData().toString().startsWith("market://search?q="));

        click(home, R.id.shaare_app_imgview);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app name, a blank line, then the store page address ending in
        // this package's name.
        assertEquals(home.getString(R.string.app_name) + "\n\nhttps://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Going offline after start: the more-apps image now only toasts and starts nothing.
        offline();
        click(home, R.id.more_imgviews);
        assertEquals("Please Connect Internet....", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOnlineOpensExitScreenWhoseButtonsLeaveOrReturn() {
        Gamron_mainview home = start();
        home.onBackPressed();
        assertEquals(Gamron_backscreen.class.getName(), next(home).getClassName());
        // Online, back starts Gamron_backscreen and finishes home.
        assertTrue(home.isFinishing());

        Gamron_backscreen exit = Robolectric.buildActivity(Gamron_backscreen.class).setup().get();
        // back_no starts home again and closes the exit screen; back_yes below only closes it.
        click(exit, R.id.back_no);
        assertEquals(Gamron_mainview.class.getName(), next(exit).getClassName());
        assertTrue(exit.isFinishing());
        exit = Robolectric.buildActivity(Gamron_backscreen.class).setup().get();
        click(exit, R.id.back_yes);
        assertTrue(exit.isFinishing());
        assertEquals(null, shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void backOfflineAsksAndYesCloses() {
        // Offline before start, so back asks instead of leaving.
        offline();
        Gamron_mainview home = start();
        home.onBackPressed();
        // Offline, back shows an AlertDialog and keeps the activity; only its positive button
        // finishes it.
        assertFalse(home.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
