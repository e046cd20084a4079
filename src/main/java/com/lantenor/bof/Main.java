/*
 * The main game activity, which loads the native "game" library and wires the store helpers, MM
 * billing and analytics on creation. The analytics channel ID is the manifest's CHANNEL meta-data
 * plus the channel element of mmiap.xml. Resume and pause are forwarded to TalkingData, and resume
 * also reports Facebook app activation. Back asks for confirmation and then kills the process.
 * Activity results go to GPStoreHelper first.
 */
package com.lantenor.bof;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.AppEventsLogger;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Main extends Cocos2dxActivity {

	static {
		// A static initializer runs when the class loads, so the library is present before any
		// StoreHelper native method is called.
		System.loadLibrary("game");
	}

	private static final String APP_ID = "YOUR_MM_APP_ID";
	private static final String APP_KEY = "YOUR_MM_APP_KEY";
	private static final String TALKING_DATA_CHANNEL_KEY = "CHANNEL";

	@Override
	protected void onDestroy() {
		GPStoreHelper.destroy();

		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registering here runs on the UI thread, so the StoreHandler created in
		// StoreHelper.setMainActivity is bound to the main looper.
		BOFHelper.setDocumentPath(getFilesDir().getAbsolutePath());
		BOFHelper.setMainActivity(this);
		StoreHelper.setMainActivity(this);
		// Billing setup errors are printed and swallowed, so the activity still starts without MM
		// billing.
		try {

			// MM计费初始化
			Purchase.getInstance().setAppInfo(APP_ID, APP_KEY);
			Purchase.getInstance().init(this,
					MMStoreHelper.getStoreListener());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 获取Channel
		String channelID = ""; // manifest
		// A missing meta-data bundle raises an exception that is ignored; a missing key yields
		// null, which is cleared below.
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			channelID = bundle.getString(TALKING_DATA_CHANNEL_KEY);
		} catch (Exception e) {
		}
		if (channelID == null) {
			channelID = "";
		}
		// For example, CHANNEL "abc" with mmiap.xml channel "123" gives "abc123"; with neither,
		// the result is "".
		channelID += parseMMChannelID(); // MM
		
		// TalkingData统计
		TalkingDataGA.sPlatformType = 1;
		TalkingDataGA
				.init(this, BOFHelper.getTalkingDataAppKey(), channelID);
	}

	@Override
	protected void onResume() {
		super.onResume();

		TalkingDataGA.onResume(this);

		AppEventsLogger.activateApp(this, BOFHelper.getFackbookAppID());
	}

	@Override
	protected void onPause() {
		super.onPause();

		TalkingDataGA.onPause(this);
	}

	@Override
	public void onBackPressed() {
		AlertDialog ad = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.quit_title))
				.setMessage(getResources().getString(R.string.quit_content))
				.setPositiveButton(
						getResources().getString(R.string.quit_comfirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialogInterface, int i) {
								// Kills the app's own process at once instead of finishing the
								// activity; the negative button just closes the dialog.
								android.os.Process
										.killProcess(android.os.Process.myPid());
							}
						})
				.setNegativeButton(
						getResources().getString(R.string.quit_cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialogInterface, int i) {
							}
						}).create();
		ad.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Forwarded before super so the Google Play helper sees the result first.
		GPStoreHelper.handleActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Pull-parses the mmiap.xml resource and returns the text of the channel element. Each channel
	 * element overwrites the previous one, so the last one wins. The result is "" if there is none
	 * or parsing fails.
	 */
	private String parseMMChannelID() {
		String channelID = "";
		InputStream input = this.getClass().getClassLoader()
				.getResourceAsStream("mmiap.xml");
		InputStreamReader reader = new InputStreamReader(input);
		// 获得pull解析器工厂类，调用newInstance()返回一个解析工厂类对象
		XmlPullParserFactory factory;
		try {
			factory = XmlPullParserFactory.newInstance();

			// 调用factory对象的newPullParser()方法获得pull解析对象
			XmlPullParser xmlPullParser = factory.newPullParser();

			// 将内容读到pull解析对象中
			xmlPullParser.setInput(reader);

			// 获得该pull解析的事件
			int eventCode = xmlPullParser.getEventType();

			// 事件类型为文档结束类型时，跳出循环
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
				case XmlPullParser.START_TAG:
					// 获得当前pull解析出来的元素的名称，并判断是否为channel
					String startTag = xmlPullParser.getName();
					if (null != startTag && startTag.equals("channel")) {
						// nextText returns the element's text and moves the parser to its end tag.
						channelID = xmlPullParser.nextText();
					}
					break;
				}
				// 调用下一个解析事件的方法，并将该方法的返回值赋给循环
				eventCode = xmlPullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Close errors are ignored, since the channel value is already set.
				reader.close();
			} catch (IOException e) {
			}
		}
		return channelID;
	}
}
