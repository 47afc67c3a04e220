/*
 * Relays three kinds of push message (travel cancelled, order cancelled, order paid) from
 * DiPushService to a shared set of OnTravelPushListener callbacks. Three push listeners, held as
 * fields, pass each model on to every registered callback. notifyTravelCancel delivers a travel
 * cancel the same way without a push. registerListener subscribes the push listeners, and
 * unregisterListener drops them once the set is empty.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object TravelPushManager {

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface OnTravelPushListener {
        fun onReceiveTravelCancel(model: TravelCancelModel) {}
        fun onReceiveOrderCancel(model: OrderCancelModel) {}
        fun onReceiveOrderPaid(model: OrderPaidModel) {}
    }
    /**
     * Backed by a ConcurrentHashMap, so adds and removes may come from any thread, and registering
     * the same listener twice keeps one entry.
     */
    private val travelPushListeners : MutableSet<OnTravelPushListener> = Collections.newSetFromMap(ConcurrentHashMap<OnTravelPushListener, Boolean>())

    fun notifyTravelCancel(model: TravelCancelModel){
        // Copying to a list first means callbacks that register or unregister during dispatch do
        // not change this pass.
        travelPushListeners.toList().forEach {
            it.onReceiveTravelCancel(model)
        }
    }

    /**
     * 注册监听器
     */
    fun registerListener(listener : OnTravelPushListener){
        val listeners = travelPushListeners
        listeners.add(listener)
        //注册订单被取消、订单支付成功、行程取消消息推送
        if (listeners.isNotEmpty()){
            DiPushService.getInstance().register(orderCancelledDiPushListener)
            DiPushService.getInstance().register(orderPayMsgDiPushListener)
            DiPushService.getInstance().register(travelCancelMsgDiPushListener)
        }
    }

    /**
     * 取消注册监听器
     */

    fun unregisterListener(listener : OnTravelPushListener){
        val listeners = travelPushListeners
        listeners.remove(listener)
        //取消监听器，如果所有监听器都取消，则取消所有订阅
        if (listeners.isEmpty()){
            DiPushService.getInstance().unregister(orderCancelledDiPushListener)
            DiPushService.getInstance().unregister(orderPayMsgDiPushListener)
            DiPushService.getInstance().unregister(travelCancelMsgDiPushListener)
        }
    }


    /**
     * Uses the same snapshot dispatch as notifyTravelCancel, for order cancellations.
     */
    private val orderCancelledDiPushListener = OrderCancelledDiPushListener { model: OrderCancelModel ->
        travelPushListeners.toList().forEach{
            it.onReceiveOrderCancel(model)
        }
    }

    private val orderPayMsgDiPushListener =  OrderPayMsgDiPushListener { model: OrderPaidModel ->
        travelPushListeners.toList().forEach {
            it.onReceiveOrderPaid(model)
        }
    }

    private val travelCancelMsgDiPushListener = TravelCancelMsgDiPushListener{ model: TravelCancelModel ->
        travelPushListeners.toList().forEach{
            it.onReceiveTravelCancel(model)
        }
    }
}
