/*
 * Empty class holding one empty nested class; neither declares any members.
 */
package txsXjiT_flower;

public class eacFqmu_flower_2 {

    public static class RenvaZa_2 {
    }
}
