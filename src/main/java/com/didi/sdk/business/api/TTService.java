/*
 * Plays voice data through a single daemon thread, which starts when the class creates its
 * instance. play only enqueues a Task and returns its id. The player thread marks the task it
 * takes as playing, tells the playing listeners and the task's listener, streams the bytes, then
 * reports the end. cancel either flags the task that is playing, or removes a queued task and
 * reports it canceled without it ever starting.
 */
package com.didi.sdk.business.api;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 语音播报：任务按优先级（同级按先后）排队，由一个播放线程逐个经 AudioTrack 播放
 */
public class TTService implements TTServiceProvider {

    private static final int SAMPLE_RATE = 16000;
    /**
     * Bytes written per AudioTrack.write and the floor of the buffer size; cancel is checked once
     * per chunk.
     */
    private static final int CHUNK = 4096;
    private static final TTService INSTANCE = new TTService();

    /**
     * incrementAndGet makes the first id 1, and each later id is higher, which is what orders
     * tasks of equal priority.
     */
    private final AtomicInteger taskIds = new AtomicInteger();
    private final PriorityBlockingQueue<Task> queue = new PriorityBlockingQueue<>();
    /**
     * Written only by the player thread; cancel reads it to tell a playing task from a queued one.
     */
    private volatile Task playing;

    public static TTService getInstance() {
        return INSTANCE;
    }

    private TTService() {
        Thread player = new Thread(this::playLoop, "tts-player");
        player.setDaemon(true);
        player.start();
    }

    @Override
    public int play(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo) {
        Task task = new Task(taskIds.incrementAndGet(), voiceData, priority, listener);
        SdkLogger.getInstance().log("TTService", "play task=" + task.id + " msgId=" + msgId + " priority=" + priority + " ext=" + extInfo);
        queue.add(task);
        return task.id;
    }

    @Override
    public void cancel(int taskId) {
        Task current = playing;
        // A playing task is only flagged; the player thread notices at the next chunk and sends
        // onEnd with canceled true.
        if (current != null && current.id == taskId) {
            current.canceled = true;
            return;
        }
        // The queue's iterator is weakly consistent, so removing during iteration works. When
        // remove returns false, the player thread already took the task, and no onEnd is sent from
        // here.
        for (Task task : queue) {
            if (task.id == taskId && queue.remove(task)) {
                // Runs on the caller's thread, and onStart is never sent for such a task.
                task.listener.onEnd(taskId, true);
            }
        }
    }

    private void playLoop() {
        while (true) {
            Task task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                // An interrupt ends the player thread for good.
                return;
            }
            playing = task;
            notifyPlaying(true);
            task.listener.onStart(task.id);
            // The buffer is at least CHUNK bytes, or the platform minimum if that is larger.
            int bufferSize = Math.max(CHUNK, AudioTrack.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT));
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            try {
                track.play();
                // For example, 10000 bytes are written as 4096, 4096 and 1808; a cancel flag seen
                // before a write skips the rest.
                for (int off = 0; off < task.data.length && !task.canceled; off += CHUNK) {
                    track.write(task.data, off, Math.min(CHUNK, task.data.length - off));
                }
                track.stop();
            } catch (IllegalStateException e) {
                SdkLogger.getInstance().warn("TTService play failed: task=" + task.id, e);
            } finally {
                // Release runs whether playback succeeded or threw.
                track.release();
            }
            playing = null;
            notifyPlaying(false);
            task.listener.onEnd(task.id, task.canceled);
        }
    }

    private static class Task implements Comparable<Task> {
        final int id;
        final byte[] data;
        final int priority;
        final Listener listener;
        volatile boolean canceled;

        Task(int id, byte[] data, int priority, Listener listener) {
            this.id = id;
            this.data = data;
            this.priority = priority;
            this.listener = listener;
        }

        @Override
        public int compareTo(Task other) {
            // Higher priority sorts first, then lower id: HIGH 2 goes before NORMAL 1, and of two
            // NORMAL tasks, id 3 goes before id 5.
            return priority != other.priority ? Integer.compare(other.priority, priority) : Integer.compare(id, other.id);
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this list already exists
     * when the player thread first notifies.
     */
    private final CopyOnWriteArrayList<PlayingListener> playingListeners = new CopyOnWriteArrayList<>();

    public boolean isPlaying() {
        return playing != null;
    }

    public void addPlayingListener(PlayingListener listener) {
        // A listener already present is not added again.
        playingListeners.addIfAbsent(listener);
    }

    public void removePlayingListener(PlayingListener listener) {
        playingListeners.remove(listener);
    }

    private void notifyPlaying(boolean isPlaying) {
        for (PlayingListener l : playingListeners) {
            l.onPlayingChanged(isPlaying);
        }
    }

    public interface PlayingListener {
        void onPlayingChanged(boolean isPlaying);
    }
}
