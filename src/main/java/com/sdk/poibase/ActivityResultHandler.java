/*
 * Contract for a handler that receives an activity result together with the activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityResultHandler {

    void onActivityResult(int requestCode, int resultCode, Activity activity);

}
