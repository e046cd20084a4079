/*
 * Checks Main under Robolectric: the helpers and services bound at launch, the quit dialog, and
 * the BOFHelper activity circle. It also covers the tap signal and the data path. BOFHelper's UI
 * calls are posted to the main looper, so they take effect only once the test idles or runs it.
 * Views are found by scanning the direct children of the content frame.
 */
package com.lantenor.bof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * This runs every queued main-thread task, including the UI work that BOFHelper posted.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only direct children of the content frame are seen, so a view added deeper would not be
	 * counted.
	 */
	private static <T extends View> List<T> shown(Main main, Class<T> type) {
		ViewGroup content = main.findViewById(android.R.id.content);
		List<T> views = new ArrayList<T>();
		for (int i = 0; i < content.getChildCount(); i++) {
			if (type.isInstance(content.getChildAt(i))) {
				views.add(type.cast(content.getChildAt(i)));
			}
		}
		return views;
	}

	@Test
	public void launchBindsTheHelpersAndStartsTheServices() {
		// These are set before launch because the launch logs must already carry them.
		System.setProperty("bof.talkingDataAppKey", "td-key");
		System.setProperty("bof.facebookAppID", "fb-id");
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();

		assertEquals(main.getFilesDir().getAbsolutePath(), BOFHelper.getDocumentPath());
		assertEquals(main.getCacheDir().getAbsolutePath(), BOFHelper.getCacheDir());
		assertSame(main, StoreHelper.getMainActivity());
		assertEquals(Arrays.asList("setAppInfo YOUR_MM_APP_ID YOUR_MM_APP_KEY",
				"init " + MMStoreHelper.getStoreListener()), Logs.of("Purchase"));
		assertEquals(Arrays.asList("init platform=1 appKey=td-key channel=bof0000000000",
				"onResume com.lantenor.bof.Main"), Logs.of("TalkingDataGA"));
		assertEquals(Arrays.asList("activateApp fb-id"), Logs.of("AppEventsLogger"));

		controller.pause();
		// Index 2 is the entry after init and onResume.
		assertEquals("onPause com.lantenor.bof.Main", Logs.of("TalkingDataGA").get(2));
	}

	@Test
	public void backPressedAsksBeforeQuitting() {
		Main main = Robolectric.setupActivity(Main.class);
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit", shadowOf(dialog).getTitle());
		assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Cancel only closes the dialog; the process is killed only after OK.
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

		main.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void activityCircleFromTheGameThreadShowsOneBarAndHides() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		// The calls come from a non-main thread, and two shows must still leave a single bar.
		Thread game = new Thread(new Runnable() {
			@Override
			public void run() {
				BOFHelper.showActivityCircle();
				BOFHelper.showActivityCircle();
			}
		});
		game.start();
		// Joining makes sure both shows are queued before idle runs them.
		game.join();
		idle();
		List<ProgressBar> bars = shown(main, ProgressBar.class);
		assertEquals(1, bars.size());
		assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) bars.get(0).getLayoutParams()).gravity);

		BOFHelper.hideActivityCircle();
		idle();
		assertEquals(0, shown(main, ProgressBar.class).size());
	}

	@Test
	public void tapSignalIsCentredOnTheTapAnimatedThenRemoved() {
		Main main = Robolectric.setupActivity(Main.class);
		BOFHelper.showTapSignal(200, 300, 1.5f);
		// This runs just the first posted task, so the image can be checked before the later work
		// removes it.
		shadowOf(Looper.getMainLooper()).runOneTask();
		List<ImageView> taps = shown(main, ImageView.class);
		assertEquals(1, taps.size());
		FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) taps.get(0).getLayoutParams();
		// select.png is 64x64, so 96x96 at 1.5.
		assertEquals(152, param.leftMargin);
		assertEquals(252, param.topMargin);
		assertNotNull(taps.get(0).getAnimation());

		idle();
		assertEquals(0, shown(main, ImageView.class).size());
	}

	@Test
	public void dataPathCopiesAnAssetFolderAndAnswersForTheApp() {
		Main main = Robolectric.setupActivity(Main.class);
		// SD/UI holds a folder, not files: it can't be copied.
		assertEquals("SD/UI", BOFHelper.setUpDataPath("SD/UI"));
		// A folder of files is copied under getFilesDir, and its absolute path is returned for the
		// app to use.
		String path = BOFHelper.setUpDataPath("SD/UI/CCB");
		assertEquals(new File(main.getFilesDir(), "SD/UI/CCB").getAbsolutePath(), path);
		assertTrue(new File(path, "select.png").length() > 0);
		assertEquals("1.0", BOFHelper.getVersion());
	}
}
