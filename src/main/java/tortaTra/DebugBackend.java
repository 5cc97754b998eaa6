package tortaTra;

/**
 * Reporter that queues events in an {@link EventDispatcher}, which uploads them in batches.
 */
class DebugBackend implements Reporter {

    private final EventDispatcher d = new EventDispatcher();

    DebugBackend() {
        d.init();
    }

    @Override
    public void setEnabled(boolean readyToReport) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        d.sendMessage(1);
    }

    @Override
    public void report(String content, lorsaLix.JsonItem callback, boolean useHttp) {
        d.addEvent(content, callback);
    }

    @Override
    public void flush() {
        d.sendMessage(1);
    }

    @Override
    public void clear() {
    }

    @Override
    public void reset() {
        d.sendMessage(1);
    }
}
