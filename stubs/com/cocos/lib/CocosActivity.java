// Stand-in for the Cocos Creator engine's CocosActivity (the host engine, not rebuilt): a plain Activity.
package com.cocos.lib;

import android.app.Activity;

/**
 * An empty Activity in this stub, unlike Cocos Creator's CocosActivity, which sets up the engine's
 * rendering surface and game loop.
 */
public class CocosActivity extends Activity {
}
