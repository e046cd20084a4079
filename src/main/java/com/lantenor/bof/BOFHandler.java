/*
 * Runs UI work on the thread whose looper it was built on: it shows or hides a centred progress
 * spinner and plays a short tap marker at a given screen point. Work arrives as messages that
 * handleMessage routes by their what code. The tap case reads its position and scale from a
 * TapSignalMessage in obj. The activity is held weakly, and each operation does nothing once it is
 * gone. The tap image and its animation are built on the first tap and reused, and the animation
 * listener detaches the image when the animation ends.
 */
package com.lantenor.bof;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class BOFHandler extends Handler implements Animation.AnimationListener {

    /**
     * Message codes matched in handleMessage; BOFHelper sends them.
     */
    final public static int HANDLER_SHOW_ACTIVITY_CIRCLE = 1;
    final public static int HANDLER_HIDE_ACTIVITY_CIRCLE = 2;
    final public static int HANDLER_SHOW_TAP_SIGNAL = 3;

    /**
     * Carries the tap centre in pixels and the image scale factor through Message.obj.
     */
    public static class TapSignalMessage {
        private int positionX;
        private int positionY;
        private float scale;

        public TapSignalMessage(int positionX, int positionY, float scale) {
            this.positionX = positionX;
            this.positionY = positionY;
            this.scale = scale;
        }

        public int getPositionX(){
            return positionX;
        }

        public void setPositionX(int positionX){
            this.positionX = positionX;
        }

        public int getPositionY(){
            return positionY;
        }

        public void setPositionY(int positionY){
            this.positionY = positionY;
        }

        public float getScale(){
            return scale;
        }

        public void setScale(float scale){
            this.scale = scale;
        }
    }

    /**
     * Weak, so a queued message does not keep a finished activity alive; every method checks get()
     * for null first.
     */
    private WeakReference<Activity> activity;
    /**
     * Non-null exactly while a spinner is attached: set by showActivityCircle and cleared by
     * hideActivityCircle.
     */
    private ProgressBar activityCircle;
    
    /**
     * Built on the first tap with pivots taken from that tap's image size, then reused for every
     * later tap.
     */
    private AnimationSet tapAnimationSet;
    /**
     * Decoded and scaled once, so only the first tap's scale sets the image size.
     */
    private ImageView tapImageView;

    public BOFHandler(Activity activity){
    	this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case HANDLER_SHOW_ACTIVITY_CIRCLE:
            showActivityCircle();
            break;
        case HANDLER_HIDE_ACTIVITY_CIRCLE:
            hideActivityCircle();
            break;
        case HANDLER_SHOW_TAP_SIGNAL:
            TapSignalMessage msgObj = (TapSignalMessage) msg.obj;
            // A null obj skips the tap, leaving nothing to draw.
            if(msgObj != null)
                showTapSignal(msgObj.getPositionX(), msgObj.getPositionY(), msgObj.getScale());        	
        	break;
        default:
            break;
        }
    }
    
    private void showActivityCircle() {  
        Activity theActivity = this.activity.get();
    	if (theActivity != null){
            // The bar is made and added once. A second show without a hide leaves it as it is.
            if (activityCircle == null) {
                activityCircle = new ProgressBar(theActivity);

                LayoutParams param = new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.CENTER;
                // addContentView layers the spinner over the existing content instead of replacing
                // it.
                theActivity.addContentView(activityCircle, param);
            }
    	}
    }
    
    public void hideActivityCircle() {
        Activity theActivity = this.activity.get();
    	if (theActivity != null && activityCircle != null){
            ViewGroup viewGroup = (ViewGroup) (activityCircle.getParent());

            viewGroup.removeView(activityCircle);
            // Clearing the field lets the next show build and attach a fresh bar.
            activityCircle = null;
    	}
    }
    
    public void showTapSignal(int positionX, int positionY, float scale) {
        Activity theActivity = this.activity.get();
    	if (theActivity != null){
        	if(tapImageView == null){
        		try{
        			InputStream is = theActivity.getAssets().open("SD/UI/CCB/select.png");
        			Bitmap bitmap = BitmapFactory.decodeStream(is);
        			is.close();
        			// Scales both sides by the factor and truncates them, e.g. a 64x64 image with
        			// scale 1.5 becomes 96x96, and 50 px with scale 0.75 becomes 37.
        			bitmap = Bitmap.createScaledBitmap (bitmap, (int)(bitmap.getWidth() * scale), (int)(bitmap.getHeight() * scale), true);
        			tapImageView = new ImageView(theActivity);
                    tapImageView.setImageBitmap(bitmap);
                    Matrix matrix = new Matrix(); 
                    // An identity matrix with MATRIX scale type draws the bitmap at its own size
                    // from the view's top-left, instead of stretching it to fill the view.
                    matrix.postScale(1.0f, 1.0f); 
                    tapImageView.setScaleType(ImageView.ScaleType.MATRIX);
                    tapImageView.setImageMatrix(matrix);
        		}catch(IOException e){
        			
        		}
        	}
        	if(tapImageView != null){
                // A view can have only one parent, so a tap that arrives while the last one is
                // still showing detaches the image before adding it again.
                ViewGroup viewGroup = (ViewGroup) (tapImageView.getParent());
                if(viewGroup != null){
                	viewGroup.removeView(tapImageView);
                }
                
                LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
                param.gravity = Gravity.TOP;
                
                // These are the scaled bitmap's sizes, so centring uses what is actually drawn.
                int width = tapImageView.getDrawable().getIntrinsicWidth();
                int height = tapImageView.getDrawable().getIntrinsicHeight();
                
                // The margins put the image centre on the tap point, e.g. a 96 px wide image at
                // positionX 200 gives leftMargin 152.
                param.leftMargin = (int)(positionX - width * 0.5f);
                param.topMargin = (int)(positionY - height * 0.5f);
                
                theActivity.addContentView(tapImageView, param);
                
                if(tapAnimationSet == null){
                	tapAnimationSet = new AnimationSet(true);
                	tapAnimationSet.setInterpolator(new AccelerateInterpolator());
                	// The absolute pivot at half the image size is the image centre in view
                	// coordinates, so the marker grows from 30% to full size about its centre
                	// while fading out over the same 400 ms.
                	ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.ABSOLUTE, width * 0.5f, Animation.ABSOLUTE, height * 0.5f);
                	scaleAnimation.setDuration(400);
                	tapAnimationSet.addAnimation(scaleAnimation);
                	
                	AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                	alphaAnimation.setDuration(400);
                	tapAnimationSet.addAnimation(alphaAnimation);
                	
                	tapAnimationSet.setAnimationListener(this);
                }
                // Clearing first makes a repeated tap restart the animation from its beginning.
                tapImageView.clearAnimation();
                tapImageView.startAnimation(tapAnimationSet);
        	}
    	}
    }

	@Override
	public void onAnimationEnd(final Animation animation) {
		// Posting defers the detach until the current callback has returned, rather than changing
		// the view tree from inside it.
		this.post(new Runnable() {
            @Override
            public void run() {
            	// Only the tap animation set triggers removal.
            	if(animation == tapAnimationSet){
                    ViewGroup viewGroup = (ViewGroup) (tapImageView.getParent());
                    if(viewGroup != null){
                    	viewGroup.removeView(tapImageView);
                    }
            	}
            }
        });
	}

	/**
	 * Required by AnimationListener; no work on repeat.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	/**
	 * Required by AnimationListener; no work on start.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
