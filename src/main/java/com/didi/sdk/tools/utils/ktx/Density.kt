/*
 * Converts a dp value to pixels by delegating to dpToPxFloat.
 */
package com.didi.sdk.tools.utils.ktx

import com.kf.universal.pay.onecar.util.dpToPxFloat

fun Float.dpToPx(): Float = dpToPxFloat()
