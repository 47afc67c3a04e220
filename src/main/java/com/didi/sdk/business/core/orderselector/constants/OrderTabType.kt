package com.didi.sdk.business.core.orderselector.constants

enum class OrderTabType {
    HH_SELECTOR
}
