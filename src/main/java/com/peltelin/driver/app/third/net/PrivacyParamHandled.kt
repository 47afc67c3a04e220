/*
 * Either part may be null, as may each list inside Fields; both parts use the same Fields shape.
 */
package com.peltelin.driver.app.third.net

/**
 * One URL's privacy rule: the params and headers to drop, and those to add.
 */
data class PrivacyParamHandled(val data: Fields?, val addData: Fields?) {
    data class Fields(val params: List<String>?, val headers: List<String>?)
}
