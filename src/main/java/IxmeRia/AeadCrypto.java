/*
 * Wraps a Tink AEAD primitive in a lazily created process-wide singleton that turns strings into
 * Base64 ciphertext and back. The constructor registers Tink and gets a master key alias from
 * MasterKeys. It then loads, or creates, an AES256-GCM keyset held in shared preferences, with
 * preference names ending in the app's package name and the keyset protected by that master key.
 * encrypted and decrypted must receive matching associated data, or decryption fails with
 * GeneralSecurityException.
 */
package IxmeRia;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/** Encrypts and decrypts strings with a Tink AEAD whose keyset is kept in shared preferences. */
@RequiresApi(api = Build.VERSION_CODES.M)
public class AeadCrypto {

    private static final String STRING_CONSTANT_A = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},"");
    private static final String STRING_CONSTANT_B = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},"");
    private static AeadCrypto instance;

    private final String packageName;

    private final Aead aead;

    /**
     * Synchronized so that concurrent first calls build one instance. The first caller's context
     * fixes the package name used for the keyset, and if the constructor throws, instance stays
     * null and the next call tries again.
     */
    public static synchronized AeadCrypto getInstance(Context context) throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new AeadCrypto(context);
        }
        return instance;
    }

    private AeadCrypto(Context context) throws GeneralSecurityException, IOException {
        // Registration must happen before AeadFactory can resolve the keyset into an Aead.
        TinkConfig.register();
        this.packageName = context.getPackageName();
        String handle = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        EncryptedSharedPreferences.PrefKeyEncryptionScheme algorithm = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
        // The manager reads the keyset from the named preference, or generates one from the
        // AES256_GCM template when none is stored, and wraps it with the master key that the URI
        // points to.
        this.aead = AeadFactory.getPrimitive(new AndroidKeysetManager.Builder().withKeyTemplate(EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM.getKeyTemplate()).withSharedPref(context, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},"") + context.getPackageName(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},"") + context.getPackageName()).withMasterKeyUri(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},"") + handle).build().getKeysetHandle());
    }

    public String encrypted(String plaintext, String associatedData)
            throws GeneralSecurityException {
        byte[] plaintextBytes = plaintext.getBytes(StandardCharsets.UTF_8);
        // Null and empty associated data both become null, so a value encrypted with "" decrypts
        // with null and the other way round.
        byte[] associatedDataBytes = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        byte[] ciphertextBytes = this.aead.encrypt(plaintextBytes, associatedDataBytes);
        return Base64.encode(ciphertextBytes);
    }

    public String decrypted(String ciphertext, String associatedData)
            throws GeneralSecurityException {
        // Expects the Base64 text produced by encrypted. Authentication failure surfaces below as
        // GeneralSecurityException.
        byte[] ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT);
        byte[] associatedDataBytes  = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        // decrypt throws when the ciphertext was altered, was made with another keyset, or was
        // bound to different associated data.
        ByteBuffer plaintextBuffer =
                ByteBuffer.wrap(this.aead.decrypt(ciphertextBytes, associatedDataBytes));
        return StandardCharsets.UTF_8.decode(plaintextBuffer).toString();
    }
}
