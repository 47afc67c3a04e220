/*
 * Keeps integer start and end pairs in slots keyed by id, plus a default slot with id -1, and
 * tracks whether any were rewritten since the last expiry pass. expireUpTo sets the current slot,
 * expires every stored slot with an id at or below it and resets those above it; updateSlot and
 * updateDefaultSlot then write new times only into slots that are not expired, setting the changed
 * flag and lastTime. Nothing in the class adds entries to slots, which is package-visible.
 */
package com.didi.hawiinav.guide.appcontext;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class TimedSlotCache {
  static final int EXPIRED_VALUE = Integer.MIN_VALUE;
  private final SlotConfig config;
  volatile int currentSlot = -1;
  final Map<Integer, Slot> slots = new HashMap<>();
  private final Slot defaultSlot;
  private boolean changed;
  private long lastTime;

  /**
   * The default slot's start is durationSeconds when positive, else 60 times tollType, and its end
   * is lengthMeters; for example durationSeconds 0 and tollType 2 give start 120.
   */
  TimedSlotCache(SlotConfig config) {
    this.config = config;
    if (config.durationSeconds > 0) {
      defaultSlot = new Slot(
          -1,
          config.durationSeconds,
          config.lengthMeters);
    } else {
      defaultSlot = new Slot(
          -1,
          60 * config.tollType,
          config.lengthMeters);
    }
  }

  /**
   * 更新当前slot，将其及之前的slot置为失效
   */
  void expireUpTo(int slot) {
    // The changed flag is reset before the pass. With slot 3 and keys 2, 3 and 5, slots 2 and 3
    // get EXPIRED_VALUE in both fields while slot 5 is reset; null values are skipped and the
    // default slot is untouched.
    changed = false;
    this.currentSlot = slot;
    for(Map.Entry<Integer, Slot> entry : slots.entrySet()) {
      Slot value = entry.getValue();
      if (value == null) {
        continue;
      }
      // Slots above the current one are reset to 60 times tollType even when durationSeconds is
      // positive, unlike the default slot.
      if (entry.getKey() <= this.currentSlot) {
        value.startTime = value.endTime = EXPIRED_VALUE;
      } else {
        // 之后的slot恢复初始值
        value.update(
            60 * config.tollType,
            config.lengthMeters);
      }
    }
  }

  void clear() {
    slots.clear();
  }

  /**
   * Uses the constructor's rule, and since it overwrites both fields it also clears an expired
   * mark on the default slot.
   */
  void refreshDefaultSlot() {
    defaultSlot.update(
        config.durationSeconds > 0 ? config.durationSeconds : 60 * config.tollType,
        config.lengthMeters);
  }

  /**
   * Returns false for an absent or expired id without touching the change flag; an expired slot
   * becomes writable again only after an expireUpTo call with a smaller id resets it.
   */
  boolean updateSlot(int slotId, int startTime, int endTime) {
    Slot slot = slots.get(slotId);
    if (slot == null || slot.isExpired()) {
      return false;
    }
    markChanged();
    slot.startTime = startTime;
    slot.endTime = endTime;
    return true;
  }

  boolean updateDefaultSlot(int startTime, int endTime) {
    if (defaultSlot.isExpired()) {
      return false;
    }
    markChanged();
    defaultSlot.startTime = startTime;
    defaultSlot.endTime = endTime;
    return true;
  }

  public boolean isChanged() {
    return changed;
  }

  public long getLastTime() {
		return lastTime;
	}

	public Slot getDefaultSlot() {
    return defaultSlot;
  }

  public Slot getSlot(int slotId) {
    return slots.get(slotId);
  }

  /**
   * changed stays true until the next expireUpTo, while lastTime is refreshed on every successful
   * update.
   */
  private void markChanged() {
    if (!changed) {
      changed = true;
    }
    lastTime = HWSystem.currentTime();
  }

  public static class Slot {
    private final int slotId;
    private int startTime;
    private int endTime;

    Slot(int id, int startTime, int endTime) {
      this.slotId = id;
      this.startTime = startTime;
      this.endTime = endTime;
    }

    public void update(int startTime, int endTime) {
      this.startTime = startTime;
      this.endTime = endTime;
    }

    public boolean isExpired() {
      return startTime == EXPIRED_VALUE || endTime == EXPIRED_VALUE;
    }

    /**
     * Expired slots report 0 for both times instead of the marker value.
     */
    public int getStartTime() {
      if (isExpired()) {
        return 0;
      }
      return startTime;
    }

    public int getEndTime() {
      if (isExpired()) {
        return 0;
      }
      return endTime;
    }

    public int getSlotId() {
      return slotId;
    }
  }
}
