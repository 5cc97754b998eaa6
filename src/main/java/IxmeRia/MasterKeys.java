/*
 * Creates or reuses an AES key in the Android keystore and returns its alias. Callers then refer
 * to the key by name and never handle the key material.
 */
package IxmeRia;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

// the master key kept in the Android keystore
public class MasterKeys {

    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";

    /**
     * Encrypt and decrypt purpose, GCM mode, no padding, 256-bit key, stored under the alias
     * "master_key".
     */
    public static final KeyGenParameterSpec AES256_GCM_SPEC = new KeyGenParameterSpec.Builder(
            "master_key", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    public static String getOrCreate(KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        // AndroidKeyStore must be loaded, with a null parameter, before it can be queried.
        keyStore.load(null);
        // A key is generated only when the alias is absent, so repeated calls return the same
        // alias and never replace an existing key.
        if (!keyStore.containsAlias(spec.getKeystoreAlias())) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
            generator.init(spec);
            generator.generateKey();
        }
        return spec.getKeystoreAlias();
    }
}
