/*
 * Previews a saved picture whose file path comes in the intent data, as Gamron_mygalley sends it,
 * and offers share and delete. Sharing wraps the file in a FileProvider uri under the authority
 * package name plus ".fileprovider" and opens a chooser. Deleting removes the file, tells the
 * media scanner about the path, and finishes, so the gallery lists the folder again when it
 * resumes.
 */
package com.jalbenex.photo.background.auto.cut.background;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shows a saved picture (its path is the intent's data) and shares or deletes it.
 */
public class Gamron_sharedelte extends Activity implements View.OnClickListener {

    /**
     * Set once in onCreate from the intent data; both buttons act on this file.
     */
    public File imageFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamron_xml_sharedelte);
        // The intent must carry data; its path part is used as the file path.
        imageFile = new File(getIntent().getData().getPath());
        ((ImageView) findViewById(R.id.share_preview)).setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
        findViewById(R.id.share_btn).setOnClickListener(this);
        findViewById(R.id.delete_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_btn) {
            // A content uri with a read grant, since other apps may not read this app's files.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick the receiving app each time; the read grant goes with
            // the send intent.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (v.getId() == R.id.delete_btn) {
            // delete reports failure by returning false rather than throwing; the screen then
            // stays open on the same picture.
            if (imageFile.delete()) {
                // Scanning the now-missing path lets the media store drop its entry for the file.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null, null);
                Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Couldn't delete photo", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
