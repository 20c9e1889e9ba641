/*
 * A translucent full-screen dialog collects one line of text and shows how many weighted
 * characters are left. CountTextWatcher recomputes the remaining count on each edit and writes it
 * into countView. submit then reads that displayed number back as its only length check. The Done
 * key and the confirm button both call the static submit, which shows a toast when the text is
 * over the limit, or otherwise dismisses the dialog and hands the text to the callback. show opens
 * the keyboard after a delay, and dismiss hides it.
 */
package app.ui.gallery;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbenex.photo.background.auto.cut.background.R;
import com.jalbenex.photo.background.auto.cut.background.arryitem.Gamron_calssfont;

public class TextInputDialog extends Dialog {
    public Context context;
    public TextView confirmButton;
    /**
     * This field is set from outside; submit casts it to Gamron_calssfont.TextInputCallback, so
     * any other implementation fails at submit.
     */
    public TextInputDialog.OnTextSubmitListener callback;
    public EditText inputField;
    public TextView countView;



    public interface OnTextSubmitListener {

    }

    public TextInputDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.setContentView(R.layout.gamron_xml_texttimmer);
        this.confirmButton = this.findViewById(R.id.seonteimexts);
        this.inputField = this.findViewById(R.id.edittextview);
        this.countView = this.findViewById(R.id.teitmes);
        TextInputDialog.CountTextWatcher countTextWatcher = new TextInputDialog.CountTextWatcher();
        TextInputDialog.EditorActionListener editorActionListener = new TextInputDialog.EditorActionListener();
        TextInputDialog.ConfirmClickListener confirmClickListener = new TextInputDialog.ConfirmClickListener();
        this.inputField.addTextChangedListener(countTextWatcher);
        this.inputField.setOnEditorActionListener(editorActionListener);
        this.confirmButton.setOnClickListener(confirmClickListener);
    }

    public class CountTextWatcher implements TextWatcher {
        public CountTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Weighting: characters 1 to 126 count half, and all others (0 and anything from 127
            // up, such as CJK) count one; the limit is 33 units.
            double textCount = 0;
            for (int i = 0; i < sequence.length(); i++) {
                char charAt = sequence.charAt(i);
                if (charAt <= 0 || charAt >= 127) {
                    textCount += 1;
                } else {
                    textCount += 0.5;
                }
            }
            // Math.round rounds halves up: "abc" weighs 1.5, rounds to 2 and shows 31 remaining;
            // 67 ASCII letters weigh 33.5, round to 34 and show -1.
            long lRound = Math.round(textCount);
            countView.setText(String.valueOf(33 - lRound));
            // The colour switches once the rounded weight passes 33, the same point where the
            // shown number turns negative.
            if (lRound > 33) {
                countView.setTextColor(context.getResources().getColor(R.color.color_parser23));
            } else {
                countView.setTextColor(context.getResources().getColor(R.color.color_parser22));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public class EditorActionListener implements TextView.OnEditorActionListener {
        public EditorActionListener() {
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // The keyboard's Done key submits like the confirm button.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit(TextInputDialog.this);
                return true;
            }
            return false;
        }
    }

    public class ConfirmClickListener implements View.OnClickListener {
        public ConfirmClickListener() {
        }

        @Override
        public void onClick(View view) {
            submit(TextInputDialog.this);
        }
    }

    public class ShowKeyboardTask implements Runnable {
        @Override
        public void run() {
            ((InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is toggled half a second after showing. The Handler binds to the calling
        // thread's looper, so show must run on a looper thread, normally the main thread.
        new Handler().postDelayed(new TextInputDialog.ShowKeyboardTask(), 500L);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the input field's window token after the dialog closes.
        super.dismiss();
        ((InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    public static void submit(TextInputDialog inputDialog) {
        // The length check depends only on the text in countView, so that view must always hold an
        // integer; a negative value means the text is over the limit and the dialog stays open.
        if (Integer.valueOf(inputDialog.countView.getText().toString()) < 0) {
            Toast.makeText(inputDialog.context, inputDialog.context.getString(R.string.string_nm_doubl), Toast.LENGTH_SHORT).show();
        } else {
            // Dismissal happens before the callback, so the keyboard is hidden even when no
            // callback is set.
            inputDialog.dismiss();
            if (inputDialog.callback != null) {
                // An empty field yields "" rather than null.
                String text = "";
                if (!TextUtils.isEmpty(inputDialog.inputField.getText())) {
                    text = inputDialog.inputField.getText().toString();
                }
                ((Gamron_calssfont.TextInputCallback) inputDialog.callback).onTextSubmit(text);
            }

        }
    }

}
