/*
 * Declares a callback with one no-argument method, onReport, for implementers.
 */
package com.didi.sdk.business.core.locationreport.api.appcontext

interface IReportListener {

    fun onReport()
}
