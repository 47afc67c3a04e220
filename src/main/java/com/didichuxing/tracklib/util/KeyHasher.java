/*
 * Turns a key into the lowercase hex of its UTF-8 MD5 digest: 16 bytes at two digits each give 32
 * characters, and a byte of -1 prints as ff. A null key throws at getBytes.
 */
package com.didichuxing.tracklib.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 存储 key 的 MD5
 */
public class KeyHasher {

    public static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the key comes back unhashed.
            return key;
        }
    }
}
