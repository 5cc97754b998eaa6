package tortaTra;

class ReportEvent {

    private long seq=0;

    private int retries = 0;

    private int time = eacFqmu_flower_2.getCurrentTime();

    private String content;

    private lorsaLix.ralvaVio_2 callback;

    ReportEvent(String content,lorsaLix.ralvaVio_2 callback) {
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

    lorsaLix.ralvaVio_2 getCallback() {
        return callback;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }
}
