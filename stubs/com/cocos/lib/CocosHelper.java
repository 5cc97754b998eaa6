// Stand-in for the Cocos Creator engine's CocosHelper (the host engine, not rebuilt): runs the task at once.
package com.cocos.lib;

public class CocosHelper {

    public static void runOnGameThread(Runnable runnable) {
        // This stub runs the task at once on the calling thread, unlike Cocos Creator, which
        // queues it to run later on the game thread.
        runnable.run();
    }
}
