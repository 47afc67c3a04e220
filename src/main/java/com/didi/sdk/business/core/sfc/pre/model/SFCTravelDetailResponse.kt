/*
 * Network response carrying only the fields that BaseNetResponse defines.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

class SFCTravelDetailResponse : BaseNetResponse()
