/*
 * Shows the bitmap left by the background eraser screen, lets a seek bar reprocess it on a worker
 * thread, and saves the composed result as a cropped PNG before opening the next screen. The
 * source image is read from the eraser's static resultBitmap at start and each time the seek bar
 * is released. previewBitmap holds what is on screen. Saving renders canvasLayout into a new
 * bitmap and stores it in the static resultBitmap; SaveImageTask then writes it off the UI thread,
 * hands it to AppState, asks the media scanner to index the file and starts Gamron_landscap.
 * createHollowBitmap and buildShadowBitmaps are standalone bitmap helpers that work only on their
 * arguments and touch no fields.
 */
package com.jalbenex.photo.background.auto.cut.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import core.feather.support.image.edit.shadow.helper.FeatherDismissListener;
import core.feather.support.image.edit.shadow.helper.FeatherRunnable;

import com.jalbenex.photo.background.auto.cut.background.erasemain.Gamron_auto_bg_eraser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Gamron_fether extends Activity implements View.OnClickListener
{
	public Bitmap bitmap; 
	public View gridView;	
	/**
	 * Static, so both bitmaps outlive this activity instance; resultBitmap holds the last render
	 * taken by the save button.
	 */
	public static Bitmap resultBitmap, previewBitmap;
	public ImageView imageView, saveButton;
	public ProgressDialog progressDialog;
	public String savedPath;
	public RelativeLayout previewLayout, canvasLayout;	
	public SeekBar seekBar;
	public String pathSuffix = "";
	
	@Override	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		
		/**
		 * View Finding and Initializing
		 */
		setContentView(R.layout.gamron_xml_photoshadow);
				
		gridView = (View) findViewById(R.id.viewlinsgrid);

		imageView = (ImageView) findViewById(R.id.seonimgviews);
		previewLayout = (RelativeLayout) findViewById(R.id.fetherraltview);
		RelativeLayout b = (RelativeLayout) findViewById(R.id.selbarrealtivew);
		canvasLayout = (RelativeLayout) findViewById(R.id.raltiresingview);
	
		try 
		{
			// Takes the eraser screen's static result as the starting image; the seek bar handler
			// rereads the same field in both branches, so each reprocessing starts from this
			// source and not from an earlier preview.
			bitmap = Gamron_auto_bg_eraser.resultBitmap;
			
			previewBitmap = bitmap;
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		Resources systemResources = getResources();
		float density = Resources.getSystem().getDisplayMetrics().density;

		// post queues the runnable on the UI thread, so it runs after onCreate returns and the
		// views are attached. Sizing canvasLayout to the bitmap makes its layout size, and so the
		// size rendered on save, match the image pixels; the 0.9 scale only shrinks how it is
		// drawn, around its default centre pivot.
		previewLayout.post(new Runnable() 
		{
			@SuppressLint("NewApi")
			@Override
			public void run() 
			{			
				imageView.setImageBitmap(previewBitmap);
				
				canvasLayout.getLayoutParams().width  = previewBitmap.getWidth();
				canvasLayout.getLayoutParams().height = previewBitmap.getHeight();
				canvasLayout.setScaleX(0.9f);
				canvasLayout.setScaleY(0.9f);
			}
		});
		
		// Initializing seekBar
		seekBar = (SeekBar)findViewById(R.id.fetherskbarview);
		seekBar.setProgress(0);
		seekBar.setOnSeekBarChangeListener(new SeekListener());			
			
		//--- Set up the save button ---//
		saveButton = (ImageView)findViewById(R.id.svdburron);
		saveButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{		
				// These are the measured layout size; if the layout has not been laid out yet they
				// are 0 and Bitmap.createBitmap throws IllegalArgumentException.
				int width = canvasLayout.getWidth();
				int height = canvasLayout.getHeight();
				
				Bitmap recycleBitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(recycleBitmap);
				  
				// draw renders the layout and all its children into the bitmap, so the saved image
				// is what the layout shows, not previewBitmap alone.
				canvasLayout.draw(c);
						
				resultBitmap = recycleBitmap;
				
				// The task's constructor shows the progress dialog here on the UI thread, before
				// the background save starts.
				new SaveImageTask().execute();
			}
		});						
		//------------------------------//
	}	

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		}
	}
		
	public Bitmap createHollowBitmap(Bitmap shadow, int borderWidth)
	{
		// The cleared region is inset by twice borderWidth, so the frame left behind is
		// 2*borderWidth thick. With a 100x80 bitmap and borderWidth 5, the rectangle from (10,10)
		// to (90,70) is cleared, leaving a 10-pixel border.
		int shadowWidth = (borderWidth*2);

		/*
		 * Create a shadow frame bitmap.
		 */
		Bitmap shadowFrameBitmap = Bitmap.createBitmap(shadow.getWidth(), shadow.getHeight(), shadow.getConfig());
		Canvas shadowCanvas = new Canvas();
		shadowCanvas.setBitmap(shadowFrameBitmap);
		shadowCanvas.drawBitmap(shadow, 0, 0, null);

		/*
		 * Cut out the hollow part.
		 */
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT removes destination pixels where the paint draws, so the filled rectangle makes
        // that area transparent instead of painting over it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        shadowCanvas.drawRect(shadowWidth,
        		shadowWidth,
        		shadow.getWidth() - shadowWidth,
        		shadow.getHeight() - shadowWidth,
        		paint);
        paint.setXfermode(null);

        return shadowFrameBitmap;
	}
	
	public Bitmap[] buildShadowBitmaps(Bitmap shadow, int borderWidth)
	{
		Bitmap mutableBitmap = Bitmap.createBitmap(shadow.getWidth(), shadow.getHeight(), shadow.getConfig());

		Bitmap bitmap = shadow;
		// extractAlpha keeps only the alpha channel, so the blur below spreads the outline of the
		// opaque area without its colours.
		Bitmap alpha = bitmap.extractAlpha();

		Canvas drawOnCanvas = new Canvas();			
		drawOnCanvas.setBitmap(mutableBitmap);
		Paint blurryBrush = new Paint();
		blurryBrush.setAntiAlias(true);
		blurryBrush.setMaskFilter(new BlurMaskFilter(borderWidth, BlurMaskFilter.Blur.NORMAL));
		drawOnCanvas.drawBitmap(alpha, 0, 0, blurryBrush);

		Bitmap[] shadowBitmaps = new Bitmap[2]; 

		// Shrunken copy of the blurred alpha, drawn inset by borderWidth
		Bitmap mutableBitmap2 = Bitmap.createBitmap(mutableBitmap.getWidth(), mutableBitmap.getHeight(), mutableBitmap.getConfig());
		// Shrinks the blurred alpha by borderWidth on each side and draws it offset by
		// borderWidth, so it stays centred. For 100x100 with borderWidth 10 it becomes 80x80 drawn
		// at (10,10). Width and height must exceed 2*borderWidth, or createScaledBitmap throws.
		Bitmap alpha2 = Bitmap.createScaledBitmap(mutableBitmap, mutableBitmap.getWidth()-(borderWidth*2), mutableBitmap.getHeight()-(borderWidth*2), true);
		Canvas drawOnCanvas2 = new Canvas();			
		drawOnCanvas2.setBitmap(mutableBitmap2);
		drawOnCanvas2.drawBitmap(alpha2, borderWidth, borderWidth, null);
		shadowBitmaps[0] = mutableBitmap2;

		// Enlarged copy of the blurred alpha, drawn outset by borderWidth
		Bitmap mutableBitmap3 = Bitmap.createBitmap(mutableBitmap.getWidth(), mutableBitmap.getHeight(), mutableBitmap.getConfig());
		// Grows the blurred alpha by borderWidth on each side and draws it at -borderWidth, so it
		// stays centred. For 100x100 with borderWidth 10 it becomes 120x120 at (-10,-10), and the
		// outer 10 pixels on each side fall outside mutableBitmap3 and are clipped.
		Bitmap alpha3 = Bitmap.createScaledBitmap(mutableBitmap, mutableBitmap.getWidth()+(borderWidth*2), mutableBitmap.getHeight()+(borderWidth*2), true);
		Canvas drawOnCanvas3 = new Canvas();			
		drawOnCanvas3.setBitmap(mutableBitmap3);
		drawOnCanvas3.drawBitmap(alpha3, -borderWidth, -borderWidth, null);
		shadowBitmaps[1] = mutableBitmap3;
		
		return shadowBitmaps;
	}	

	// Custom MediaScanner that scans the newly saved image so it
	// will appear on the phone's gallery instantly.
	public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient 
	{
		public MediaScannerConnection scanner;
		public String filePath;
		
		/**
		 * connect is asynchronous. The scan is requested only from onMediaScannerConnected, and
		 * the connection is closed in onScanCompleted.
		 */
		public MediaScanHelper(Context context, File f) 
		{
			filePath = f.getAbsolutePath();
			scanner = new MediaScannerConnection(context, this);
			scanner.connect();
		}
	    
		@Override
		public void onMediaScannerConnected() 
		{
			scanner.scanFile(filePath, null);
		}
		    
		@Override
		public void onScanCompleted(String path, Uri uri) 
		{
			scanner.disconnect();
		}
	}	
	
	public static String saveCroppedPng(Gamron_fether activity, Bitmap bmp)
	{
		// The name joins the external storage root, DCIM, a string resource and the current time
		// in milliseconds, so saves made in different milliseconds get different files.
		final String savePath = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + activity.getString(R.string.save_apths) + System.currentTimeMillis() + ".png";
	
		File ff = new File(savePath);
		ff.getParentFile().mkdirs();
		
		// try-with-resources closes the stream on every path, including the early returns below.
		try (OutputStream fOut = new FileOutputStream(savePath))
		{
			  
			// Find the bounds of the non-transparent pixels
			int rightBorder = 0;
			int bottomBorder = 0;
			int leftBorder = bmp.getWidth();
			int topBorder = bmp.getHeight();
			
			// Scans column by column. Any pixel whose ARGB value is not exactly 0 counts as
			// content, so a transparent pixel with non-zero colour bits also widens the bounds.
			for (int i = 0; i < bmp.getWidth(); i++) 
			{
				for (int j = 0; j < bmp.getHeight(); j++) 
				{
					int pixel = bmp.getPixel(i, j);
					if (pixel != (int)0) 
					{
						if (topBorder > j)
							topBorder = j;
						if (bottomBorder < j)
							bottomBorder = j;
			        	if (leftBorder > i)
							leftBorder = i;
						if (rightBorder < i)
							rightBorder = i;
			        }
			    }
			}
			  
			// Width and height span start to end. Opaque columns 3 through 10 give a width of 8
			// from column 3. An all-transparent image leaves left above right, so the size is
			// at most 0 and the bitmap is saved uncropped.
			int width = rightBorder - leftBorder + 1;
			int height = bottomBorder - topBorder + 1;
			if (width > 0 && height > 0) 
				bmp = Bitmap.createBitmap(bmp, leftBorder, topBorder, width, height);
			  
			// PNG is lossless, so compress ignores the quality value 100.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			
			fOut.flush();
		}
		catch (FileNotFoundException e1) 
		{
			e1.printStackTrace();
			return "";
		}
		catch (IOException e2) 
		{
			e2.printStackTrace();
			return "";
		}
		
		// "" above tells the caller that opening or writing the file failed.
		return savePath;
	}	
	
	public class SaveImageTask extends AsyncTask<Void, Void, Void> 
	{
		/**
		 * Runs on the thread that creates the task, here the save button's click handler on the UI
		 * thread, so the dialog is up before execute() queues the background work.
		 */
		public SaveImageTask() 
		{
	        super();
	        progressDialog = new ProgressDialog(Gamron_fether.this);
	        progressDialog.setMessage("Please wait...save this creation");
	        progressDialog.setCancelable(false);
	        progressDialog.setCanceledOnTouchOutside(false);
	        progressDialog.show();
	    }
		
		@Override
		public Void doInBackground(Void... urls) 
		{
			// Runs on a worker thread. The rendered bitmap is published to AppState before the
			// write, so AppState.cutBitmap is set even when the save fails.
			AppState.cutBitmap = resultBitmap;
			
			// savedPath is read in onPostExecute, which runs on the UI thread after this method
			// returns.
			savedPath = saveCroppedPng(Gamron_fether.this, resultBitmap);
			return null;
		}
		
		@SuppressLint("UseValueOf")
		@Override
		public void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			progressDialog.dismiss();
		    				   
		    // A failed save only shows a toast. The next screen opens only while pathSuffix is
		    // empty. Exceptions in this block are swallowed.
		    if (savedPath.equals(""))
		    	Toast.makeText(Gamron_fether.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
		    else if(pathSuffix.equals("")) 
		    {
		    	try 
		    	{
			    	// hasCutBitmap is set before the next activity is started.
			    	AppState.hasCutBitmap = true;			    	
			    	
					File savedFile = new File(savedPath);
					new Integer(0).toString();
					// Starts the media scan so the new file is indexed; the helper finishes
					// through its own connection callbacks.
					new MediaScanHelper(getApplicationContext(), savedFile);
					Intent edit= new Intent(Gamron_fether.this, Gamron_landscap.class);
					startActivity(edit);
		    	} 
		    	catch(Exception e)
		    	{ }
		    }
		}
	}	
	
	//--- SeekBar that reprocesses the image at the chosen strength ---//
	public class SeekListener implements SeekBar.OnSeekBarChangeListener 
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
		{
			
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
		}
		
		@Override
		public void onStopTrackingTouch(final SeekBar seekBar) 
		{
			// At 0 the unprocessed source is shown directly, with no dialog or worker thread.
			if (seekBar.getProgress() == 0) 
			{
				Bitmap bp = Gamron_auto_bg_eraser.resultBitmap;		
				previewBitmap = bp; 
				imageView.setImageBitmap(previewBitmap);
				
				bp = null;
				return;
			}
			
			// The dialog cannot be cancelled, so the screen stays blocked until it is dismissed.
			// pd is handed to the worker, and the listener set below runs on that dismissal.
			final ProgressDialog pd = ProgressDialog.show(Gamron_fether.this, "", "Processing image...", true);
			pd.setCancelable(false);
	        		
	        // The worker and the dismiss listener get the same one-slot array, so whatever either
	        // stores in ret1[0] the other sees.
	        final Bitmap[] ret1 = new Bitmap[1]; 
	        Bitmap bitmapTempBmp = Gamron_auto_bg_eraser.resultBitmap;
	        final Bitmap bitmapTemp = bitmapTempBmp;
	        // The seek bar position at release, passed to the worker with the source bitmap.
	        final int jj = seekBar.getProgress();
	        						    
			Thread t1 = new Thread(new FeatherRunnable(Gamron_fether.this, ret1, bitmapTemp, jj, pd));
			t1.start();
			        
			pd.setOnDismissListener(new FeatherDismissListener(Gamron_fether.this, ret1));
		}
	}
	//-------------------------------------//

} // end Gamron_fether
