/*
 * Declares the privacy-protocol display call, its input and its result callback.
 */
package com.didi.sdk.business.api;

/**
 * Shows a privacy protocol for the driver to sign.
 */
public interface PrivacyProtocolServiceProvider {

    void showPrivacyProtocol(ShowInfo showInfo, PrivacyProtocolShowCallback callback);

    class ShowInfo {
        /**
         * Must be true before the sign button sends anything.
         */
        public boolean isAgreePolicy;
        public String title;
        public String protocolName;
        public String content;
        public String protocolText;
        public String protocolUrl;
        public String url;
        /**
         * signKey and signId are the values the signing request sends.
         */
        public String signKey;
        public String signId;
    }

    interface PrivacyProtocolShowCallback {
        void onDialogShown();

        void onSignFailed();

        void onSignSucceed();

        void onRefused();
    }
}
