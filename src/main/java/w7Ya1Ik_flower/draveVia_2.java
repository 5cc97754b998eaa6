package w7Ya1Ik_flower;

// the entry that receives attribution info
public class draveVia_2 {

    private static String key;
    private static boolean enabled;

    public static void brivaRex(String attributionKey, boolean flag) {
        key = attributionKey;
        enabled = flag;
    }
}
