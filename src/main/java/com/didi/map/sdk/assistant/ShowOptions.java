package com.didi.map.sdk.assistant;

/**
 * 展示小滴助理时的选项
 */
public class ShowOptions {
}
