// Stands in for Conceal's Crypto (it runs on an Android-only native library): AES-GCM from javax.crypto with the
// key chain's key and the entity name as associated data; the output is the 12-byte IV, then the ciphertext.
package com.facebook.crypto;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    private static final int IV_LENGTH = 12;

    private final SharedPrefsBackedKeyChain keyChain;

    /**
     * The native library argument is ignored in this stub, unlike Conceal, whose Crypto does its
     * work through that library.
     */
    public Crypto(SharedPrefsBackedKeyChain keyChain, SystemNativeCryptoLibrary nativeCryptoLibrary) {
        this.keyChain = keyChain;
    }

    public byte[] encrypt(byte[] plainText, Entity entity) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, iv, entity).doFinal(plainText);
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + cipherText.length);
        System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
        return out;
    }

    public byte[] decrypt(byte[] cipherText, Entity entity) throws GeneralSecurityException {
        if (cipherText.length < IV_LENGTH) {
            throw new GeneralSecurityException("cipher text too short");
        }
        return cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(cipherText, IV_LENGTH), entity)
                .doFinal(cipherText, IV_LENGTH, cipherText.length - IV_LENGTH);
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(entity.getBytes());
        return cipher;
    }
}
