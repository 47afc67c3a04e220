package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 发评论、点赞、取消点赞的结果
 */
class ExpPostCommentEntry : BaseNetResponse()
