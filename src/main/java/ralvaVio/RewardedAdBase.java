/*
 * Abstract base for rewarded ads that counts shows per placement and reports the ad as limited
 * once a session or total cap is reached. The constructor loads totalCount from AppUtils storage
 * under the prefix plus placementId, and every change to it is saved again. sessionCount lives
 * only in memory. Subclasses supply isVideoReady and showVideoAd and call addShowCount after a
 * show; canShowAd needs a ready video and no limit hit.
 */
package ralvaVio;

import android.content.Context;
import android.util.Log;

import BrasaNex.AppUtils;

public abstract class RewardedAdBase {
	private final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
	private Context context;

	public RewardedAdBase(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
		// placementId is assigned first because storageKey reads it; a placement with no stored
		// count starts at 0.
		totalCount = AppUtils.getByKey(context, storageKey(), 0);
	}

	public abstract boolean isVideoReady();
	public abstract void showVideoAd(String tag);

	/**
	 * A limit of zero or less, including the default -1, turns that check off.
	 */
	private int totalLimit = -1;
	private int sessionLimit = -1;
	private int sessionCount = 0;
	private int totalCount = 0;
	private String placementId = "";
	private String extraInfo = "";
	private static String keyPrefix = "";
	static {
		keyPrefix = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
	}
	// Set the listener that will look for callbacks.
	private RewardedAdListener listener;
	public void setListener(RewardedAdListener listener) {
		this.listener = listener;
	}
	public RewardedAdListener getListener() {
		return listener;
	}
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
	public String getExtraInfo() { return extraInfo; }
	public RewardedAdListener getRewardedListener() { return listener; }

	private String storageKey() {
		return keyPrefix + placementId;
	}

	private void saveCount() {
		AppUtils.putAndCommitKey(context, storageKey(), totalCount);
	}

	/**
	 * With sessionLimit 3, a sessionCount of 3 gives true. Either the session cap or the total cap
	 * is enough.
	 */
	public boolean isLimited() {
		boolean totalInvalid = false;
		boolean sessionInvalid = false;
		if (sessionLimit > 0) {
			sessionInvalid = sessionCount >= sessionLimit;
		}
		if (totalLimit > 0) {
			totalInvalid = totalCount >= totalLimit;
		}
		boolean result = sessionInvalid || totalInvalid;
		Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId +
						JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + result +
						JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + sessionCount +
						JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + sessionLimit +
						JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + totalCount +
						JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + totalLimit
		);
		return result;
	}

	public boolean isNearLimit() {
		boolean totalInvalid = false;
		boolean sessionInvalid = false;
		if (sessionLimit > 0) {
			// Trips one show early: with sessionLimit 3, a count of 2 already reports near.
			sessionInvalid = sessionCount >= sessionLimit - 1;
		}
		if (totalLimit > 0) {
			totalInvalid = totalCount >= totalLimit - 1;
		}
		boolean result = sessionInvalid || totalInvalid;
		Log.v(TAG, placementId + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + result);
		return result;
	}

	/**
	 * Clears both counters and persists the zero total, so the next start reads 0.
	 */
	public void onNewDay() {
		sessionCount = 0;
		totalCount = 0;
		saveCount();
	}

	/**
	 * Not saved, since sessionCount is never stored.
	 */
	public void resetSessionCount() {
		sessionCount = 0;
	}

	public void setTotalLimit(int value) {
		this.totalLimit  = value;
	}
	public void setSessionLimit(int value) {
		this.sessionLimit = value;
	}



	/**
	 * Raises both counters and commits the total right away.
	 */
	protected void addShowCount() {
		sessionCount++;
		totalCount++;
		saveCount();
	}

	public boolean canShowAd() {
		return isVideoReady() && !isLimited();
	}

}
