package txsXjiT_flower;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK config models, read by Gson (field names are the JSON keys).
 */
public class JalbeZo_2 {

    /** The SDK config; a null version means "no config". */
    public static class ralvaVio_2 {
        public String version;
        public Map<String, Map<String, String>> vp21bce_flower;
        public Map<String, List<RenvaZa_2>> RRMclmk_flower;
        public Map<String, List<RenvaZa_2>> bxfU06l_flower;
        public Map<String, Object> GcKg3VL_flower;
        public JalbeZo_3 oT87q0h_flower;
        public Map<String, String> dDox4uQ_flower;
        public Map<String, Object> wWw7LhY_flower;
        public eacFqmu_flower_2 xnCyWJM_flower;
    }

    public static class JalbeZo_3 {
        public float MgJAgEY_flower;
    }

    /** One SDK-priority entry, passed on as it came. */
    public static class RenvaZa_2 extends LinkedHashMap<String, Object> {
    }

    public static class beldaRen_2 {
        public ralvaVio_2 N2yOvsr_flower;
    }

    /** Product config: in-app and subscription products. */
    public static class eacFqmu_flower_2 {
        public List<draveVia_2> IIdRGkV_flower;
        public List<draveVia_2> l9O7JVi_flower;
    }

    public static class draveVia_2 {
        public String jnJJwhi_flower;
    }

    public static class dalneRex_2 {
    }
}
