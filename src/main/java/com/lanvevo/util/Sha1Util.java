/*
 * Hashes a string's UTF-8 bytes with MessageDigest and writes the 20-byte digest as hex.
 */
package com.lanvevo.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of a string, used for the gesture password.
 */
public class Sha1Util {

    /**
     * UTF-8字节的SHA-1，40位小写十六进制。例如"abc"为a9993e364706816aba3e25717850c26c9cd0d89d。
     */
    public static String SHA1(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, so %02x prints two
                // digits; for example, byte -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide SHA-1 and UTF-8, so this path is not expected; it
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
