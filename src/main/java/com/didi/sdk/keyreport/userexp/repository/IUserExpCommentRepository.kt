/*
 * Declares two asynchronous requests for experience comments: the comment list and the comment
 * configuration, such as tag lists. Each takes a parameter map and reports back through an
 * RpcService callback.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserExpCommentRepository {
    /**
     * 请求评论列表
     */
    fun fetchCommentList(
            params: HashMap<String, Any>,
            callBack: RpcService.Callback<ExpCommentResult>)

    /**
     * 请求评论配置信息，如：评论标签列表
     */
    fun fetchCommentConfig(
            params: HashMap<String, Any>,
            callBack: RpcService.Callback<ExpCommentConfig>)
}
