/*
 * A dialog fragment that fills a title, content and button label from a PopInfo and closes when
 * the button is tapped.
 */
package com.didi.sdk.business.core.dispatch.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/**
 * 派单红包弹窗
 */
class DispatchPopFragment(private val mContext: Context, private val popInfo: DispatchDmcData.PopInfo?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_dispatch_pop_fragment, container, false)
        // A null popInfo or a null field leaves the text empty rather than failing.
        view.findViewById<TextView>(R.id.hh_dispatch_pop_title).text = popInfo?.title
        view.findViewById<TextView>(R.id.hh_dispatch_pop_content).text = popInfo?.content
        view.findViewById<TextView>(R.id.hh_dispatch_pop_button).apply {
            // Only the button falls back to a localised default label when no button text is
            // given.
            text = popInfo?.buttonText ?: mContext.getString(R.string.hh_dispatch_know)
            // Dismissing is the only action wired here, and the tap reports nothing back to the
            // caller.
            setOnClickListener { dismiss() }
        }
        return view
    }
}
