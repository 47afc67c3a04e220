/*
 * Gson models for the SFC home info. SFCInfo wraps an optional SignAgreementInfo, which may in
 * turn hold a Detail. Fields are private and read through plain getter functions, and every field
 * is nullable with a default of null.
 */
package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** SFC home info of the driver's city; signAgreementInfo is present while the driver has not signed. */
class SFCInfo(@SerializedName("sign_agreement_info") private val signAgreementInfo: SignAgreementInfo? = null) {
    fun signAgreementInfo() = signAgreementInfo

    /**
     * Fields without SerializedName, such as text, content and url, map to JSON keys of the same
     * name, while the others use the snake_case keys given.
     */
    class SignAgreementInfo(
        @SerializedName("image_url") private val imageUrl: String? = null,
        private val text: String? = null,
        private val content: String? = null,
        private val url: String? = null,
        @SerializedName("sign_key") private val signKey: String? = null,
        @SerializedName("sign_id") private val signId: String? = null,
        private val detail: Detail? = null
    ) {
        fun imageUrl() = imageUrl
        fun text() = text
        fun content() = content
        fun url() = url
        fun signKey() = signKey
        fun signId() = signId
        fun detail() = detail
    }

    /**
     * The same mapping rule applies here: title and content keep their names, and the protocol
     * fields use snake_case keys.
     */
    class Detail(
        private val title: String? = null,
        @SerializedName("protocol_name") private val protocolName: String? = null,
        private val content: String? = null,
        @SerializedName("protocol_text") private val protocolText: String? = null,
        @SerializedName("protocol_url") private val protocolUrl: String? = null
    ) {
        fun title() = title
        fun protocolName() = protocolName
        fun content() = content
        fun protocolText() = protocolText
        fun protocolUrl() = protocolUrl
    }
}
