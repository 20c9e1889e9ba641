package com.jalbenex.photo.background.auto.cut.background.arryitem;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbenex.photo.background.auto.cut.background.AppState;
import com.jalbenex.photo.background.auto.cut.background.R;

import app.ui.gallery.ShadowColorListener;
import app.ui.gallery.TextColorListener;
import app.ui.gallery.TextInputDialog;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The text screen both editors open: the text is typed in a TextInputDialog, coloured and shadowed
 * with the colour picker, and on done the preview is rendered to a bitmap that the editor adds as a
 * sticker when it resumes.
 */
public class Gamron_calssfont extends Activity implements View.OnClickListener {
    public TextView textView;
    public int currentColor = Color.WHITE;
    public int shadowColor = Color.BLACK;
    public float shadowRadius = 4f, shadowDx = 2f, shadowDy = 2f;

    /** Puts the text submitted in the dialog on the preview. */
    public class TextInputCallback implements TextInputDialog.OnTextSubmitListener {
        public void onTextSubmit(String text) {
            textView.setText(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamron_xml_calssfont);
        textView = findViewById(R.id.font_preview);
        textView.setTextColor(currentColor);
        textView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        findViewById(R.id.font_text).setOnClickListener(this);
        findViewById(R.id.font_color).setOnClickListener(this);
        findViewById(R.id.font_shadow).setOnClickListener(this);
        findViewById(R.id.font_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.font_text) {
            TextInputDialog inputDialog = new TextInputDialog(this);
            inputDialog.callback = new TextInputCallback();
            inputDialog.show();
        } else if (v.getId() == R.id.font_color) {
            new AmbilWarnaDialog(this, currentColor, true, new TextColorListener(this)).show();
        } else if (v.getId() == R.id.font_shadow) {
            new AmbilWarnaDialog(this, shadowColor, true, new ShadowColorListener(this)).show();
        } else if (v.getId() == R.id.font_done) {
            if (TextUtils.isEmpty(textView.getText())) {
                Toast.makeText(getApplicationContext(), "Type some text first", Toast.LENGTH_SHORT).show();
                return;
            }
            // The preview has no background, so the sticker is the text and its shadow on transparency.
            Bitmap bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
            textView.draw(new Canvas(bitmap));
            AppState.newStickerBitmap = bitmap;
            AppState.hasNewSticker = true;
            finish();
        }
    }
}
