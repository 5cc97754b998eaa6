/*
 * Gives a singleton view of the remote config. Every getter except getEntireConfig passes straight
 * to ConfigStore's singleton. getEntireConfig wraps the store's current Config in a new
 * EntireConfig on each call.
 */
package dalriLia;

import galvoRio.ConfigStore;

/**
 * Remote config values for the new protocol; hands on to {@link ConfigStore}.
 */
public class ConfigValues {

    private static final ConfigValues INSTANCE = new ConfigValues();

    public static ConfigValues getInstance() {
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

    public float getSampleRate() {
        return ConfigStore.getInstance().getSampleRate();
    }

    /**
     * The result is null while the store has no config. Otherwise each call gives a new wrapper
     * around the same Config object, so comparing two results by reference fails.
     */
    public txsXjiT_flower.SdkConfig.EntireConfig getEntireConfig() {
        txsXjiT_flower.SdkConfig.Config config = ConfigStore.getInstance().getConfig();
        if (config == null) {
            return null;
        }
        txsXjiT_flower.SdkConfig.EntireConfig entire = new txsXjiT_flower.SdkConfig.EntireConfig();
        entire.N2yOvsr_flower = config;
        return entire;
    }
}
