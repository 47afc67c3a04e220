/*
 * Builds the dialog text, shows the dialog on the top activity and turns its buttons into callback
 * calls. Signing launches a network request in a coroutine and maps the answer to success or
 * failure. onDialogShown follows every shown dialog; the outcome callbacks come later, from the
 * button handlers or the request.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.R;
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Shows the protocol in a dialog on the top activity. Signing sends the sign key and id to the
 * sign-agreement request; a driver who has not ticked the agreement first is asked to tick it.
 */
public final class PrivacyProtocolManager implements PrivacyProtocolServiceProvider {
    private static final PrivacyProtocolManager INSTANCE = new PrivacyProtocolManager();

    public static PrivacyProtocolManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void showPrivacyProtocol(ShowInfo showInfo, PrivacyProtocolShowCallback callback) {
        // With no activity on top, no dialog is shown and the caller gets onSignFailed at once,
        // without onDialogShown.
        Activity activity = ActivityService.getInstance().getTopActivity();
        if (activity == null) {
            callback.onSignFailed();
            return;
        }
        // A null protocolText leaves just the content. Otherwise the text goes on a new line:
        // content A and text B give A\nB.
        String message = showInfo.content + (showInfo.protocolText == null ? "" : "\n" + showInfo.protocolText);
        new AlertDialog.Builder(activity)
                .setTitle(showInfo.title)
                .setMessage(message)
                .setPositiveButton(R.string.hh_sfc_privacy_sign, (dialog, which) -> {
                    // Signing needs the agreement to be ticked; otherwise only a toast is shown
                    // and no callback method runs.
                    if (showInfo.isAgreePolicy) {
                        sign(showInfo, callback);
                    } else {
                        ToastUtil.getInstance().showToast(R.string.hh_sfc_privacy_agree_first);
                    }
                })
                .setNegativeButton(R.string.hh_sfc_privacy_refuse, (dialog, which) -> callback.onRefused())
                .show();
        // Runs right after show returns, before the driver presses anything.
        callback.onDialogShown();
    }

    private void sign(ShowInfo showInfo, PrivacyProtocolShowCallback callback) {
        NetRequestCallback<BaseNetResponse> result = new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse response) {
                // Only errno 0 counts as signed; any other errno, or an error reply, reports
                // failure.
                if (response.errno == 0) {
                    callback.onSignSucceed();
                } else {
                    callback.onSignFailed();
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                callback.onSignFailed();
            }
        };
        // The request is launched in GlobalScope on the IO dispatcher, so it is not cancelled when
        // the dialog or the activity goes away.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> SignAgreementBiz.requestSignAgreement(showInfo.signKey, showInfo.signId, result, continuation));
    }
}
