/*
 * Plain Gson targets with public fields: Config is the top level and EntireConfig wraps one. Keys
 * missing from the JSON leave fields null, or 0 for the float in Sampling.
 */
package txsXjiT_flower;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK config models, read by Gson (field names are the JSON keys).
 */
public class SdkConfig {

    /** The SDK config; a null version means "no config". */
    public static class Config {
        public String version;
        public Map<String, Map<String, String>> vp21bce_flower;
        /**
         * Each list element is an SdkPriority, which is a LinkedHashMap, so Gson fills it with the
         * entry's keys in JSON order and with generic value types.
         */
        public Map<String, List<SdkPriority>> RRMclmk_flower;
        public Map<String, List<SdkPriority>> bxfU06l_flower;
        public Map<String, Object> GcKg3VL_flower;
        public Sampling oT87q0h_flower;
        public Map<String, String> dDox4uQ_flower;
        public Map<String, Object> wWw7LhY_flower;
        public ProductConfig xnCyWJM_flower;
    }

    public static class Sampling {
        public float MgJAgEY_flower;
    }

    /** One SDK-priority entry, passed on as it came. */
    public static class SdkPriority extends LinkedHashMap<String, Object> {
    }

    public static class EntireConfig {
        public Config N2yOvsr_flower;
    }

    /** Product config: in-app and subscription products. */
    public static class ProductConfig {
        public List<Product> IIdRGkV_flower;
        public List<Product> l9O7JVi_flower;
    }

    public static class Product {
        public String jnJJwhi_flower;
    }

    /**
     * Empty nested class with no fields.
     */
    public static class dalneRex_2 {
    }
}
