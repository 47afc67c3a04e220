// Stand-in for the kuaidadi dss value cipher: reversible Base64 of the UTF-8 text, null stays null.
package com.kuaidadi.dss;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ValueCipher {

    public static String encrypt(String plain) {
        return plain == null ? null : Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            return new String(Base64.getDecoder().decode(stored), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
