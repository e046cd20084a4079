/*
 * Static entry points around one main activity. setMainActivity keeps the activity weakly and
 * builds a BOFHandler for it. The spinner and tap methods then only queue messages to that
 * handler, so the view work runs on the handler's thread whatever thread calls them. It also
 * copies an asset folder under the document path and reports the cache directory and version name.
 * Call setMainActivity first: before that, the message methods do nothing and getCacheDir and
 * getVersion read a null reference.
 */
package com.lantenor.bof;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class BOFHelper {
	
    /**
     * Weak so this static field does not keep the activity alive.
     */
    private static WeakReference<Activity> mainActivity;
    /**
     * Must be set before setUpDataPath can copy anything.
     */
    private static String documentPath = null;
    
    private static BOFHandler bofHandler = null;
   
    /**
     * The new handler binds to the calling thread's looper and replaces any earlier one, so later
     * messages go only to this activity.
     */
    public static void setMainActivity(Activity activity){
        mainActivity = new WeakReference<Activity>(activity);
        bofHandler = new BOFHandler(activity);
    }
    
    public static native String getFackbookAppID();
    
    public static native String getTalkingDataAppKey();
        
    /**
     * Copies each file in the asset folder dirname into documentPath/dirname and returns that
     * path, e.g. "data" with document path "/x" returns "/x/data". If there is no activity or
     * document path, or an IOException occurs, it returns dirname unchanged.
     */
    public static String setUpDataPath(String dirname) {

        if (mainActivity != null) {
            String dstPath = getDocumentPath();
            
            if(dstPath!= null){
            	dstPath = dstPath + File.separator + dirname;
                AssetManager assetManager;
                try {
                	Activity theActivity = mainActivity.get();
                	if(theActivity != null){
                        assetManager = theActivity.getAssets();
                        String[] files = assetManager.list(dirname);
                        for (String filename : files) {
                            InputStream in = theActivity.getAssets()
                                    .open(dirname + File.separator + filename);
                            try {
                                File dstDirPath = new File(dstPath);
                                if (!dstDirPath.exists()) {
                                    // Created only when a file exists to copy; an empty asset
                                    // folder creates no directory but still returns the
                                    // destination path.
                                    dstDirPath.mkdirs();
                                }
                                OutputStream out = new FileOutputStream(dstPath
                                        + File.separator + filename);
                                try {
                                    // Transfer bytes from in to out
                                    byte[] buf = new byte[1024];
                                    int len;
                                    // Streams are closed even when a copy fails. An IOException
                                    // skips the remaining files.
                                    while ((len = in.read(buf)) > 0) {
                                        out.write(buf, 0, len);
                                    }
                                } finally {
                                    out.close();
                                }
                            } finally {
                                in.close();
                            }
                        }
                        // Reached only after every file was copied.
                        dirname = dstPath;
                	}
                } catch (IOException e) {

                }
            }
        }
        return dirname;
    }

    public static String getDocumentPath() {
        return BOFHelper.documentPath;
    }

    public static void setDocumentPath(String documentPath) {
        BOFHelper.documentPath = documentPath;
    }
    
    public static String getCacheDir(){
    	Activity theActivity = mainActivity.get();
    	if(theActivity != null){
            return theActivity.getCacheDir().getAbsolutePath();
    	}
    	
    	// An empty string means the activity is gone.
    	return "";    	
    }
    
    public static String getVersion(){
    	// Stays empty if the activity is gone or the package lookup fails.
    	String versionName = "";
        Activity theActivity = mainActivity.get();
    	if(theActivity != null){
	        try {
				PackageInfo pi = theActivity.getPackageManager().getPackageInfo(theActivity.getPackageName(), 0);
				versionName = pi.versionName;
	
			} catch (PackageManager.NameNotFoundException e) {
				
			}        
    	}
        return versionName; 
    }  
    
    public static void showActivityCircle() {  
        if (bofHandler != null) {
            // A fresh Message per call, queued to the handler and handled later on its thread.
            Message msg = new Message();
            msg.what = BOFHandler.HANDLER_SHOW_ACTIVITY_CIRCLE;
            bofHandler.sendMessage(msg);
        }
    }
    
    public static void hideActivityCircle() {  
        if (bofHandler != null) {
            Message msg = new Message();
            msg.what = BOFHandler.HANDLER_HIDE_ACTIVITY_CIRCLE;
            bofHandler.sendMessage(msg);
        }
    }
    
    public static void showTapSignal(int positionX, int positionY, float scale) {
        if (bofHandler != null) {
            Message msg = new Message();
            msg.what = BOFHandler.HANDLER_SHOW_TAP_SIGNAL;
            // Position and scale travel in the message's obj field, where handleMessage reads them
            // back.
            msg.obj = new BOFHandler.TapSignalMessage(positionX, positionY, scale);
            bofHandler.sendMessage(msg);
        }
    }
}
