package tortaTra;

public interface Reporter {
    void setEnabled(boolean readyToReport);

    void onResume();

    void onPause();

    void report(String appCrashMsg, lorsaLix.ralvaVio_2 callback, boolean useHttp);

    void flush();

    void clear();

    void reset();
}
