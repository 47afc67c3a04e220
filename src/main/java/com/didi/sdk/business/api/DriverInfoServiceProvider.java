/*
 * Declares the login listener callback and Account, an immutable record of whether the driver is
 * certified.
 */
package com.didi.sdk.business.api;

public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }

    class Account {
        private final boolean mCertified;

        public Account(boolean certified) {
            mCertified = certified;
        }

        public boolean isCertified() {
            return mCertified;
        }
    }
}
