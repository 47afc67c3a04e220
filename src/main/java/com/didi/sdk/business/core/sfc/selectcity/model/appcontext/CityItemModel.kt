/*
 * Wraps one city Address as the data of a city row.
 */
package com.didi.sdk.business.core.sfc.selectcity.model.appcontext

import com.didi.sdk.business.core.sfc.home.model.Address

data class CityItemModel(val address: Address?)
