/*
 * Holds a slot's duration in seconds, length in meters and toll type, all zero by default.
 */
package com.didi.hawiinav.guide.appcontext;

public class SlotConfig {
  public int durationSeconds;
  public int lengthMeters;
  public int tollType;
}
