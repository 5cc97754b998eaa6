/*
 * Contract for a reporter that follows app resume and pause and queues content until flushed.
 */
package tortaTra;

public interface Reporter {
    void setEnabled(boolean readyToReport);

    void onResume();

    void onPause();

    void report(String content, lorsaLix.JsonItem callback, boolean flush);

    void flush();

    void clear();

    void reset();
}
