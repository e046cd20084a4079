/*
 * Posts MM purchases from any thread to the store handler. onPurchase then orders through MM's
 * Purchase singleton with one listener, which is cached for each main activity.
 */
package com.lantenor.bof;

import android.app.Activity;
import android.os.Message;

import java.lang.ref.WeakReference;

import mm.purchasesdk.Purchase;

public class MMStoreHelper extends StoreHelper {
	private static MMStoreListener storeListener;
	/**
	 * The reference is weak, so the cached listener does not keep an old activity alive.
	 */
	private static WeakReference<Activity> listenerActivity;

	// 主Activity的MM监听器,首次使用时创建
	public static MMStoreListener getStoreListener() {
		Activity theActivity = getMainActivity();
		// storeListener and listenerActivity are set together, so the reference is non-null here.
		// A recreated or collected activity fails the comparison and gets a new listener.
		if (storeListener == null || listenerActivity.get() != theActivity) {
			storeListener = new MMStoreListener(theActivity);
			listenerActivity = new WeakReference<Activity>(theActivity);
		}
		return storeListener;
	}

	// 游戏调用,可在任意线程
	public static void purchase(String productID) {
		Message msg = new Message();
		msg.what = StoreHandler.HANDLER_MM_PURCHASE;
		msg.obj = new StoreHandler.PurchaseMessage(productID);
		getStoreHandler().sendMessage(msg);
	}

	// 未到下次可购买时间则拒绝,否则向MM下单
	public static void onPurchase(String productID) {
		// Current time is in seconds since the epoch, so the stored next time is in seconds as
		// well. For example, now+3600 refuses orders for an hour.
		if (System.currentTimeMillis() / 1000 < getNextMMPurchaseTime()) {
			transactionFailed("The next purchase is not open yet");
			return;
		}
		Purchase.getInstance().order(getMainActivity(), productID,
				getStoreListener());
	}
}
