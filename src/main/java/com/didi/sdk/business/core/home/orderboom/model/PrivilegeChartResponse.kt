package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 爆单时段图表
 */
class PrivilegeChartResponse : BaseNetResponse()
