/*
 * Holds the name shown for one group header row of the city list.
 */
package com.didi.sdk.business.core.sfc.selectcity.model.appcontext

data class CityHeaderModel(val name: String?)
