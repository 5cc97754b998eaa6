package txsXjiT_flower;

/**
 * The server's time answer: an error text (empty when fine) and the time in seconds.
 */
public class draveVia_2 {
    public String z3Bkgf8_flower;
    public JalbeZo_2 data;

    public static class JalbeZo_2 {
        public int time;
    }
}
