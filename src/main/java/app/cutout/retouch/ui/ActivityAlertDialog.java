/*
 * Connects the two-button dialog to the editor activity. The left button dismisses the activity's
 * alertDialog if it is showing, then ends the activity with a cancelled result. The right button
 * only dismisses that dialog, so the editor stays open.
 */
package app.cutout.retouch.ui;

import android.app.Activity;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

public class ActivityAlertDialog extends CustomAlertDialog {
  public final CutCutActivity activity;
  /**
   * mActivity only hosts the dialog, while cutcutActivity is the one whose alertDialog, result and
   * lifecycle the buttons act on.
   */
  public ActivityAlertDialog(CutCutActivity cutcutActivity, Activity mActivity, String leftTextViewText, String rightTextViewText, boolean withAd) {
    super(mActivity, leftTextViewText, rightTextViewText, withAd);
    this.activity = cutcutActivity;
  }

  @Override
  protected void internalLeftButtonAction() {
    if (activity.alertDialog.isShowing()) {
      activity.alertDialog.dismiss();
    }
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }

  @Override
  protected void internalRightButtonAction() {

    if (activity.alertDialog.isShowing()) {
      activity.alertDialog.dismiss();
    }



  }
}
