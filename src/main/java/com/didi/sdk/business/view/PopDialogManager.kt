/*
 * Queues dialog requests and shows the highest-priority one whenever none is showing. A
 * FragmentManager lifecycle callback watches the shown dialog. When that dialog is destroyed, the
 * callback clears showing and pulls the next request, so the queue drains one dialog at a time.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows pop-up dialogs one at a time: a dialog asked for while another is showing waits, and the
 * waiting one of highest priority shows when the current one is gone.
 */
class PopDialogManager private constructor() {

    private class Pending(val manager: FragmentManager, val dialog: DialogFragment, val priority: Int)

    private val waiting = mutableListOf<Pending>()
    private var showing: DialogFragment? = null

    fun show(manager: FragmentManager, dialog: DialogFragment, priority: Int) {
        waiting.add(Pending(manager, dialog, priority))
        if (showing == null) showNext()
    }

    private fun showNext() {
        // Ties go to the earliest queued, since maxByOrNull keeps the first maximum. For example,
        // with priorities 1 then 5 queued, the 5 shows first.
        val next = waiting.maxByOrNull { it.priority } ?: return
        waiting.remove(next)
        showing = next.dialog
        next.manager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // Callbacks fire for every fragment of this manager, so all fragments other than
                // this dialog are ignored.
                if (f !== next.dialog) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                showing = null
                showNext()
            }
        }, false)
        next.dialog.show(next.manager, next.dialog.javaClass.simpleName)
    }

    companion object {
        private val INSTANCE = PopDialogManager()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
