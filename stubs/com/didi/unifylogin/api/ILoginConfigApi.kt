// Stand-in for the sign-in SDK's config API: it keeps the law (agreement) links the login pages show.
package com.didi.unifylogin.api

interface ILoginConfigApi {
    fun updateLaws(laws: List<Law>)

    fun getLaws(): List<Law>

    data class Law(val name: String, val url: String)
}
