/*
 * Pairs a poi with an optional action; isPending tells whether the action is still waiting, and
 * handle consumes it.
 */
package com.didi.sdk.map.common.base.poi.model;

import com.sdk.poibase.model.RpcPoi;

/**
 * 选中的 poi 和镜头到位后待执行的动作
 */
public class PoiInfo {
    private final RpcPoi rpcPoi;
    private Runnable pendingAction;

    public PoiInfo(RpcPoi rpcPoi, Runnable pendingAction) {
        this.rpcPoi = rpcPoi;
        this.pendingAction = pendingAction;
    }

    public RpcPoi getRpcPoi() {
        return rpcPoi;
    }

    public boolean isPending() {
        return pendingAction != null;
    }

    public void handle() {
        Runnable action = pendingAction;
        // Cleared before running, so the action runs at most once; call handle only while
        // isPending is true.
        pendingAction = null;
        action.run();
    }
}
