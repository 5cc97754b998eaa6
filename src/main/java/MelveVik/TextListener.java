/*
 * Callback that receives a plain text payload.
 */
package MelveVik;

public interface TextListener {
    void onText(String text);
}
