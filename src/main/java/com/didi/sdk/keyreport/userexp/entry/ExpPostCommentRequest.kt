/*
 * Request for postExpComment; Gson sends its two strings as eventId and content.
 */
package com.didi.sdk.keyreport.userexp.entry

data class ExpPostCommentRequest(val eventId: String, val content: String)
