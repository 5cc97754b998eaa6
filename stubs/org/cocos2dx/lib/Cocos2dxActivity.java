// Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the host engine, not rebuilt): runs GL-thread tasks at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        // This stub runs the task at once on the calling thread, unlike Cocos2d-x, which queues it
        // for the GL thread.
        runnable.run();
    }
}
