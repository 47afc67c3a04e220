/*
 * A namespace class holding IMultiItemType, the shape each panel list row implements.
 */
package com.didi.sdk.business.core.hotmap.mode

/**
 * 热力图面板
 */
class KFPanelInfo {

    /**
     * One row of a panel list; data is what the row shows.
     */
    interface IMultiItemType {
        val data: Any?
    }
}
