package app.cutout.retouch.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.jalbenex.photo.background.auto.cut.background.R;

/**
 * A dialog that shows a spinner and a message until it is dismissed; it cannot be cancelled.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.cutcut_progressview);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView title = findViewById(R.id.title);
        title.setText(message);
    }
}
