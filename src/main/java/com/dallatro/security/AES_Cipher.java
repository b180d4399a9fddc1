/*
 * Encrypts and decrypts strings with AES in CBC mode using a fixed key string. encrypt fits the
 * key to 16 characters, draws a fresh random IV, and returns the Base64 ciphertext and Base64 IV
 * joined by a colon; decrypt splits that same format apart. Both methods print any exception and
 * return null instead of throwing.
 */
package com.dallatro.security;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES_Cipher {

    private static String  SECRET_KEY   =  "YOUR_SECRET_KEY_";
    private static String  IV           =  "YOUR_IV_16_BYTES";

    private static String  CIPHER_NAME 	=  "AES/CBC/PKCS5PADDING";
    /**
     * Length in characters; it gives the 16 key bytes AES-128 needs when every key character is
     * one byte in UTF-8.
     */
    private static int     CIPHER_KEY_LEN = 16; // 128 bits


    /**
     * Encrypt data using AES Cipher (CBC) with 128 bit key
     *
     * @param data
     * - data to encrypt
     */
    public static String encrypt(String data) {

        String key = SECRET_KEY; // 128 bit key

        // Pad or truncate the key to exactly CIPHER_KEY_LEN characters
        String mKey="";
        try {
            // Fits the key to 16 characters: a 10-character key gets six "0" characters appended,
            // a 20-character key keeps its first 16, and a 16-character key is used as is.
            if (key.length() < CIPHER_KEY_LEN) {
                int numPad = CIPHER_KEY_LEN - key.length();

                for(int i = 0; i < numPad; i++){
                    key += "0"; //0 pad to len 16 bytes
                }
                mKey += key;

            }else if (key.length() > CIPHER_KEY_LEN) {

                mKey += key.substring(0, CIPHER_KEY_LEN); //truncate to 16 bytes
            }else {
                mKey += key;
            }
            // Only the byte length of IV is used here, to size a fresh random IV. CBC needs 16
            // bytes, and any other length makes init throw, which ends in the null return. Because
            // the IV is random, encrypting the same text twice gives different output.
            byte[] ivBytes = new byte[IV.getBytes("UTF-8").length];
            new SecureRandom().nextBytes(ivBytes);
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            SecretKeySpec newKey = new SecretKeySpec(mKey.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);
            // Output is ciphertext, a colon, then the IV, both Base64 without padding characters;
            // the colon cannot clash with either part because Base64 never emits it.
            return Base64.encodeToString(cipher.doFinal(data.getBytes()),Base64.NO_PADDING)+":"+Base64.encodeToString(ivBytes,Base64.NO_PADDING);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decrypt data using AES Cipher (CBC) with 128 bit key
     *
     * @param encryptedData
     * - data to Decrypt
     */
    public static String decrypt(String encryptedData) {
        try {
            // parts[0] is the ciphertext and parts[1] the IV, matching encrypt's output. Input
            // with no colon throws ArrayIndexOutOfBoundsException and null input throws
            // NullPointerException, both caught into the null return.
            String[] parts = encryptedData.split(":");
            IvParameterSpec iv = new IvParameterSpec(Base64.decode(parts[1], Base64.NO_PADDING));
            SecretKeySpec skeySpec = new SecretKeySpec(SECRET_KEY.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] decrypted = cipher.doFinal(Base64.decode(parts[0], Base64.NO_PADDING));
            return new String(decrypted);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
}
