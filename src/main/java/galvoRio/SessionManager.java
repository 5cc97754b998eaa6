/*
 * Keeps one shared in-memory Session.Info and answers token, expiry, user id and download queries
 * from it, returning 0, an empty string or null when store has not been called yet. store also
 * writes the user id to app storage only while no id is stored, so the first id written stays
 * until that entry is cleared.
 */
package galvoRio;

import android.text.TextUtils;

import com.appsflyer.AppContext;

import welraVio.Session;

public class SessionManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static SessionManager INSTANCE = new SessionManager();
    private Session.Info info;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    // Keeps the session and persists its user id once, if none is stored yet.
    public void store(Session.Info info) {
        try {
            // Assigned before the storage step, so if that step throws, for example on a null
            // account, this info is still held.
            this.info = info;
            if (TextUtils.isEmpty(BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ""))) {
                BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), info.account.userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Session.Info getInfo() {
        return this.info;
    }

    public long getExpireTime() {
        if (this.info != null) {
            return getInfo().expireTime;
        }
        return 0;
    }

    public String getToken() {
        if (this.info != null) {
            return getInfo().token;
        }
        return "";
    }

    // Falls back to the persisted user id when no session is held.
    public String getUserId() {
        Session.Info info = this.info;
        return info != null ? info.account.userId : BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    public Session.Download getDownload() {
        if (this.info == null || this.info.download == null) {
            return null;
        }
        return this.info.download;
    }
}
