// Stand-in for the kuaidadi dss value cipher: reversible Base64 of the UTF-8 text, null stays null.
package com.kuaidadi.dss.twohundredeightusyscuqhs;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class twohundredeightwvwgvhcjn_2 {

    public static String twohundredeightusyscuqhs(String plain) {
        return plain == null ? null : Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    public static String twohundredeightwvwgvhcjn(String stored) {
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
