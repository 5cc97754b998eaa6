/*
 * Holds one queued report, with its content, its callback item and the time it was created, plus a
 * sequence number and an attempt count that EventReporter assigns and resets.
 */
package tortaTra;

class ReportEvent {

    /**
     * Zero means no sequence number yet; sendBatch then gives it the next number above maxSeq.
     */
    private long seq=0;

    private int retries = 0;

    private int time = BrasaNex.AppUtils.getCurrentTime();

    private String content;

    private lorsaLix.JsonItem callback;

    ReportEvent(String content,lorsaLix.JsonItem callback) {
        this.content = content;
        this.callback = callback;

    }

    long getSeq() {
        return seq;
    }

    void setSeq(long seq) {

        this.seq = seq;
    }

    int getTime() {
        return time;
    }


    String getContent() {
        return content;
    }

    public int getRetries() {
        return retries;
    }

    lorsaLix.JsonItem getCallback() {
        return callback;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }
}
