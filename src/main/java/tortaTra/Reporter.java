package tortaTra;

public interface Reporter {
    void setEnabled(boolean readyToReport);

    void onResume();

    void onPause();

    void report(String appCrashMsg, lorsaLix.JsonItem callback, boolean useHttp);

    void flush();

    void clear();

    void reset();
}
