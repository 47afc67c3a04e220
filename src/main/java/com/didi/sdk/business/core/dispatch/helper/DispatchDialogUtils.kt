/*
 * Turns dispatch push data into dialogs and shows them. getDmcHookInfo parses the JSON string in a
 * DMC message body into DispatchDmcData.ExceptionInfo and converts it to a DialogInfo.
 * showCommonDialog takes such a DialogInfo, requires a title, fills in a default button if needed
 * and passes it to DialogHelper. showEnvelopeDialog wraps pop info in a new DispatchPopFragment
 * and hands it to PopDialogManager. The two dialog paths are independent and share no state.
 */
package com.didi.sdk.business.core.dispatch.helper

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.DialogHelper
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.api.push.message.DmcMessage
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.DispatchPopFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.PopDialogManager
import com.didi.sdk.util.collection.CollectionUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * 派单弹窗辅助类
 */
object DispatchDialogUtils {

    /**
     * 解析Dmc HookInfo为弹窗数据
     */
    fun getDmcHookInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogInfo? {
        // Stays null unless parsing succeeds, so callers get null both for an empty body JSON and
        // for malformed JSON.
        var info: DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.body.json)) {
                val gson = Gson()
                val exceptionInfo = gson.fromJson(dmcMsg.body?.json, DispatchDmcData.ExceptionInfo::class.java)
                info = exceptionInfo.toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here: the failure is logged and null is returned,
            // while any other exception propagates to the caller.
            SdkLogger.instance().error("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return info
    }

    /**
     * 显示通用弹窗
     */
    fun showCommonDialog(context: Context, hookInfo: DialogInfo?) {

        hookInfo?.run {
            // A dialog with an empty title is dropped silently and nothing is shown.
            if (TextUtils.isEmpty(title)) return
            // With an empty button list the dialog gets exactly one highlighted button labelled
            // from R.string.hh_dispatch_know.
            if (CollectionUtils.isEmpty(button)) {
                // 当按钮为空时,生成一个默认的【我知道了】按钮
                val btnInfo = DialogButtonInfo().apply {
                    text = context.getString(R.string.hh_dispatch_know)
                    is_highlight = true
                    type = 2
                }
                val buttonList: MutableList<DialogButtonInfo> = ArrayList()
                buttonList.add(btnInfo)
                // This assigns to the passed-in hookInfo itself, so the caller's DialogInfo keeps
                // the default button after this call.
                button = buttonList
            }
            // Inside run, this is the non-null hookInfo, including any default button added above.
            DialogHelper.instance().showCommonDialog(context, this)
        }
    }

    /**
     * 显示红包弹窗
     */
    fun showEnvelopeDialog(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        // 无弹窗数据或内容为空时跳过
        if (popInfo != null && !TextUtils.isEmpty(popInfo.content)) {
            // Each call builds a new DispatchPopFragment from the given context and popInfo.
            PopDialogManager.instance().show(supportFragmentManager, DispatchPopFragment(context, popInfo), 0)
        }
    }
}
