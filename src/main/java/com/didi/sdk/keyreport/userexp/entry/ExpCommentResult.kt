package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 评论列表
 */
class ExpCommentResult : BaseNetResponse()
