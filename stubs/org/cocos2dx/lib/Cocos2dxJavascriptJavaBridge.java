// Stand-in for the Cocos2d-x engine's JavaScript entry (the host engine, not rebuilt): keeps each script it was given.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    public static final List<String> scripts = new ArrayList<>();

    public static int evalString(String script) {
        scripts.add(script);
        // This stub evaluates nothing and always returns 0, whereas Cocos2d-x runs the script in
        // its JavaScript engine.
        return 0;
    }
}
