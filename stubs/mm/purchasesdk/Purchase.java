package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for China Mobile's MM billing service, which no registry serves. No payment can be made
 * here: every order answers unpaid. Each call goes to android.util.Log.
 */
public class Purchase {
	private static final String TAG = "Purchase";

	public static final int INIT_FINISHED = 100;
	public static final int NOT_PAID = 401;

	private static Purchase instance;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_FINISHED:
			return "billing ready";
		case NOT_PAID:
			return "not paid: no MM billing service here";
		default:
			return "unknown code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i(TAG, "setAppInfo " + appId + " " + appKey);
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i(TAG, "init " + listener);
		listener.onInitFinish(INIT_FINISHED);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		Log.i(TAG, "order " + payCode);
		listener.onBillingFinish(NOT_PAID, new HashMap<String, String>());
	}
}
