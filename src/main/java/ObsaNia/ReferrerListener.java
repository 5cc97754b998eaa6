/*
 * Callback that receives the install referrer string once ReferrerTracker has stored it.
 */
package ObsaNia;

public interface ReferrerListener {
    void onReferrer(String referrer);
}
