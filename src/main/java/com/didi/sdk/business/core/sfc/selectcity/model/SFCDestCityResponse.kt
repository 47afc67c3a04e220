/*
 * Holds the destination-city list as groups, each with an optional name and its cities as Address
 * objects; every part may be null.
 */
package com.didi.sdk.business.core.sfc.selectcity.model

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.foundation.net.BaseNetResponse

/** Destination cities grouped under a header name (for example an initial letter). */
class SFCDestCityResponse(val data: List<Group>? = null) : BaseNetResponse() {
    class Group(val name: String? = null, val cities: List<Address>? = null)
}
