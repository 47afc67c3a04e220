/*
 * Declares the show, hide, text, alpha, view-type and auto-hide operations of a global assistant
 * view, with showWithText and showWithOptions combining showing with content.
 */
package com.didi.map.sdk.assistant;

/**
 * 全局控制器
 */
public interface AssistantController {

    boolean isShowing();

    void hide();

    void setShowing(boolean showing);

    void show();

    void setAlpha(float alpha);

    void setViewType(int viewType);

    void setText(String text);

    void showWithText(String text, String eventId);

    void setAutoHide(boolean autoHide);

    void showWithOptions(boolean clear, ShowOptions options);

}
