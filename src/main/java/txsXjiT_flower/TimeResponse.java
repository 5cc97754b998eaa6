/*
 * Gson target of the time reply; missing keys leave data null or time at 0.
 */
package txsXjiT_flower;

/**
 * The server's time answer: an error text (empty when fine) and the time in seconds.
 */
public class TimeResponse {
    public String z3Bkgf8_flower;
    public Data data;

    public static class Data {
        public int time;
    }
}
