package com.didi.sdk.business.core.msg.api.config

/**
 * Business functions the host hands to the message centre.
 */
interface IBusinessFunction
