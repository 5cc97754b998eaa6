package IxmeRia;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

// the schemes of the encrypted store
public class brivaRex_2 {

    public enum brivaRex_3 {
        iebUp8z_flower
    }

    public enum ralvaVio_2 {
        gAIK8tK_flower;

        public KeyTemplate getKeyTemplate() {
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }
}
