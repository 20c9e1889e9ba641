package com.jalbenex.photo.background.auto.cut.background;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The exit screen the home screen's back key opens: "Yes" leaves the app, "No" goes back home.
 */
public class Gamron_backscreen extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamron_xml_backscreen);
        findViewById(R.id.back_yes).setOnClickListener(this);
        findViewById(R.id.back_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_yes) {
            finishAffinity();
        } else if (v.getId() == R.id.back_no) {
            startActivity(new Intent(this, Gamron_mainview.class));
            finish();
        }
    }
}
