/*
 * Tests the MM path: ordering through the store handler, refusal before the next purchase time,
 * and verification of a finished billing. A local HTTP server, reached through the bof.verifyURL
 * property, records each request body. It answers with the status and response set by the test.
 * The configuration goes in as system properties before Main is set up.
 */
package com.lantenor.bof;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MMStoreTest {
	// MD5 of "MMORDER1_udid-1"
	private static final String CHECKSUM = "13d2062a76de016b45a0f915c0a79242";

	private HttpServer server;
	private final List<String> bodies = new ArrayList<String>();
	private int status;
	private String response;
	// Held so that the listener's activity stays alive.
	private Main main;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, which is read back when the URL property is
		// built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/verify", exchange -> {
			bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] out = response.getBytes(StandardCharsets.UTF_8);
			// The declared length matches the bytes written. A 202 or 500 status is sent with the
			// same body.
			exchange.sendResponseHeaders(status, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		System.setProperty("bof.verifyURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/verify");
		System.setProperty("bof.inviteCode", "udid-1");
		System.setProperty("bof.claimingCode", "claim-1");
		System.setProperty("bof.amount.PAY1", "5");
		// The log is cleared after setup so that launch lines such as the billing init do not mix
		// into the checks.
		main = Robolectric.setupActivity(Main.class);
		ShadowLog.clear();
	}

	@After
	public void tearDown() {
		server.stop(0);
		// The next purchase time is static, so it is reset to stop one test's value from refusing
		// purchases in the next.
		MMStoreHelper.setNextMMPurchaseTime(0);
	}

	private void billingFinished(int code) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("OrderId", "MMORDER1");
		result.put("Paycode", "PAY1");
		// This calls the listener directly, without order(), because the Purchase class here only
		// ever answers NOT_PAID.
		MMStoreHelper.getStoreListener().onBillingFinish(code, result);
	}

	@Test
	public void anMMBuyIsOrderedAndComesBackUnpaid() {
		MMStoreHelper.purchase("PAY1");
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one order is placed, and its unpaid answer reaches the game as a failure
		// carrying that code's reason.
		assertEquals(Arrays.asList("order PAY1"), Logs.of("Purchase"));
		assertEquals(Arrays.asList("transactionFailed(" + Purchase.getReason(Purchase.NOT_PAID) + ")"),
				Logs.of("game"));
	}

	@Test
	public void aBuyBeforeTheNextPurchaseTimeIsRefused() {
		// An hour ahead is still in the future, so onPurchase refuses before ordering and nothing
		// is logged under Purchase.
		MMStoreHelper.setNextMMPurchaseTime((int) (System.currentTimeMillis() / 1000) + 3600);
		MMStoreHelper.purchase("PAY1");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, Logs.of("Purchase").size());
		assertEquals(Arrays.asList("transactionFailed(The next purchase is not open yet)"), Logs.of("game"));
	}

	@Test
	public void aPaidOrderIsVerifiedAndSetsTheNextPurchaseTime() {
		status = 200;
		response = "{\"error\":0,\"invite\":true,\"gain\":2,\"info\":\"" + CHECKSUM
				+ "\",\"timestamp\":1900000000,\"money\":6}";
		billingFinished(102);
		// The body is form-encoded. Because a claiming code is set and bof.amount.PAY1 is 5,
		// invite=claim-1 and gain=5 are appended.
		assertEquals(Arrays.asList("udid=udid-1&transaction=MMORDER1&product=PAY1&invite=claim-1&gain=5"), bodies);
		assertEquals(Arrays.asList("transactionVerifing(PAY1, MMORDER1)", "logTransaction(MMORDER1, PAY1)",
				"logVerified(MMORDER1, 0, true, 2)", "transactionCompleted(true, PAY1, MMORDER1, true, 2)"),
				Logs.of("game"));
		// The next time is the server's timestamp plus the interval for the returned money, here
		// 6.
		assertEquals(1900000000 + PurchaseInterval.getInterval(6), MMStoreHelper.getNextMMPurchaseTime());
	}

	@Test
	public void aVerificationThatFailsEndsUnverified() {
		System.clearProperty("bof.claimingCode");
		String good = "{\"error\":0,\"invite\":false,\"info\":\"" + CHECKSUM + "\",\"timestamp\":1,\"money\":6}";
		// The cases are a wrong checksum, a nonzero error, status 202, status 500, and no server
		// at all. Each one must end as an unverified completion.
		Object[][] cases = { { 200, good.replace(CHECKSUM, "0123") }, { 200, "{\"error\":3}" }, { 202, good },
				{ 500, good }, { 0, null } };
		for (Object[] answer : cases) {
			status = (Integer) answer[0];
			response = (String) answer[1];
			if (response == null) {
				// With the server stopped the connection fails, so the handler never meets the
				// null response.
				server.stop(0);
			}
			ShadowLog.clear();
			billingFinished(104);
			List<String> game = Logs.of("game");
			// The assertion message names the status and response, so a failure shows which answer
			// broke.
			assertEquals(status + " " + response, "transactionCompleted(false, PAY1, MMORDER1, false, 0)",
					game.get(game.size() - 1));
		}
		// The claiming code was cleared, so the first body carries no invite or gain fields.
		assertEquals("udid=udid-1&transaction=MMORDER1&product=PAY1", bodies.get(0));
	}
}
