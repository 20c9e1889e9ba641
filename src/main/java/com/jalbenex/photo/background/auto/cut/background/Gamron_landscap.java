/*
 * Builds a landscape picture: a background ImageView, set from fourteen bundled drawables, a
 * picked solid color or a gallery photo cropped to 5:3 with uCrop, sits under a FrameLayout of
 * movable StickerView overlays. Stickers arrive from several places: the shared AppState flags (a
 * cut bitmap in onCreate, a new sticker bitmap in onResume), the sticker grid dialog through
 * onItemClick, and saved cut images listed in the crop dialog. Each added sticker is passed to
 * setCurrentSticker, which takes the previous current sticker out of edit mode. Saving clears edit
 * mode, draws the main frame into a bitmap and hands it to SaveImageTask. That task writes a
 * trimmed JPEG off the main thread, starts a media scan and opens the share screen.
 */
package com.jalbenex.photo.background.auto.cut.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ui.gallery.DrawableIds;
import app.ui.gallery.ImageGridAdapter;
import app.ui.gallery.ItemClickListener;
import app.ui.gallery.OnEditClearListener;
import app.ui.gallery.StickerView;

import com.jalbenex.photo.background.auto.cut.background.arryitem.Gamron_calssfont;
import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseValueOf")
public class Gamron_landscap extends Activity implements ItemClickListener {
	
	
	/**
	 * Thumbnail views, each wired in onCreate so that tapping thumbnail n puts drawable
	 * gameron_land_n into mainImage.
	 */
	public ImageView backgroundThumb1; 
	public ImageView backgroundThumb2;
	public ImageView backgroundThumb3;
	public ImageView backgroundThumb4;
	public ImageView backgroundThumb5;
	public ImageView backgroundThumb6;
	public ImageView backgroundThumb7;
	public ImageView backgroundThumb8;
	public ImageView backgroundThumb9;
	public ImageView backgroundThumb10;
	public ImageView backgroundThumb11;
	public ImageView backgroundThumb12;
	public ImageView backgroundThumb13;
	public ImageView backgroundThumb14;
	public ImageView colorButton;

	

	public ImageView editButton, moreButton;
	public LinearLayout optionsLayout;
	public static final int ZERO_VALUE = 0;
	/**
	 * Copied from the preview image's measured size in onWindowFocusChanged and applied to the
	 * main frame, so the saved capture has that size.
	 */
	public int viewWidth, viewHeight;
 	public String photoPath,savedPath;
	public FrameLayout mainLayout, stickerLayout;
	public ImageView mainImage;
	public ImageView previewImage;
	/**
	 * Gates the edit, more, sticker and text actions; when it is false, those actions show a toast
	 * instead.
	 */
	public Boolean hasPhoto = true;
	public Dialog stickerDialog,cropDialog;
	public TextView titleText;
	public View stickerContainer;
	public GridView stickerGrid,savedGrid;
	public ImageView galleryButton;
	/**
	 * Mirrors the stickers added to stickerLayout; each sticker's onDelete removes it from both
	 * this list and the layout.
	 */
	public ArrayList<View> stickerViews;
	public ImageGridAdapter stickerAdapter;
	public CreationsAdapter savedAdapter;
	/**
	 * The sticker now in edit mode, or null before any sticker is added. Every shown add path
	 * calls setCurrentSticker before a sticker can report onEdit, so the onEdit handlers can
	 * dereference it.
	 */
	public StickerView currentSticker;
	public AlertDialog.Builder optionsBuilder;
	/**
	 * Path of the creation last tapped in the crop dialog, shared by that dialog's USE and DELETE
	 * handlers.
	 */
	public String selectedPath;
	/**
	 * Written by savebutton on the UI thread before SaveImageTask starts, and read by
	 * saveCroppedImage on the worker thread.
	 */
	public Bitmap pendingBitmap;
	public ProgressDialog progressDialog;
	public AdView adView;
	/**
	 * Shown after a successful save whenever it is non-null.
	 */
	public InterstitialAd interstitialAd;
	public FrameLayout adContainer;

	// takes the current sticker out of edit mode
	public OnEditClearListener editClearListener = new OnEditClearListener() {
		@Override
		public void onEditClear() {
			if (currentSticker != null) { 
				currentSticker.setInEdit(false);
			}
		}
	};

	


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamron_xml_landsact);
        // The initialization callback is empty; nothing here waits for initialization before the
        // interstitial load below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


		
    	 AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    	 AdRequest adRequest = new AdRequest(adRequestBuilder);
    	 // The load result goes to AdLoadCallback, which receives this activity.
    	 InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id),adRequest, new AdLoadCallback(this));
    	
        optionsLayout = (LinearLayout)this.findViewById(R.id.liervforbgs);

		mainLayout = (FrameLayout) this .findViewById(R.id.fram_mian_layouts);
		mainImage = (ImageView)findViewById(R.id.igm_Viewfrms);
		mainImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				editClearListener.onEditClear();
			}
		});
		// The first bundled landscape is the default background until the user picks another.
		mainImage.setImageResource(R.drawable.gameron_land_1);
		
		// Stickers are added to this frame at runtime; the background image stays underneath them.
		stickerLayout = (FrameLayout) findViewById(R.id.stik_ralivew);
		stickerViews = new ArrayList<View>();
		
		
		editButton = (ImageView) findViewById(R.id.imgstiviews);	
		moreButton = (ImageView) findViewById(R.id.stimores);
		
		final ImageView  btnbackpps = (ImageView)findViewById(R.id.back_imgview);
		final ImageView  cropper_igmvew = (ImageView)findViewById(R.id.cutter_igmvew);
		galleryButton = (ImageView)findViewById(R.id.gallery_igmviews);
		final ImageView  addtextButton = (ImageView)findViewById(R.id.textvie_texts);
		final ImageView  stikcerButton = (ImageView)findViewById(R.id.stikcer_buttons);
		final ImageView  crosShow = (ImageView)findViewById(R.id.save_imgvies);
		
		
		 backgroundThumb1 = (ImageView)findViewById(R.id.photo_bag_main1);
  		 backgroundThumb2 = (ImageView)findViewById(R.id.photo_bag_main2);
  		 backgroundThumb3 = (ImageView)findViewById(R.id.photo_bag_main3);
  		 backgroundThumb4 = (ImageView)findViewById(R.id.photo_bag_main4);
  		 backgroundThumb5 = (ImageView)findViewById(R.id.photo_bag_main5);
  		 backgroundThumb6 = (ImageView)findViewById(R.id.photo_bag_main6);
  		 backgroundThumb7 = (ImageView)findViewById(R.id.photo_bag_main7);
  		 backgroundThumb8 = (ImageView)findViewById(R.id.photo_bag_main8);
  		 backgroundThumb9 = (ImageView)findViewById(R.id.photo_bag_main9);
  		 backgroundThumb10 = (ImageView)findViewById(R.id.photo_bag_main10);
  		 backgroundThumb11 = (ImageView)findViewById(R.id.photo_bag_main11);
  		 backgroundThumb12 = (ImageView)findViewById(R.id.photo_bag_main12);
  		 backgroundThumb13 = (ImageView)findViewById(R.id.photo_bag_main13);
  		 backgroundThumb14 = (ImageView)findViewById(R.id.photo_bag_main14);
  		
        
        
		/************************ Backgrounds Click Listeners *************************************/
		
		backgroundThumb1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_1); 
			} 
		});
		backgroundThumb2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_2);
			}
		});
		backgroundThumb3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mainImage.setImageResource(R.drawable.gameron_land_3);
			} 
		});
		backgroundThumb4.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) {
				mainImage.setImageResource(R.drawable.gameron_land_4); 
			}
		});
		backgroundThumb5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_5); 
			} 
		});
		backgroundThumb6.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_6); 
			} 
		});
		backgroundThumb7.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_7); 
			} 
		});
		backgroundThumb8.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_8); 
			} 
		});
		backgroundThumb9.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_9); 
			} 
		});
		backgroundThumb10.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) {
				mainImage.setImageResource(R.drawable.gameron_land_10); 
			} 
		});
		backgroundThumb11.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_11); 
			} 
		});
		backgroundThumb12.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_12); 
			} 
		});
		backgroundThumb13.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_13); 
			} 
		});
		backgroundThumb14.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				mainImage.setImageResource(R.drawable.gameron_land_14); 
			} 
		});

		

// colorButton is wired below and does the same thing as colorbg.
colorButton = (ImageView) findViewById(R.id.colr_igmview);
		
		


		// Every toolbar action first hides the options panel, so at most the action's own UI stays
		// on screen.
		editButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				optionsLayout.setVisibility(View.GONE);
				
				if(hasPhoto) {
					editClearListener.onEditClear();
				} else {
					  Toast.makeText(getApplicationContext(), "First Select Photo From Gallery??", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		moreButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				optionsLayout.setVisibility(View.GONE);
				
				if(hasPhoto) {
					editClearListener.onEditClear();
				} else {
					  Toast.makeText(getApplicationContext(), "First Select Photo From Gallery??", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// The picker opens with red preselected. On OK, the image bitmap is cleared so the view's
		// background color, set to the picked color, is what shows.
		colorButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("SuspiciousIndentation")
			public void onClick(View v) {
				AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(Gamron_landscap.this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
					public void onCancel(AmbilWarnaDialog dialog) {
					}
					public void onOk(AmbilWarnaDialog dialog, int color) {
						Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gameron_land_1);
						Bitmap myBitmap2 = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
						mainImage.setImageBitmap(null);
						mainImage.setBackgroundColor(color);
					}
				});
				colorPickerDialog.show();
			}
		});

		
		// Request code 1008 is the value onActivityResult checks before it hands the picked image
		// to uCrop.
		galleryButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// pick photo from gallery and do crop when returning
				try {
					editClearListener.onEditClear();
					Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, 1008); 
				} catch (Exception e) {

				} 
			}
		});
		
		
		// The flag is reset once the cut bitmap is added, so later instances do not add it again.
		if (AppState.hasCutBitmap) {
			final StickerView sticker = new StickerView(this);
			sticker.setImageBitmap(AppState.cutBitmap);
			sticker.setOperationListener(new StickerOperationListener(this,sticker));
			// addView(sticker, lp) applies the full-size centered lp, so the 200x200 params set on
			// the next line do not remain on the sticker.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
			sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200,Gravity.CENTER));
			stickerLayout.addView(sticker, lp);
			stickerViews.add(sticker); 
			setCurrentSticker(sticker); 
			AppState.hasCutBitmap = false;
	    }
		 
		
    }

    

    
	/**
	 * While the options panel is visible, any key only hides it and returns without calling super,
	 * so back does not leave the screen. Otherwise, back calls onBackPressed directly before the
	 * event is passed on.
	 */
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		if (optionsLayout.getVisibility() == View.VISIBLE) {
			optionsLayout.setVisibility(View.GONE);
			
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) onBackPressed();
		return super. onKeyDown(keyCode, event);
	}
	
	
	
    /**
     * Each ad call is null-guarded and wrapped, so an ad failure cannot stop super.onDestroy from
     * running.
     */
    @Override
    public void onDestroy() {
		try {
			if (adView != null) adView.destroy(); 
    	} catch (Exception e) {
    		
    	}
		super.onDestroy();
    }
    
    @Override
    public void onResume() {
		super.onResume();
		
    	try {
    		if (adView != null) adView.resume();
    	} catch (Exception e) {
    		
    	}
    	
		// Adds the bitmap another screen left in AppState. The flag is cleared even when nothing
		// was added, so each flagged bitmap is added once. Any exception here is swallowed, which
		// leaves the flag as it was if the failure happens before the reset.
		try {
			if (AppState.hasNewSticker) { 
				final StickerView sticker = new StickerView(this);
				sticker.setImageBitmap(AppState.newStickerBitmap);
				sticker.setOperationListener(new StickerView.StickerViewListener() {
					public void onDelete() {
						stickerViews.remove(sticker);
						stickerLayout.removeView(sticker);
					}
					public void onUpdate(StickerView v) {
					}
					// Switches edit mode from the current sticker to the tapped one and raises it
					// above its siblings.
					public void onEdit(StickerView v) {
						currentSticker.setInEdit(false);
						currentSticker = v;
						currentSticker.setInEdit(true);
						currentSticker.bringToFront();
					}
				});
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
				sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200,Gravity.CENTER));
				stickerLayout.addView(sticker, lp);
			    stickerViews.add(sticker);
				setCurrentSticker(sticker);
			} 
			AppState.hasNewSticker = false;
    	} catch (Exception e) {	}
    	
	}
	
	
    @Override
    public void onPause() {
    	try {
			if (adView != null) adView.pause();
    	} catch (Exception e) {
    		
    	}
    	super.onPause();
    }
    
    /**
     * By the time the window gains focus, layout has run, so the preview's size is real. Example:
     * a 1080x648 preview makes the main frame 1080x648. This runs again on every focus change, and
     * the views are looked up fresh each time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	
    	previewImage = (ImageView)findViewById(R.id.exjestimgview);
        mainLayout = (FrameLayout) this.findViewById(R.id.fram_mian_layouts);
        viewWidth = previewImage.getWidth();
        viewHeight = previewImage.getHeight();
        mainLayout.getLayoutParams().width = viewWidth;
        mainLayout.getLayoutParams().height = viewHeight;
        mainLayout.requestLayout();
    }
    
    /**
     * Edit mode is cleared first so the capture shows stickers out of edit mode. captureLayout
     * builds a new bitmap on each call, and the second call's result is the one stored. A
     * zero-size frame makes createBitmap throw; the catch swallows that, so nothing is saved and
     * no toast appears.
     */
    public void savebutton(View view) {
		optionsLayout.setVisibility(View.GONE);
    	try {
        	editClearListener.onEditClear();
        	if(captureLayout() != null) {
        		pendingBitmap = captureLayout();
        		new SaveImageTask().execute();
        	}
        	else {
	      	      Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        	}
    	} catch(Exception ex) {
        }
    }
    
     /**
      * Same flow as galleryButton; this entry point takes a View, the form used for click handlers
      * named in a layout.
      */
     public void gallerybg(View v)
	    {
 
	       try {
	            editClearListener.onEditClear();
				 Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);	
	                startActivityForResult(intent,1008);
	    	   } catch (Exception e) {
	    			  
	    	   } 
	   	   
	     }

    /**
     * Same color flow as colorButton in onCreate.
     */
    public void colorbg(View v) {
		AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			public void onCancel(AmbilWarnaDialog dialog) {
			}
			public void onOk(AmbilWarnaDialog dialog, int color) {
				Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gameron_land_1);
				Bitmap myBitmap2 = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
				mainImage.setImageBitmap(null);
				mainImage.setBackgroundColor(color);
			}
		});
		colorPickerDialog.show();
	}

     /**
      * Order per save: onPreExecute shows a blocking progress dialog, doInBackground writes the
      * file, and onPostExecute on the UI thread dismisses the dialog and acts on savedPath.
      */
     public class SaveImageTask extends AsyncTask<Void,Void,Void>
 	{
 		

 		@Override
 		public Void doInBackground(Void... arg0)
 		{
 			savedPath = saveCroppedImage(Gamron_landscap.this);
 			return null;
 		}
 		
@Override
 		public void onPostExecute(Void result)
 		{
 			if(progressDialog!=null && progressDialog.isShowing())
 			{
 				progressDialog.dismiss();
 			}
 			
 			
 			// An empty string is saveCroppedImage's failure result.
 			if (savedPath.equals(""))
 			{
 				Toast.makeText(Gamron_landscap.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
 			}
 			else
 			{
 				// Registers the new file with the media store so gallery apps can list it.
 				new MediaScanner(getApplicationContext(),
						new File(savedPath));
				new Integer(ZERO_VALUE).toString();
 			
 				Intent intent = new Intent().setClass(Gamron_landscap.this, Gamron_sharedelte.class);
				// The share screen receives the plain file path, parsed as a URI, as its intent
				// data.
				intent.setData(Uri.parse(savedPath));
				startActivity(intent);
 				{
      				 try{
      					 if(interstitialAd != null){ 
			 				   interstitialAd.show(Gamron_landscap.this);
			 				   // The shared flag records that an interstitial was shown, for other
			 				   // screens to read.
			 				   GlobalAppData.adShown = true;
			 			  }
      				 }catch(Exception e){
      					 e.printStackTrace();
      				 }
      			 } 
 			}
 			 
 			super.onPostExecute(result);
 		}
 		
		@Override
		public void onPreExecute()
 		{
 			progressDialog=new ProgressDialog(Gamron_landscap.this);
 			progressDialog.setMessage("Save creation...");
 			progressDialog.setCanceledOnTouchOutside(false);
 			progressDialog.show();
 			
 			super.onPreExecute();
 		}
 	}
 	
 	
 	/**
 	 * Runs on the AsyncTask worker thread. It reads activity.pendingBitmap, which savebutton sets
 	 * before starting the task, and writes the result into DCIM/RemovePhotoBackground. It returns
 	 * the file's path, or "" when the file could not be written.
 	 */
 	public static String saveCroppedImage(Gamron_landscap activity)
 	{
 		
 		// The folder sits under public DCIM. A failed mkdirs is only logged; the write below then
 		// fails and returns "".
 		File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"RemovePhotoBackground");
 	         
 	        if(!file.exists()){
 	            Log.d("TAG", "Folder doesn't exist, creating it...");
 	            boolean make=file.mkdirs();
 	           
 	            Log.d("TAG", "Folder creation "+(make ? "success" : "failed"));
 	        }else{
 	            Log.d("TAG", "Folder already exists.");
 	        }
		// Names come from the current time in milliseconds, so two saves in the same millisecond
		// would target the same file.
		String path = file+ "/" +System.currentTimeMillis() + ".jpg";
		new File(path).getParentFile().mkdirs();
		// try-with-resources closes the stream on success and on either caught exception.
		try (FileOutputStream fOut = new FileOutputStream(path)) {
			Bitmap pendingBitmap = activity.pendingBitmap;
			Bitmap newBitmap;
            {
                // bounding box of the non-transparent pixels
                int left = pendingBitmap.getWidth(),
                        top = pendingBitmap.getHeight();

                int right = 0, bottom = 0;

                // Every pixel is read with getPixel, column by column, so the cost grows with
                // width times height: a 1080x648 capture needs 699,840 calls.
                for(int i=0;i<pendingBitmap.getWidth();i++)
                {
                    for(int j=0;j<pendingBitmap.getHeight();j++)
                    {
                        // Only pixels equal to 0 are skipped. Any other value, including partly
                        // transparent pixels, widens the box.
                        if(pendingBitmap.getPixel(i,j) != Color.TRANSPARENT)
                        {
                            // If the only non-transparent pixels are at (10,5) and (30,20), the
                            // loops end with left 10, top 5, right 30, bottom 20.
                            if(top>j)
                            {
                                top = j;
                            }
                            if(bottom<j)
                            {
                                bottom = j;
                            }
                            if(left>i)
                            {
                                left = i;
                            }
                            if(right<i)
                            {
                                right = i;
                            }
                        }
                    }
                }

                // With the example box, cropWidth = 30 - 10 + 1 = 21 and cropHeight = 20 - 5 + 1 = 16, and
                // those sizes are passed to createBitmap from (10, 5).
                int cropWidth = right - left + 1;
                int cropHeight = bottom - top + 1;
                // A fully transparent bitmap leaves right 0 below left (the width), so the size is
                // at most 0, and the whole capture
                // is written uncropped.
                if(cropWidth>0 && cropHeight>0){
                    // Copies just the bounding box out of the capture, so transparent margins are
                    // dropped.
                    newBitmap = Bitmap.createBitmap(pendingBitmap, left, top, cropWidth, cropHeight);
                }else {
                    newBitmap = pendingBitmap;
                }
            }

			
			
			
			// JPEG keeps no alpha channel, so any transparency left inside the box is not
			// preserved in the file.
			newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut); 
			fOut.flush();
		} catch (FileNotFoundException e) {
			 
			// Both failure paths return "", which onPostExecute treats as a failed save.
			e.printStackTrace(); 
			return "";
		} catch (IOException e) {
			  
			e.printStackTrace();
			return "";
		}
		
		return path;
	}
 	
 	
 	
 	/**
 	 * Backs the crop dialog's grid with absolute file paths that cropphoto fills. getItem returns
 	 * null, so code that needs an entry reads paths directly.
 	 */
 	public class CreationsAdapter extends BaseAdapter {
 		
 		public LayoutInflater inflater;
 		public ArrayList<String> paths = new ArrayList<String>();
 		public CreationsAdapter(Context context) {
 			this.inflater = LayoutInflater.from(context);
 		}
 		
 		@Override
 		public int getCount() {
 			return paths.size();
 		}
 		
 		@Override
 		public Object getItem(int arg0) {
 			return null;
 		}
 		
 		@Override
 		@SuppressLint("ViewHolder")
		public View getView(final int position, View contentView, ViewGroup arg2) {
 			// A fresh row is inflated on every call and contentView is not reused. Glide loads
 			// each thumbnail from its path into the new row.
 			View rowView = inflater.inflate(R.layout.gamron_xml_boder, arg2, false); 
 			ImageView image = (ImageView)rowView.findViewById(R.id.stik_imgvs);
 			image.setOnClickListener(new CreationClickListener(position));
 			Glide.with(getApplicationContext()).load(paths.get(position)).into(image);
 			
 			return rowView; 
 		}
 		
 		@Override
 		public long getItemId(int position) {
 			return position;
 		}
 		
 		/**
 		 * Holds the row position fixed at creation time and resolves the file path only when the
 		 * row is tapped.
 		 */
 		public class CreationClickListener implements View.OnClickListener {
 			
 			public final int position;
 			
 			public CreationClickListener(int position) {
 				this.position = position;
 			} 
 			
 			@Override
 			public void onClick(View v) {
 				selectedPath = new File(paths.get(position)).getAbsolutePath();
 				optionsBuilder = new AlertDialog.Builder(Gamron_landscap.this);
 				optionsBuilder.setMessage("Choose any one options?");
 				optionsBuilder.setCancelable(true);
 				optionsBuilder.setPositiveButton("USE", new DialogInterface.OnClickListener() {
 					@SuppressLint("InlinedApi")
					public void onClick(DialogInterface dialog, int id) {
 						// The loaded bitmap also stays in AppState.cutBitmap after the sticker is
 						// built from it.
 						AppState.cutBitmap = c.e.a.b.a_2.k(selectedPath,720, false);  
 						
						final StickerView sticker = new StickerView(Gamron_landscap.this);
						sticker.setImageBitmap(AppState.cutBitmap); 
						sticker.setOperationListener(new StickerView.StickerViewListener() {
							public void onDelete() {
								stickerViews.remove(sticker);
								stickerLayout.removeView(sticker);
							}
							public void onUpdate(StickerView v) {
							}
							public void onEdit(StickerView v) {
								currentSticker.setInEdit(false);
								currentSticker = v;
								currentSticker.setInEdit(true);
								currentSticker.bringToFront();
							}
						});
						FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
						sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200,Gravity.CENTER));
						stickerLayout.addView(sticker, lp);
					    stickerViews.add(sticker);
						setCurrentSticker(sticker);
 						// Closing both the options dialog and the crop dialog returns the user to
 						// the editor with the new sticker selected.
 						dialog.cancel();
 						cropDialog.cancel();
 					}
 				});
 				optionsBuilder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
 					public void onClick(DialogInterface dialog, int id) {
 						try {
 							// Only an existing regular file is deleted. The scan broadcast lets
 							// the media store drop its entry, and the dialogs close so the stale
 							// grid is not shown again.
 							if (new File(selectedPath).isFile()) {
 								new File(selectedPath).delete();
 								sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(selectedPath))));
 								Toast.makeText(Gamron_landscap.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
 							}	
 							
 						dialog.cancel();
 						cropDialog.cancel();
 						} catch (Exception e) {
 							
 						}
 					}
 				});
 				AlertDialog alert = optionsBuilder.create();
 				alert.show(); 
 			}
 			
 		} 
 		
 	} 

    /**
     * Toggles the background options panel; onKeyDown and each toolbar action hide it again.
     */
    public void background(View v) {
		if (optionsLayout.getVisibility() == View.GONE) {
			optionsLayout.setVisibility(View.VISIBLE);
		} else {  
			optionsLayout.setVisibility(View.GONE);
		} 
	}
    
    /**
     * Draws the main frame and its children into a new ARGB_8888 bitmap. Pixels that nothing
     * paints stay transparent, and those are what saveCroppedImage trims away.
     */
    public final Bitmap captureLayout() {  
        Bitmap bitmap = Bitmap.createBitmap(((FrameLayout) findViewById(R.id.fram_mian_layouts)).getWidth(), ((FrameLayout) findViewById(R.id.fram_mian_layouts)).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ((FrameLayout) findViewById(R.id.fram_mian_layouts)).draw(canvas);
    	return bitmap;
    }
     
    

    @Override
    public void onBackPressed() {
         			super.onBackPressed();
    }
    
    /**
     * Opens a full-screen dialog listing everything in DCIM/RemovePhotocrop. Each file in the
     * folder is added, with no filter on type. If listFiles returns null, the loop throws; the
     * exception is printed and the grid stays empty.
     */
    public void cropphoto(View view) {
		optionsLayout.setVisibility(View.GONE);
		editClearListener.onEditClear();
        
    	cropDialog = new Dialog(this, R.style.AppTheme);
		cropDialog.setContentView(R.layout.gamron_xml_autoerser);
		cropDialog.setCancelable(true);
        cropDialog.setCanceledOnTouchOutside(true);
		
		titleText = (TextView)cropDialog.findViewById(R.id.stiekrbtitle);
		savedGrid = (GridView)cropDialog.findViewById(R.id.gridviewsavrs);
		titleText.setText("Cut Creation"); 
		
       
		File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"RemovePhotocrop");
   	         
   	        if(!file.exists()){
   	            Log.d("TAG", "Folder doesn't exist, creating it...");
   	            boolean make=file.mkdirs();
   	           
   	            Log.d("TAG", "Folder creation "+(make ? "success" : "failed"));
   	        }else{
   	            Log.d("TAG", "Folder already exists.");
   	        }
           
 
        // Checked again because the mkdirs call above may have failed.
        if (file.exists()) {
        	savedAdapter = new CreationsAdapter(Gamron_landscap.this);
        	savedGrid.setAdapter(savedAdapter);
            try {
            	File[] allCreations = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotocrop/").listFiles();
            		for (File file2 : allCreations) { 
            			savedAdapter.paths.add(file2.getAbsolutePath());
            		}
				
					
            } catch (Exception ex) {
            	ex.printStackTrace();
            }
        }	
        
         
        cropDialog.show();
         
    	 
     } 
    
    
/**
 * Opens the sticker picker dialog. Its grid adapter gets this activity as the ItemClickListener,
 * so a tap comes back to onItemClick.
 */
public void stickerbutton(View view) {
		optionsLayout.setVisibility(View.GONE);
    	if(hasPhoto) {

    		editClearListener.onEditClear();
    		stickerDialog = new Dialog(this, R.style.AppTheme);
    		stickerDialog.setContentView(R.layout.gamron_xml_skiter);
    		stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);
    		try { 
            	stickerContainer = stickerDialog.findViewById(R.id.viewlinsgrid);
            	
            try {
                	 MobileAds.initialize(this, new AdsInitListener(this));
                	 
                	 List<String> testDeviceIds = new ArrayList<String>();
                	 // The request configuration is rebuilt with an empty test device list each
                	 // time the dialog opens.
                	 RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, testDeviceIds);
                	 MobileAds.setRequestConfiguration(configuration);
                	 
        			adContainer = (FrameLayout)stickerDialog.findViewById(R.id.ad_view_container);
                 	 final NativeAdLoader adLoader = new NativeAdLoader(this);
                 	 // post queues the native ad loader to run on the UI thread after the dialog's
                 	 // container is attached.
                 	 adContainer.post(adLoader);	 
			} catch (Exception e) {
				e.printStackTrace();
			}
            } catch(Exception e){
            	
            }
    		titleText = (TextView)stickerDialog.findViewById(R.id.stiekrbtitle);
    		stickerGrid = (GridView)stickerDialog.findViewById(R.id.stikfgrdivies);
    		stickerAdapter = new ImageGridAdapter(Gamron_landscap.this,R.layout.gamron_xml_visewtiker, DrawableIds.ids, this);
    		stickerGrid.setAdapter(stickerAdapter);
    		titleText.setText("Beard");
    		stickerDialog.show(); 
            
        } else { 
          Toast.makeText(getApplicationContext(), "First Select Photo From Gallery??", Toast.LENGTH_SHORT).show(); 
       }
    }


/**
 * Opens the text screen without requesting a result; when the user comes back, onResume checks
 * AppState for a new sticker.
 */
public void textbutton(View view) { 
		optionsLayout.setVisibility(View.GONE);
    	if(hasPhoto) {
    		editClearListener.onEditClear();
        	startActivity(new Intent(Gamron_landscap.this, Gamron_calssfont.class)); 
        } else { 
          Toast.makeText(getApplicationContext(), "First Select Photo From Gallery??", Toast.LENGTH_SHORT).show(); 
       }

	}


/**
 * The old sticker leaves edit mode before the new one enters it. bringToFront lifts the new
 * sticker above earlier stickers in stickerLayout.
 */
public final void setCurrentSticker(StickerView v) {
    if (currentSticker != null) { 
        currentSticker.setInEdit(false);
    }
    currentSticker = v;
    v.setInEdit(true);
    currentSticker.bringToFront();
}


/**
 * Called from onActivityResult when uCrop reports an error; it takes no action.
 */
public final void onCropError() { 
} 



@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	
    super.onActivityResult(requestCode, resultCode, data);
    // First stage: the picked image is cropped by uCrop to a 5:3 ratio, at most 1440 pixels per
    // side, as a JPEG in the cache. Each crop overwrites the same CropImage.jpg.
    if ((requestCode == 1008) && (resultCode == Activity.RESULT_OK) && (data != null)) {
        final Uri selectedImage = data.getData();
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "CropImage.jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG); 
        UCrop.of(selectedImage, outputUri).withAspectRatio(5.0F, 3.0F).withMaxResultSize(1440, 1440).withOptions(options).start(Gamron_landscap.this);    
    } else if (null != data) {
    	 final Uri resultUri = UCrop.getOutput(data);
    	    if (resultUri != null) {
    	        ImageView selectedImageView = (ImageView) findViewById(R.id.igm_Viewfrms);
    	        String[] filePathColumn = {MediaStore.Images.Media.DATA};
    	        // uCrop's output is a file URI. The content resolver finds no provider for it and
    	        // returns no cursor, so the path comes from the URI itself.
    	        Cursor cursor = getContentResolver().query(resultUri, filePathColumn, null, null, null);
    	        String picturePath = (cursor == null ? resultUri.getPath() : null);
    	        if (cursor != null) {
    	            cursor.moveToFirst();
    	            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
    	            picturePath = cursor.getString(columnIndex);
    	            cursor.close();
    	        } 
    	        photoPath = picturePath;
    	        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
    	        // Scaled without filtering to the pixel size of the first bundled landscape, so a
    	        // gallery photo fills the same space as a built-in background.
    	        Bitmap resized = Bitmap.createScaledBitmap(bitmap,BitmapFactory.decodeResource(getResources(), R.drawable.gameron_land_1).getWidth(),BitmapFactory.decodeResource(getResources(), R.drawable.gameron_land_1).getHeight(),false);
    	        selectedImageView.setImageBitmap(resized);
    	    }  
    }
    if (resultCode == UCrop.RESULT_ERROR) {
    	onCropError();
    }   
}
 
/**
 * id is a drawable resource taken from DrawableIds.ids. The new sticker becomes current, and the
 * picker dialog closes if it is still open.
 */
@Override
public void onItemClick(final int id){   
	final StickerView sticker = new StickerView(Gamron_landscap.this);
	sticker.setImageResource(id);  
	sticker.setOperationListener(new StickerView.StickerViewListener() {
		public void onDelete() {
			stickerViews.remove(sticker);
			stickerLayout.removeView(sticker);
		}
		public void onUpdate(StickerView v) {
		}
		public void onEdit(StickerView v) {
			currentSticker.setInEdit(false);
			currentSticker = v;
			currentSticker.setInEdit(true);
			currentSticker.bringToFront(); 
		}
	}); 
	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200,Gravity.CENTER));
	stickerLayout.addView(sticker, lp); 
	stickerViews.add(sticker);
	setCurrentSticker(sticker);   
	if (stickerDialog.isShowing()) stickerDialog.dismiss();
}

      
/**
 * Scans one saved file. The constructor connects, the scan starts once the connection is up, and
 * the connection is dropped when the scan completes.
 */
public final class MediaScanner implements MediaScannerConnectionClient {
		public MediaScannerConnection scanner;
		public String filePath;
		
		public MediaScanner (Context context, File file) {
			this.filePath = file.getAbsolutePath();
			this.scanner = new MediaScannerConnection(context, this);
			this.scanner.connect();
		}
		
		@Override
		public void onMediaScannerConnected() {
			// A null MIME type lets the scanner infer the type from the file extension.
			scanner.scanFile(filePath, null);
		}
		
		@Override
		public void onScanCompleted(String path, Uri uri) {
			scanner.disconnect();
		}
		
	}
    
}
