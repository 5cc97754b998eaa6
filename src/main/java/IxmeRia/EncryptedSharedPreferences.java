/*
 * Holds the scheme enums of the encrypted store. Only the value scheme maps to a Tink key
 * template.
 */
package IxmeRia;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

// the schemes of the encrypted store
public class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM;

        public KeyTemplate getKeyTemplate() {
            // Each call asks Tink's AesGcmKeyManager for its standard AES-256-GCM template.
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }
}
