package com.didi.sdk.business.core.sfc.home.model.events

import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent

/** Carries a GoTopEvent on EventBus: the order list scrolls back to its top. */
class GoTopEventHolder(val event: GoTopEvent = GoTopEvent())
