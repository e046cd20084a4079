package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: a plain Activity, since
 * Main calls nothing else of it.
 */
public class Cocos2dxActivity extends Activity {
}
