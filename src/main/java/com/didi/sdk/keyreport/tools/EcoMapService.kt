package com.didi.sdk.keyreport.tools

/**
 * 评论服务
 */
interface EcoMapService : RpcServiceComment
