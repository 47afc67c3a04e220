package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 评论配置信息，如：评论标签列表
 */
class ExpCommentConfig : BaseNetResponse()
