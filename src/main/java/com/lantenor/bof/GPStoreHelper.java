/*
 * Passes Google Play purchases and product queries from the game to the store handler as messages.
 * The on* methods then do the billing through one lazily created IabHelper bound to the main
 * activity. They report outcomes through StoreHelper's transaction and product callbacks. A
 * purchase only completes when the activity's results are fed to handleActivityResult. destroy
 * disposes the helper, so the next use builds a fresh one.
 */
package com.lantenor.bof;

import android.content.Intent;
import android.os.Message;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;

import java.util.ArrayList;

public class GPStoreHelper extends StoreHelper {
	private static final String BASE64_PUBLIC_KEY = "YOUR_GP_PUBLIC_KEY";
	/**
	 * launchPurchaseFlow is given this code, and the helper uses it to pick the purchase's result
	 * out of everything passed to handleActivityResult.
	 */
	private static final int PURCHASE_REQUEST_CODE = 10001;

	/**
	 * This is null until first use and again after destroy.
	 */
	private static IabHelper iabHelper;

	// 主Activity的IabHelper,首次使用时创建
	private static IabHelper getIabHelper() {
		if (iabHelper == null) {
			iabHelper = new IabHelper(getMainActivity(), BASE64_PUBLIC_KEY);
		}
		return iabHelper;
	}

	// 游戏调用,可在任意线程
	public static void purchase(String productID) {
		Message msg = new Message();
		msg.what = StoreHandler.HANDLER_GP_PURCHASE;
		msg.obj = new StoreHandler.PurchaseMessage(productID);
		getStoreHandler().sendMessage(msg);
	}

	public static void updateProducts(ArrayList<String> productIDs) {
		Message msg = new Message();
		msg.what = StoreHandler.HANDLER_GP_UPDATE;
		msg.obj = new StoreHandler.UpdateProductMessage(productIDs);
		getStoreHandler().sendMessage(msg);
	}

	public static void onPurchase(String productID) {
		getIabHelper().launchPurchaseFlow(getMainActivity(), productID,
				PURCHASE_REQUEST_CODE,
				new IabHelper.OnIabPurchaseFinishedListener() {
					@Override
					public void onIabPurchaseFinished(IabResult result,
							Purchase info) {
						if (result.isSuccess()) {
							transactionCompleted(true, info.getSku(),
									info.getOrderId(), false, 0);
						} else {
							transactionFailed(result.getMessage());
						}
					}
				});
	}

	public static void onUpdateProducts(final ArrayList<String> productIDs) {
		getIabHelper().queryInventoryAsync(true, productIDs,
				new IabHelper.QueryInventoryFinishedListener() {
					@Override
					public void onQueryInventoryFinished(IabResult result,
							Inventory inv) {
						if (result.isSuccess()) {
							for (String productID : productIDs) {
								if (inv.hasDetails(productID)) {
									productUpdated(productID);
								}
							}
						}
						// This runs after productUpdated for each requested id that was found, and
						// gets true only when the query failed. On failure no product is reported
						// at all. For example, ["gem","coin"] with both found gives
						// productUpdated(gem), productUpdated(coin), allProductUpdated(false).
						allProductUpdated(result.isFailure());
					}
				});
	}

	public static void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Results that arrive before the first use or after destroy are dropped.
		if (iabHelper != null) {
			iabHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}

	public static void destroy() {
		if (iabHelper != null) {
			iabHelper.dispose();
			iabHelper = null;
		}
	}
}
