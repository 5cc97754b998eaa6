/*
 * Lays a full-size black view over a content group and later removes it. The single shared
 * instance remembers the activity, the group and the view from show, and hide uses them. The cover
 * is added last, so it draws above the children already in the group.
 */
package zalraTo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

// covers the game's view from the first resumed activity until the game says it is ready
public class ContentCover {

    private static final ContentCover instance = new ContentCover();

    private Activity activity;
    private ViewGroup content;
    private View cover;

    public static ContentCover getInstance() {
        return instance;
    }

    public void show(Activity activity, ViewGroup content) {
        this.activity = activity;
        this.content = content;
        cover = new View(activity);
        cover.setBackgroundColor(Color.BLACK);
        content.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (activity == null || cover == null) {
            return;
        }
        // The view is kept in a local and the field cleared before posting, so a second hide
        // returns early and the view is removed only once.
        final View view = cover;
        cover = null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The removal runs on the UI thread, so hide can be called from any thread.
                content.removeView(view);
            }
        });
    }
}
