/*
 * Builds the comment repository by asking NetworkParameter for an EcoMapService client bound to a
 * fixed base URL. UserExpCommentServiceLocator.instance() uses this locator as its default.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.EcoMapService
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

class CommentServiceLocator : UserExpCommentServiceLocator() {
    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        val ecoMapService =
            NetworkParameter.getCommentService(context, EcoMapService::class.java, "https://eco-map.example/")
        // Each call constructs a new repository around the client just obtained, and nothing in
        // this method caches it.
        return UserExpCommentRepository(ecoMapService)
    }

}
