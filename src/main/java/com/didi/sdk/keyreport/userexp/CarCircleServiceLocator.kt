/*
 * Builds the car-circle repository by asking NetworkParameter for a LambdaService client bound to
 * a fixed base URL. UserExpCarCircleServiceLocator.instance() uses this locator as its default.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.LambdaService
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        val lambdaService =
            NetworkParameter.getCarCircleService(context, LambdaService::class.java, "https://lambda.example/")
        // Each call constructs a new repository around the client just obtained, and nothing in
        // this method caches it.
        return UserExpCarCircleRepository(lambdaService)
    }

}
