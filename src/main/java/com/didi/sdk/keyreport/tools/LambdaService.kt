package com.didi.sdk.keyreport.tools

/**
 * 车友圈服务：发评论、点赞
 */
interface LambdaService : RpcServiceCarCircle
