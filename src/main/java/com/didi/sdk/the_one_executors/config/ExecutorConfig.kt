/*
 * Immutable set of executor settings; as a data class it compares and copies by all eight fields.
 */
package com.didi.sdk.the_one_executors.config

data class ExecutorConfig(
    val cpuCoreOpt: Int,
    val ioMaxSize: Int,
    val cpuCacheSize: Int,
    val keepAliveTime: Long,
    val trace: Boolean,
    val cpuPriority: Int,
    val ioPriority: Int,
    val strategy: Int
)
