package dalriLia;

import galvoRio.ConfigStore;

/**
 * Remote config values for the new protocol; hands on to {@link ConfigStore}.
 */
public class JalbeZo_2 {

    private static final JalbeZo_2 INSTANCE = new JalbeZo_2();

    public static JalbeZo_2 ibOrhD0_flower() {
        return INSTANCE;
    }

    public boolean getEnableFunc(String name) {
        return ConfigStore.getInstance().getEnableFunc(name);
    }

    public boolean getBooleanValue(String name, boolean defaultVal) {
        return ConfigStore.getInstance().getBooleanValue(name, defaultVal);
    }

    public float getNumberValue(String name, float defaultVal) {
        return ConfigStore.getInstance().getNumberValue(name, defaultVal);
    }

    public String getStringValue(String name, String defaultVal) {
        return ConfigStore.getInstance().getStringValue(name, defaultVal);
    }

    public float NvKsYMx_flower() {
        return ConfigStore.getInstance().getSampleRate();
    }

    public txsXjiT_flower.JalbeZo_2.beldaRen_2 EnCeGZ8_flower() {
        txsXjiT_flower.JalbeZo_2.ralvaVio_2 config = ConfigStore.getInstance().getConfig();
        if (config == null) {
            return null;
        }
        txsXjiT_flower.JalbeZo_2.beldaRen_2 entire = new txsXjiT_flower.JalbeZo_2.beldaRen_2();
        entire.N2yOvsr_flower = config;
        return entire;
    }
}
