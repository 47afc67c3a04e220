/*
 * Request for addExpGreat and delExpGreat; Gson serializes it as a single commentId field.
 */
package com.didi.sdk.keyreport.userexp.entry

data class ExpGreatRequest(val commentId: String)
