// Stand-in for the Cocos Creator engine's JavaScript entry (the host engine, not rebuilt):
// keeps each script it was given, so that a test can read what reached the game.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge {

    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String script) {
        // This stub only keeps the script, whereas Cocos Creator evaluates it in the game's
        // JavaScript engine.
        scripts.add(script);
    }
}
