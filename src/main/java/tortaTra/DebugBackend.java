/*
 * Reporter that queues each report in an EventDispatcher and ignores the flush flag. Pause, flush
 * and reset all call sendMessage(1) on the dispatcher, while enable, resume and clear do nothing.
 */
package tortaTra;

/**
 * Reporter that queues events in an {@link EventDispatcher}, which uploads them in batches.
 */
class DebugBackend implements Reporter {

    private final EventDispatcher dispatcher = new EventDispatcher();

    DebugBackend() {
        // The dispatcher is initialized in the constructor, before any report can be queued.
        dispatcher.init();
    }

    @Override
    public void setEnabled(boolean readyToReport) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        dispatcher.sendMessage(1);
    }

    @Override
    public void report(String content, lorsaLix.JsonItem callback, boolean flush) {
        dispatcher.addEvent(content, callback);
    }

    @Override
    public void flush() {
        dispatcher.sendMessage(1);
    }

    @Override
    public void clear() {
    }

    @Override
    public void reset() {
        dispatcher.sendMessage(1);
    }
}
