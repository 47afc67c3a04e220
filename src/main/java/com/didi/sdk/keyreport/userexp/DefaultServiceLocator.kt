/*
 * Builds the participation repository from a PoiMapService client that NetworkParameter's RPC
 * factory creates for a fixed base URL. UserParticipationServiceLocator.instance() uses this
 * locator by default.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.PoiMapService
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

class DefaultServiceLocator : UserParticipationServiceLocator() {
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val poiMapService = NetworkParameter.getRpcService(context, PoiMapService::class.java, "https://map-poi.example")
        // A new repository is returned on every call.
        return UserEXPRepository(poiMapService)
    }

}
