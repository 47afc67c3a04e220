/*
 * Adds one call to the shared recognition task contract that starts a run, accepting a nullable
 * process id and list.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface AssistantRecognizeTask : RecognizeTask {
    fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    )
}
