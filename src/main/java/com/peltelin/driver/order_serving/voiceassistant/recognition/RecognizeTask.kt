/*
 * Contract for cancelling, setting up and releasing a task; init returns a RecognizeTask, so calls
 * can chain.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface RecognizeTask {
    fun cancelRecognizeTask(needCallback: Boolean)
    fun init(): RecognizeTask
    fun release()
}
