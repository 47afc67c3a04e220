// Stand-in for the map engine's system helpers: the clock.
package com.didi.hawaii.utils;

public final class HWSystem {
  public static long currentTime() {
    return System.currentTimeMillis();
  }
}
