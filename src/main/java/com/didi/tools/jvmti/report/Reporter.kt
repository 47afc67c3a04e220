/*
 * Contract for sending one event as a key plus a parameter map.
 */
package com.didi.tools.jvmti.report

interface Reporter {
    fun report(key: String, info: Map<String, Any>)
}
