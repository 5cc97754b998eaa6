/*
 * Callback invoked once an operation has finished, carrying no result.
 */
package MelveVik;

public interface Callback {
    void onComplete();
}
