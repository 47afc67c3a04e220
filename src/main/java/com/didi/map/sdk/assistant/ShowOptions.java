package com.didi.map.sdk.assistant;

/**
 * Options for showing the assistant.
 */
public class ShowOptions {
}
