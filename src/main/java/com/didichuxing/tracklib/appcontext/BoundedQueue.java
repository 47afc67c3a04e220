/*
 * Keeps a first-in-first-out queue of non-null items capped at a fixed size. When full, offer
 * removes the oldest items from the head until there is room and hands each one to the optional
 * listener, while drainAll, poll and snapshot read items back in insertion order.
 */
package com.didichuxing.tracklib.appcontext;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * 线程不安全的队列实现，构造后，队列内可放置的元素数量便固定了，如果放入的元素数量超过
 * 队列容量则元素"偏移"，偏移掉的元素会调用EvictionListener处理
 *
 */
public class BoundedQueue<T> {

  // A size of zero or less leaves the queue without a bound.
  private int capacity = Integer.MAX_VALUE;

  private EvictionListener<T> listener;

  private Deque<T> queue;

  public interface EvictionListener<T> {

    void onEvicted(T object);

  }

  public BoundedQueue(int size) {
    this.queue = new LinkedList<>();
    if (size > 0) {
      this.capacity = size;
    }
  }

  public BoundedQueue(int size, EvictionListener<T> listener) {
    this(size);
    if (listener != null) {
      this.listener = listener;
    }
  }

  /**
   * For capacity 3 holding a, b, c, offering d evicts a and calls onEvicted(a) before d is added,
   * leaving b, c, d; a null argument is ignored.
   */
  public void offer(T obj) {
    if (obj == null) {
      return;
    }
    while (queue.size() >= capacity) {
      T evicted = queue.poll();
      if (listener != null) {
        listener.onEvicted(evicted);
      }
    }
    queue.add(obj);
    return;
  }

  /**
   * Stopping at the first null peek empties the whole queue, because offer never stores null.
   */
  public List<T> drainAll() {
    List<T> entires = new ArrayList<>(queue.size());
    while (queue.peek() != null) {
      entires.add(queue.poll());
    }
    return entires;
  }

  public T peek() {
    return queue.peek();
  }

  public T peekLast() {
    return queue.peekLast();
  }

  public T poll() {
    return queue.pollFirst();
  }

  public void clear() {
    queue.clear();
  }

  public List<T> snapshot() {
    return new ArrayList<>(queue);
  }

  public int size() {
    return queue.size();
  }
}
