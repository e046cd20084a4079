package com.lantenor.bof;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class StoreHelper {
	private static WeakReference<Activity> mainActivity;
    private static StoreHandler storeHander;
    
    protected static StoreHandler getStoreHander(){
    	return storeHander;
    }
    
    public static void setMainActivity(Activity theMainActivity) {
		mainActivity = new WeakReference<Activity>(theMainActivity);
		storeHander = new StoreHandler();
	}
    
    // 留给子类使用
	protected static Activity GetMainActivity(){
		return mainActivity.get();
	}
	
	// jni functions
	public static native void transactionFailed(String errMsg);// 交易失败

	public static native void transactionCompleted(boolean verified,
			String product, String transaction, boolean invite,
			int inviteFrinedCount);// 交易完成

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

	public static native void setNextMMPurchaseTime(int interval);

	public static native void productUpdated(String product);

	public static native void allProductUpdated(boolean error);
}
