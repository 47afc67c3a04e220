/*
 * Contract for a single-method logger that accepts one string message per call.
 */
package com.didi.drn.appcontext.logger

interface DrnLogger {

    fun log(msg: String)
}
