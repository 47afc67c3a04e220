/*
 * Carries one assistant message: type, text, path, event id, voice type and a visibility flag.
 * Only text and visibility can change after construction; the other fields are set only by the
 * constructors.
 */
package com.didi.map.sdk.assistant.business;

public class AssistantMessage {

    private int type;
    private String text;
    private String path;
    private String eventId;
    private int voiceType;
    private boolean visible;

    /**
     * Leaves type and voiceType at 0, path and eventId null and visible false.
     */
    public AssistantMessage(String text) {
        this.text = text;
    }

    /**
     * voiceType stays 0 and visible stays false.
     */
    public AssistantMessage(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public AssistantMessage(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Builds a debug string of every field except visible; null fields print as the text null.
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ")";
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
