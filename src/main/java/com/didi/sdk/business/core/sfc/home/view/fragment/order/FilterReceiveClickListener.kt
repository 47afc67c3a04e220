/*
 * Turns a receive click on SFCFilterLayout into a GoTopEvent posted on the default EventBus, where
 * every subscriber registered on that bus receives it.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import org.greenrobot.eventbus.EventBus

class FilterReceiveClickListener : SFCFilterLayout.OnItemClickListener {
    override fun onReceiveClick() {
        EventBus.getDefault().post(GoTopEvent())
    }
}
