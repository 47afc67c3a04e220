package com.didi.sdk.keyreport.tools

/**
 * 地图 poi 服务：事件投票
 */
interface PoiMapService : RpcServiceEventVote
