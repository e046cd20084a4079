/*
 * Static base shared by the store helpers, holding a weak activity reference and one StoreHandler.
 * Both are replaced on each setMainActivity call. It also declares the native callbacks and
 * queries implemented in the "game" library that Main loads.
 */
package com.lantenor.bof;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class StoreHelper {
	private static WeakReference<Activity> mainActivity;
    private static StoreHandler storeHandler;
    
    protected static StoreHandler getStoreHandler(){
    	return storeHandler;
    }
    
    public static void setMainActivity(Activity theMainActivity) {
		mainActivity = new WeakReference<Activity>(theMainActivity);
		// Creates a new handler bound to the calling thread's looper; getStoreHandler returns null
		// before the first call.
		storeHandler = new StoreHandler();
	}
    
    // 留给子类使用
	protected static Activity getMainActivity(){
		// Returns null once the activity has been collected, and throws if setMainActivity was
		// never called.
		return mainActivity.get();
	}
	
	// jni functions
	public static native void transactionFailed(String errMsg);// 交易失败

	public static native void transactionCompleted(boolean verified,
			String product, String transaction, boolean invite,
			int inviteFriendCount);// 交易完成

	public static native void logVerified(String transaction, int error,
			boolean invite, int gain);

	public static native void transactionVerifing(String product,
			String transaction);

	public static native void logTransaction(String transaction, String product);

	public static native void logNotified(String transaction);

	public static native String getClaimingCode();

	public static native int getProductAmount(String product);

	public static native String getInviteCode();

	public static native String getVerifyURL();

	public static native int getNextMMPurchaseTime();

	public static native void setNextMMPurchaseTime(int time);

	public static native void productUpdated(String product);

	public static native void allProductUpdated(boolean error);
}
