package com.quaravex.tools;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

/**
 * Wraps the Crypto library with a key chain backed by shared preferences and one fixed entity
 * name.
 */
public final class EncryptionHelper {

    // Instance of the Crypto library.
    private final Crypto crypto;

    // Entity with identifiable information about what is being encrypted.
    private final Entity cryptoEntity;

    public EncryptionHelper(Context context) {
        crypto = new Crypto(
                new SharedPrefsBackedKeyChain(context),
                new SystemNativeCryptoLibrary());
        // Encryption and decryption must use the same entity name, so changing it makes earlier
        // ciphertext undecryptable.
        cryptoEntity = new Entity("billetto");
    }

    /**
     * Encrypts a String
     *
     * @return Encrypted String, or an empty String on failure
     */
    public String encryptString(String original) {

        // Any failure, including a null input, yields an empty string instead of an exception, so
        // callers cannot tell failure from empty input.
        try {
            byte[] rawbytes = original.getBytes("UTF-8");
            byte[] cipherbytes = crypto.encrypt(rawbytes, cryptoEntity);
            // Base64 lets the cipher bytes be stored as text; DEFAULT may insert line breaks,
            // which decode accepts.
            return Base64.encodeToString(cipherbytes, Base64.DEFAULT);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Decrypts a String
     *
     * @return Decrypted String, or an empty String on failure
     */
    public String decryptString(String encrypted) {
        // Malformed Base64, a changed key or a changed entity all end here as an empty string.
        try {
            byte[] cipherbytes = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] plainbytes = crypto.decrypt(cipherbytes, cryptoEntity);
            return new String(plainbytes, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

}
