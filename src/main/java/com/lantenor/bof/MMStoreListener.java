/*
 * Handles MM purchase SDK callbacks and turns each finished purchase into a verified or failed
 * result for the game. onBillingFinish sends the two codes 102 and 104 to verifyTransaction, which
 * POSTs the order to a backend and blocks on the calling thread. It then compares the server's
 * "info" with an MD5 of the order ID and invite code, and on a match sets the next purchase time
 * from the server's timestamp and money. The result, plus any invite gain, goes back through
 * MMStoreHelper. Every other SDK callback is left empty.
 */
package com.lantenor.bof;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class MMStoreListener implements OnPurchaseListener {
	/**
	 * Held weakly so the listener does not keep the activity alive; verifyTransaction stops if it
	 * has been collected.
	 */
	private WeakReference<Activity> mainActivity;

	private String verifyReceiptURL;

	public MMStoreListener(Activity theMainActivity) {
		mainActivity = new WeakReference<Activity>(theMainActivity);
		// The default URL is read once here; setVerifyReceiptURL replaces it for later
		// verifications only.
		verifyReceiptURL = MMStoreHelper.getVerifyURL();
	}

	public void setVerifyReceiptURL(String theVerifyURL) {
		verifyReceiptURL = theVerifyURL;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int errorCode, HashMap hashContent) {
		if (102 == errorCode || 104 == errorCode) {
			String orderID = (String) hashContent.get("OrderId");
			String payCode = (String) hashContent.get("Paycode");
			// When both keys are missing, the purchase is completed unverified with empty strings;
			// if only one is missing, verifyTransaction reports it with that value null.
			if (orderID == null && payCode == null) {
				MMStoreHelper.transactionCompleted(false, "", "", false, 0);
			} else {
				verifyTransaction(orderID, payCode);
			}
		} else {
			// Any other code is a failure, and the SDK supplies the message text.
			String errMsg = Purchase.getReason(errorCode);
			MMStoreHelper.transactionFailed(errMsg);
		}
	}

	@Override
	public void onInitFinish(int errorCode) {
	}

	@Override
	public void onQueryFinish(int errorCode, HashMap hashContent) {
	}

	@Override
	public void onUnsubscribeFinish(int errorCode) {
	}

	// 向后台验证订单,验证通过后根据服务器时间设置下次可购买时间
	private void verifyTransaction(String orderID, String payCode) {
		if (orderID == null || payCode == null) {
			MMStoreHelper.transactionCompleted(false, payCode, orderID, false,
					0);
			return;
		}

		Activity theActivity = mainActivity.get();
		if (theActivity == null) {
			MMStoreHelper.transactionCompleted(false, payCode, orderID, false,
					0);
			return;
		}

		// Verifying and logging are reported before the blocking request starts.
		MMStoreHelper.transactionVerifing(payCode, orderID);
		MMStoreHelper.logTransaction(orderID, payCode);

		// success starts true and any failed check clears it; error keeps the server's code and
		// stays 0 if parsing never got that far.
		boolean success = true;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		int error = 0;
		boolean invited = false;
		int inviteGain = 0;
		try {
			HttpPost httpPost = new HttpPost(verifyReceiptURL);
			List<BasicNameValuePair> parList = new ArrayList<BasicNameValuePair>();
			String inviteCode = MMStoreHelper.getInviteCode();
			if (inviteCode == null || inviteCode.equals("")) {
				return;
			}

			// The invite code is sent as "udid" and also forms part of the expected checksum.
			BasicNameValuePair udidPar = new BasicNameValuePair("udid",
					inviteCode);
			parList.add(udidPar);
			BasicNameValuePair transactionPar = new BasicNameValuePair(
					"transaction", orderID);
			parList.add(transactionPar);
			BasicNameValuePair productPar = new BasicNameValuePair("product",
					payCode);
			parList.add(productPar);

			String claimingCode = MMStoreHelper.getClaimingCode();
			// "invite" and "gain" are sent only with a non-empty claiming code; gain is the
			// product amount for this pay code.
			if (claimingCode != null && claimingCode.length() != 0) {
				BasicNameValuePair invitePar = new BasicNameValuePair("invite",
						MMStoreHelper.getClaimingCode());
				parList.add(invitePar);
				// 请求分享的逻辑
				int amount = MMStoreHelper.getProductAmount(payCode);
				BasicNameValuePair gainPar = new BasicNameValuePair("gain",
						String.valueOf(amount));
				parList.add(gainPar);
			}
			UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(
					parList, HTTP.UTF_8);
			httpPost.setEntity(entityRequest);
			HttpResponse httpResponse = httpClient
					.execute(httpPost);
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			// A non-200 status marks failure but parsing continues; BasicResponseHandler throws
			// for statuses of 300 and above, which the catch below handles.
			if (200 != httpResponse.getStatusLine().getStatusCode()) {
				success = false;
			}
			byte[] strResponse = responseHandler.handleResponse(
					httpResponse).getBytes();
			String str = new String(strResponse, HTTP.UTF_8);
			JSONObject responseJSON = new JSONObject(str);
			// getInt throws if "error" is absent, which ends in the catch with success false.
			error = responseJSON.getInt("error");

			if (error != 0) {
				success = false;
			} else {
				// The invite flag is read only when error is 0, and gain only when invited.
				invited = responseJSON.getBoolean("invite");
				if (invited) {
					inviteGain = responseJSON.getInt("gain");
				}
				String checksum = responseJSON.getString("info");
				// For example, order "A1" with invite code "X" must match the MD5 of "A1_X".
				String myChecksum = checksumWithID(orderID);
				// 校验服务器返回的校验值
				if (checksum.equals(myChecksum)) {
					int serverTime = responseJSON.getInt("timestamp");
					int money = responseJSON.getInt("money");

					// The next allowed purchase time is server time plus the interval, e.g.
					// timestamp 1000 with interval 60 gives 1060.
					int interval = PurchaseInterval.getInterval(money);
					MMStoreHelper.setNextMMPurchaseTime(serverTime + interval);
				} else {
					success = false;
				}
			}
		} catch (Exception e) {
			// Network, encoding and JSON errors all end here, and the log and completion below
			// still run.
			success = false;
		}
		// Reached after every request attempt, so the game always gets one completion per
		// verification.
		MMStoreHelper.logVerified(orderID, error, invited, inviteGain);
		MMStoreHelper.transactionCompleted(success, payCode, orderID, invited,
				inviteGain);
	}

	private String checksumWithID(String originalOrderID) {
		String checkInfo = originalOrderID + "_" + MMStoreHelper.getInviteCode();
		return MD5.getMD5(checkInfo);
	}

}
