/*
 * Imitates Google Play's IabHelper by logging calls and turning an activity result into a purchase
 * callback.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play in-app billing, shaped as its IabHelper client. No store is reached: a
 * purchase is paid only when the activity result carries RESULT_OK and INAPP_PURCHASE_DATA, which
 * nothing here sends but a test.
 */
public class IabHelper {
	private static final String TAG = "IabHelper";
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String EXTRA_SKU = "SKU";

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	private int purchaseRequestCode;
	private OnIabPurchaseFinishedListener purchaseListener;

	/**
	 * The key is ignored and no startSetup is needed in this stub. The library requires setup and
	 * checks purchase signatures with the key.
	 */
	public IabHelper(Context context, String base64PublicKey) {
		Log.i(TAG, "created for " + context.getPackageName());
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		Log.i(TAG, "launchPurchaseFlow " + sku);
		purchaseRequestCode = requestCode;
		purchaseListener = listener;
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE")
				.putExtra(EXTRA_SKU, sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != purchaseRequestCode || purchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		if (resultCode != Activity.RESULT_OK || purchaseData == null) {
			listener.onIabPurchaseFinished(new IabResult(false, "purchase not made, result " + resultCode), null);
			return true;
		}
		try {
			JSONObject json = new JSONObject(purchaseData);
			listener.onIabPurchaseFinished(new IabResult(true, "purchased"),
					new Purchase(json.getString("productId"), json.getString("orderId")));
		} catch (JSONException e) {
			listener.onIabPurchaseFinished(new IabResult(false, "bad purchase data"), null);
		}
		return true;
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			QueryInventoryFinishedListener listener) {
		Log.i(TAG, "queryInventoryAsync " + moreSkus);
		// This answers before returning, unlike the library, which queries on a background thread.
		listener.onQueryInventoryFinished(new IabResult(true, "inventory"), new Inventory(moreSkus));
	}

	public void dispose() {
		Log.i(TAG, "dispose");
		purchaseListener = null;
	}
}
