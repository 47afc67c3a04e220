/*
 * Sends analytics events through Omega.trackEvent and holds the event key and parameter names used
 * for JVMTI state and ability-coverage reports.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {

    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    /**
     * Always sends under the private REPORT_KEY, so callers of this one-argument form cannot
     * choose the event name.
     */
    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }

    /**
     * Report state param start
     */
    const val JVMTI_STATE = "jvmti_state"

    const val ERROR = "error"
    const val INFO = "info"
    const val DISABLE = "disable"
    const val ENABLE = "enable"

    /**
     * Report state param end
     */

    /**
     * APM report start
     */
    private const val REPORT_KEY = "tech_jvmti_apm"

    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    /**
     * APM report end
     */
}
