/*
 * Holds string constants named for four ad formats and four ad event kinds, all assigned once when
 * the class loads.
 */
package RenvaZa;

public class AdEvents {
    public static final String BANNER;
    public static final String INTERSTITIAL;
    public static final String VIDEO;
    public static final String NATIVE;

    public static final String REQUEST;
    public static final String CLICK;
    public static final String IMPRESSION;
    public static final String REVENUE;

    static {
        // Each final constant must be assigned exactly once in this block; no assignment reads
        // another, so their order does not matter.
        BANNER = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        NATIVE = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        INTERSTITIAL = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        VIDEO = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        REQUEST = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        CLICK = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        IMPRESSION = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        REVENUE = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }
}
