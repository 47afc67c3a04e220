/*
 * Declares voice playback: play queues data with a priority and returns the id that cancel takes.
 */
package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 语音播报服务：播放 16kHz 单声道 16 位 PCM 语音
 */
public interface TTServiceProvider {

    /** @return 播报任务 id，用于 cancel */
    int play(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo);

    void cancel(int taskId);

    /**
     * Higher values play first, so HIGH goes ahead of queued LOW and NORMAL tasks.
     */
    @IntDef({Priority.LOW, Priority.NORMAL, Priority.HIGH})
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
        int LOW = 0;
        int NORMAL = 1;
        int HIGH = 2;
    }

    interface Listener {
        void onStart(int taskId);

        /** canceled 为 true 表示播报被取消 */
        void onEnd(int taskId, boolean canceled);
    }
}
