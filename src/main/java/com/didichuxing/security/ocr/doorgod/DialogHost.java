package com.didichuxing.security.ocr.doorgod;

import android.view.View;

/**
 * Contract for a dialog window: callers set its texts, buttons and cancel behaviour through these
 * calls without depending on a concrete dialog class. Each implementation decides how title,
 * message, hint and content text are laid out, and what addContentView returns.
 */
public interface DialogHost {
    //判断宿主是否在显示
    boolean isShowing();
    /**
     * Post a runnable to be run
     */
    void post(Runnable r);
    /**
     * Set dialog title
     */
    void setTitle(String txt);
    /**
     * Set Top hint
     */
    void setMessage(String txt);
    /**
     * Cancelable
     * @param cancelable is or not
     */
    void setCancelable(boolean cancelable);
    /**
     * Set hint text
     */
    void setHint(String hint);
    /**
     * set can be focus
     * true ,can be focus
     * false,can not be focus
     */
    void setFocusable(boolean focusable);
    /**
     * Dismiss now
     */
    void dismiss();
    /**
     * Dismiss, running the given runnable when dismissed
     * */
    void dismiss(Runnable r);
    /**
     * Whether a touch outside cancels the dialog
     */
    void setCanceledOnTouchOutside(boolean is);
    /**
     * addContentView to DialogHost
     * */
    View addContentView(View view);
    /**
     * Set new text
     */
    void setContentText(CharSequence text);
    /**
     * setButton
     * @param pos Positive button tips
     * @param neg Negative button tips
     * @param pos_listener Positive button click listener
     * @param neg_listener Negative button click listener
     */
    void setButtons(String pos, String neg,
                    View.OnClickListener pos_listener, View.OnClickListener neg_listener);
}
