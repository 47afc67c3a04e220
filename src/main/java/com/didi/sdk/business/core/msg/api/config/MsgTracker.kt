package com.didi.sdk.business.core.msg.api.config

object MsgTracker {

    /**
     * Tracks message-centre events for the host.
     */
    interface ITrackerDelegate
}
