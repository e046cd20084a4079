/*
 * Drives the Google Play path under Robolectric. A purchase message is posted and the main looper
 * is idled so the purchase screen starts. A result for that screen is then faked on Main, and the
 * game's log lines are checked. The tests cover a cancel followed by a payment, a product query,
 * and a result that arrives after Main is destroyed.
 */
package com.lantenor.bof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.IabHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GPStoreTest {
	/**
	 * This is the purchase JSON from which the billing helper reads productId and orderId.
	 */
	private static final Intent PAID = new Intent().putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA,
			"{\"orderId\":\"GPA.1\",\"productId\":\"gem\"}");

	private static Intent purchaseScreen(Main main) {
		GPStoreHelper.purchase("gem");
		// Idling runs the queued store message; without it no screen would have been started.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult screen = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("gem", screen.intent.getStringExtra(IabHelper.EXTRA_SKU));
		return screen.intent;
	}

	@Test
	public void aGooglePlayBuyComesBackThroughMain() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		// A cancelled result with null data counts as a failed purchase, which the game receives
		// as transactionFailed.
		shadowOf(main).receiveResult(purchaseScreen(main), Activity.RESULT_CANCELED, null);
		assertEquals(1, Logs.of("game").size());
		assertTrue(Logs.of("game").get(0).startsWith("transactionFailed("));

		// Clearing leaves only the paid result's lines to check. A fresh purchaseScreen is needed
		// because the listener is dropped after one result.
		ShadowLog.clear();
		shadowOf(main).receiveResult(purchaseScreen(main), Activity.RESULT_OK, PAID);
		assertEquals(Arrays.asList("transactionCompleted(true, gem, GPA.1, false, 0)"), Logs.of("game"));
		controller.destroy();
	}

	@Test
	public void updateProductsReportsEachThenAll() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		GPStoreHelper.updateProducts(new ArrayList<String>(Arrays.asList("gem", "coin")));
		shadowOf(Looper.getMainLooper()).idle();
		// Both ids are in the inventory, so they are reported in request order, ending with false
		// because the query did not fail.
		assertEquals(Arrays.asList("productUpdated(gem)", "productUpdated(coin)", "allProductUpdated(false)"),
				Logs.of("game"));
		controller.destroy();
	}

	@Test
	public void aResultAfterMainIsDestroyedIsNotHandled() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		Intent screen = purchaseScreen(main);
		// Destroying Main must dispose the helper, so the later paid result logs nothing under the
		// game tag.
		controller.destroy();
		assertTrue(Logs.of("IabHelper").contains("dispose"));
		shadowOf(main).receiveResult(screen, Activity.RESULT_OK, PAID);
		assertEquals(0, Logs.of("game").size());
	}
}
