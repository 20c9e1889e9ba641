/*
 * Lists the files in the public DCIM folder RemovePhotoBackground and shows them as grid
 * thumbnails. A tap opens Gamron_sharedelte with that file's path as the intent data. onCreate
 * attaches an inner adapter that reads the imagePaths list. onResume refills the list, tells the
 * adapter, and switches between the empty text and the grid. An interstitial is requested at
 * creation with a callback that is given this activity. A tap shows the ad only if interstitialAd
 * is non-null.
 */
package com.jalbenex.photo.background.auto.cut.background;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bumptech.glide.Glide;
import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;

import app.promo.dialogs.MygalleryInterstitialLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * My creations: the pictures saved in DCIM/RemovePhotoBackground, newest first; a tap opens the
 * share screen with that picture.
 */
public class Gamron_mygalley extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Null until something outside this class sets it; onItemClick checks it before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Absolute paths in display order. Grid positions index this list directly, so it changes only
     * in onResume, followed by notifyDataSetChanged.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public GridView gridView;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamron_xml_mygalley);
        gridView = findViewById(R.id.gallery_grid);
        emptyText = findViewById(R.id.gallery_empty);
        gridView.setAdapter(new CreationsAdapter());
        gridView.setOnItemClickListener(this);
        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id), new AdRequest(new AdRequest.Builder()), new MygalleryInterstitialLoadCallback(this));
    }

    /**
     * Lists the folder again on every return, so a picture deleted on the share screen is gone.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that each return to this screen does not append the same files again.
        imagePaths.clear();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotoBackground").listFiles();
        // listFiles gives null when the folder is missing or unreadable; the list then stays empty
        // and only the empty text shows.
        if (files != null) {
            // Saved files are named by their save time, so reverse name order is newest first.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                // Subfolders are skipped, so only files become grid cells.
                if (file.isFile()) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
        }
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        // Exactly one of the empty text and the grid is visible: for zero paths, the text is shown
        // and the grid is gone.
        emptyText.setVisibility(imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
        gridView.setVisibility(imagePaths.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, Gamron_sharedelte.class);
        // The absolute path parsed as a uri has no scheme, and its getPath gives the same path
        // back, which Gamron_sharedelte turns into a File.
        intent.setData(Uri.parse(imagePaths.get(position)));
        startActivity(intent);
        // The ad is shown right after the share screen is started, and the global isAdShowing flag
        // is raised.
        if (interstitialAd != null) {
            interstitialAd.show(this);
            GlobalAppData.isAdShowing = true;
        }
    }

    public class CreationsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused; otherwise a gamron_xml_boder cell is inflated
            // without attaching it to the grid.
            View view = convertView != null ? convertView : LayoutInflater.from(Gamron_mygalley.this).inflate(R.layout.gamron_xml_boder, parent, false);
            ImageView imageView = view.findViewById(R.id.stik_imgvs);
            // Glide loads the file asynchronously into the cell; loading into a recycled view
            // replaces that view's earlier request.
            Glide.with(getApplicationContext()).load(imagePaths.get(position)).into(imageView);
            return view;
        }
    }
}
