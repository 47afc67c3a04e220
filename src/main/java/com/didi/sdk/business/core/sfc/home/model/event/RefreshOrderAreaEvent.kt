package com.didi.sdk.business.core.sfc.home.model.event

/**
 * Empty class with no fields or methods; an instance carries only its type.
 */
class RefreshOrderAreaEvent {
}
