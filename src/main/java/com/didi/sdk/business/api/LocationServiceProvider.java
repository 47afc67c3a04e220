/*
 * Declares the callback that receives a city-id update's result.
 */
package com.didi.sdk.business.api;

public interface LocationServiceProvider {

    interface GetCityIdCallback {
        void onSuccess(String cityId);

        void onFail();
    }
}
