// Stand-in for the sign-in SDK's entry point.
package com.didi.unifylogin.api

object LoginApiProvider {
    private val configApi = object : ILoginConfigApi {
        @Volatile
        private var laws: List<ILoginConfigApi.Law> = emptyList()

        override fun updateLaws(laws: List<ILoginConfigApi.Law>) {
            this.laws = laws.toList()
        }

        override fun getLaws(): List<ILoginConfigApi.Law> = laws
    }

    @JvmStatic
    fun getConfigApi(): ILoginConfigApi = configApi
}
