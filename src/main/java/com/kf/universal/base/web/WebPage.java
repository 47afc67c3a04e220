package com.kf.universal.base.web;

/**
 * 承载 H5 的页面，BridgeInjector 向其注入能力
 */
public interface WebPage {
}
