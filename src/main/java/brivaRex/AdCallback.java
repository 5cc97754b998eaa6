/*
 * Declares six callbacks for the stages of an ad's life, each given a placement id.
 */
package brivaRex;

public interface AdCallback {
    void onAdClosed(String placeId);

    void onAdShowed(String placeId);

    void onAdClicked(String placeId);

    void onAdLoaded(String placeId);

    void onAdRewarded(String placeId);

    void onAdFailed(String placeId);
}
