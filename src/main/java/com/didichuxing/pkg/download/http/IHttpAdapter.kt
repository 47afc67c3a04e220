package com.didichuxing.pkg.download.http

/**
 * 宿主提供的网络请求能力
 */
interface IHttpAdapter
