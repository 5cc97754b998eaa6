/*
 * Declares two public string constants shared across classes.
 */
package ralvaVio;

public class AdConstants {
    public static final String MEDIATION = "mediation";
    public static final String MISC = "misc";
}
