/*
 * Base for a two-button dialog. The constructor stores the button texts and ad flag. onCreate
 * inflates the layout, applies the texts and sends each button click to an abstract action that
 * the subclass supplies. The view fields stay null until onCreate runs, the first time the dialog
 * is created or shown.
 */
package app.cutout.retouch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jalbenex.photo.background.auto.cut.background.R;

public abstract class CustomAlertDialog extends AlertDialog {

  public String logTag = "CustomDialog";
  public String leftText;
  public String rightText;
  public boolean withAd;
  public View leftButton;
  public TextView leftTextView;
  public View rightButton;
  public TextView rightTextView;

  public CustomAlertDialog(Activity activity, String left, String right, boolean ad) {
    super(activity);
    leftText = left;
    rightText = right;
    withAd = ad;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.custom_alert_with_ad);
    leftTextView = (TextView) findViewById(R.id.tv_left_button);
    rightTextView = (TextView) findViewById(R.id.tv_right_button);
    leftButton = findViewById(R.id.btn_left);
    rightButton = findViewById(R.id.btn_right);

    // The texts are copied into the views only here, so changing leftText or rightText after
    // creation does not update the buttons.
    leftTextView.setText(leftText);
    rightTextView.setText(rightText);

    leftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.i(logTag, " left button clicked");
        internalLeftButtonAction();
      }
    });

    rightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.i(logTag, " right button clicked");
        internalRightButtonAction();
      }
    });
  }

  /**
   * Runs for every left-button click; the base never dismisses the dialog itself, so a subclass
   * that wants it closed must do so.
   */
  abstract protected void internalLeftButtonAction();

  abstract protected void internalRightButtonAction();
}
