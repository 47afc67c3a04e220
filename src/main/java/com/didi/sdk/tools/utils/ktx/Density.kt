package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.util.TypedValue

fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
