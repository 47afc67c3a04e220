/*
 * Builds executor tuning settings from hard-coded defaults, a remote Apollo toggle, or a private
 * SharedPreferences file. saveConfig2Sp pulls the remote values through getConfigFromApollo and
 * persists them, and getConfigFromSp later reads them back. Both readers return getDefaultConfig
 * on any exception. The preference read defaults equal those values, so an empty file gives the
 * default config until saveConfig2Sp has run.
 */
package com.didi.sdk.the_one_executors.config

import android.content.Context
import com.didi.sdk.the_one_executors.log.ExecutorLogger
import com.didichuxing.apollo.sdk.ApolloClient

object ConfigManager {

    // sp key
    const val SP_CONFIG_NAME = "the_one_executors_config"
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    /**
     * Fallback values in constructor order: cpuCoreOpt -1, ioMaxSize 128, cpuCacheSize 128,
     * keepAliveTime 15 * 1000 = 15000, trace false, then -1 for cpuPriority, ioPriority and
     * strategy.
     */
    fun getDefaultConfig(): ExecutorConfig {
        return ExecutorConfig(
            -1,
            128,
            128,
            15 * 1000L,
            false,
            -1,
            -1,
            -1
        )
    }

    fun getConfigFromApollo(): ExecutorConfig {
        try {
            val toggle = ApolloClient.getToggle(SP_CONFIG_NAME)
            // A toggle that does not allow this client skips straight to the defaults.
            if (toggle.allow()) {
                val experiment = toggle.config()
                val cpuCoreOpt = experiment.getParam(KEY_CPU_CORE_OPT, -1)
                // These remote parameter names differ from the SharedPreferences keys for the same
                // fields; only cpuCoreOpt, trace and strategy use one key in both places.
                val ioMaxSize = experiment.getParam("ioMaxSize", 128)
                val cpuCacheSize = experiment.getParam("cpuCacheSize", 128)
                val keepAliveTime = experiment.getParam("keepAliveTime", 15 * 1000L)
                val trace = experiment.getParam(KEY_TRACE, 0)
                val cpuPriority = experiment.getParam("cpuPriority", -1)
                val ioPriority = experiment.getParam("ioPriority", -1)
                val strategy = experiment.getParam(KEY_STRATEGY, -1)

                // trace arrives as a number: 0 gives false, while null or any other value, such as
                // 1, gives true.
                return ExecutorConfig(cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAliveTime, trace == null || trace != 0, cpuPriority, ioPriority, strategy)
            }
        } catch (e: Exception) {
            ExecutorLogger.e("Apollo getConfig error: ${e.message}")
        }
        return getDefaultConfig()
    }

    fun saveConfig2Sp(context: Context) {
        val config = getConfigFromApollo()
        ExecutorLogger.d("save to sp : $config")
        val edit = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit()
        edit.putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
        edit.putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
        edit.putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
        edit.putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
        edit.putBoolean(KEY_TRACE, config.trace)
        edit.putInt(KEY_CPU_P, config.cpuPriority)
        edit.putInt(KEY_IO_P, config.ioPriority)
        edit.putInt(KEY_STRATEGY, config.strategy)
        // apply updates the in-memory preferences at once but writes the file in the background.
        edit.apply()
    }

    fun getConfigFromSp(context: Context): ExecutorConfig {
        try {
            val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            val cpuCoreOpt = sp.getInt(KEY_CPU_CORE_OPT, -1)
            val ioMaxSize = sp.getInt(KEY_IO_MAX_SIZE, 128)
            val cpuCacheSize = sp.getInt(KEY_CPU_CACHE_SIZE, 128)
            val keepAliveTime = sp.getLong(KEY_KEEP_ALIVE_TIME, 15 * 1000L)
            val trace = sp.getBoolean(KEY_TRACE, false)
            val cpuPriority = sp.getInt(KEY_CPU_P, -1)
            val ioPriority = sp.getInt(KEY_IO_P, -1)
            val strategy = sp.getInt(KEY_STRATEGY, -1)
            val config = ExecutorConfig(cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAliveTime, trace, cpuPriority, ioPriority, strategy)
            ExecutorLogger.d("readFromSp: $config")
            return config
        } catch (e: Exception) {
            ExecutorLogger.e("getConfigSP failed ${e.message}")
        }
        return getDefaultConfig()
    }
}
