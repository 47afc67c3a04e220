/*
 * Holds constant debug, tag and package-name strings used by the assistant window.
 */
package com.didi.sdk.business.core.assistantwindow;

public final class AssistantWindowConfig {
    /**
     * Because this is a compile-time constant, javac can drop any branch that tests it.
     */
    public final static boolean DEBUG_ENABLED = false;
    /**
     * KF_TAG_A and KF_TAG_B have the same value, so a string that equals one also equals the
     * other.
     */
    public final static String KF_TAG_A = "kf";
    public final static String KF_TAG_B = "kf";
    public final static String HH_TAG = "hh";
    public final static String KF_ARM_ALL = "kfArmAll";
    public final static String ARM_ALL = "armAll";

    public final static String BUILD_RELEASE = "release";

    public final static String PACKAGE_NAME = "com.didi.sdk.business.core.assistantwindow";
}
