/*
 * Builds AlertDialogFragment alerts and shows them through a FragmentManager. The core overloads
 * take a Context and a FragmentManager. The FragmentActivity overloads pass the activity's support
 * fragment manager, and the Fragment overloads pass the fragment's own context and child fragment
 * manager. Each button with a callback dismisses its dialog before calling ConfirmCallback or
 * DualCallback, so a null callback leaves only the dismiss. Every showDialog uses the tag
 * NormalDialog, and showRetryDialog uses RetryDialog.
 */
package com.didi.payment.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.payment.base.R;
import com.didi.sdk.view.dialog.AlertController;
import com.didi.sdk.view.dialog.AlertDialogFragment;

public class DialogHelper {

    /**
     * Icon-only notice whose default button gets no listener here. WHITECORRECT gets the
     * pay_base_i_know label, and any other icon type, including null, gets pay_base_confirm.
     */
    public static void showDialog(Context context, FragmentManager fragmentManager, String title, AlertController.IconType iconType) {
        new AlertDialogFragment.Builder(context).setIcon(iconType).setMessage(title)
                .applyDefaultStyle().setDefaultButton(iconType == AlertController.IconType.WHITECORRECT ? R.string.pay_base_i_know : R.string.pay_base_confirm).create()
                .show(fragmentManager, "NormalDialog");
    }

    /**
     * Delegates with a null okText, so the button label falls back to a resource chosen by whether
     * callback is null.
     */
    public static void showDialog(Context context, FragmentManager fragmentManager, String title,ConfirmCallback callback){
        showDialog(context,fragmentManager,title,null,callback);
    }

    public static void showDialog(final Context context, FragmentManager fragmentManager, String title, String okText, final ConfirmCallback callback) {
        // TextUtils.isEmpty is true for both null and "", and either replaces okText. With no
        // callback the dialog is a plain notice labelled pay_base_i_know; with a callback it asks
        // for confirmation with pay_base_confirm.
        if (TextUtils.isEmpty(okText)) {
            if (callback == null) {
                okText = context.getResources().getString(R.string.pay_base_i_know);
            } else {
                okText = context.getResources().getString(R.string.pay_base_confirm);
            }
        }
        // The icon follows the same split: WHITECORRECT when nothing waits on the answer, INFO
        // when a callback does.
        new AlertDialogFragment.Builder(context).setIcon(callback == null ? AlertController.IconType.WHITECORRECT : AlertController.IconType.INFO)
                .setMessage(title).applyDefaultStyle().setMainButton(okText, new AlertDialogFragment.OnClickListener() {
            @Override
            public void onClick(AlertDialogFragment dialog, View which) {
                // Dismissing first means the dialog closes even when callback is null.
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        }).create().show(fragmentManager, "NormalDialog");
    }

    /**
     * Titled variant with a separate message and no icon; okText falls back exactly as in the
     * untitled overload.
     */
    public static void showDialog(final Context context, FragmentManager fragmentManager, String title,
                                   String message, String okText,  final ConfirmCallback callback) {
        if (TextUtils.isEmpty(okText)) {
            if (callback == null) {
                okText = context.getResources().getString(R.string.pay_base_i_know);
            } else {
                okText = context.getResources().getString(R.string.pay_base_confirm);
            }
        }
        new AlertDialogFragment.Builder(context)
                .setTitle(title).setMessage(message).applyDefaultStyle().setMainButton(okText, new AlertDialogFragment.OnClickListener() {
            @Override
            public void onClick(AlertDialogFragment dialog, View which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        }).create().show(fragmentManager, "NormalDialog");
    }

    /**
     * Same as the titled variant, plus isCancelable, which is handed to the builder's
     * setCancelable.
     */
    public static void showDialog(final Context context, FragmentManager fragmentManager, String title,
                                   String message, String okText, boolean isCancelable, final ConfirmCallback callback) {
        if (TextUtils.isEmpty(okText)) {
            if (callback == null) {
                okText = context.getResources().getString(R.string.pay_base_i_know);
            } else {
                okText = context.getResources().getString(R.string.pay_base_confirm);
            }
        }
        new AlertDialogFragment.Builder(context)
                .setTitle(title).setCancelable(isCancelable).setMessage(message).applyDefaultStyle().setMainButton(okText, new AlertDialogFragment.OnClickListener() {
            @Override
            public void onClick(AlertDialogFragment dialog, View which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        }).create().show(fragmentManager, "NormalDialog");
    }

    /**
     * Confirm/cancel dialog with fixed pay_base_confirm and pay_base_cancel labels and the
     * positive text in pay_base_orange. Each button dismisses the dialog, then calls onPositive or
     * onCancel respectively if a callback was given.
     */
    public static void showDialog(final Context context, FragmentManager fragmentManager, String title,
                                   final DualCallback callback) {
        new AlertDialogFragment.Builder(context)
                .setIcon(AlertController.IconType.INFO).setMessage(title).applyDefaultStyle()
                .setPositiveTextColor(R.color.pay_base_orange).setPositiveButton(R.string.pay_base_confirm, new AlertDialogFragment.OnClickListener() {
            @Override
            public void onClick(AlertDialogFragment dialog, View which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onPositive();
                }
            }
        }).setNegativeButton(R.string.pay_base_cancel, new AlertDialogFragment.OnClickListener() {
            @Override
            public void onClick(AlertDialogFragment dialog, View which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).create().show(fragmentManager, "NormalDialog");

    }

    /**
     * Shorthand for a WHITECORRECT notice shown in the activity's support fragment manager.
     */
    public static void showDialog(FragmentActivity activity, String title) {
        showDialog(activity, title, AlertController.IconType.WHITECORRECT);
    }

    /**
     * Uses the fragment's child fragment manager and getContext(), which returns null while the
     * fragment is not attached.
     */
    public static void showDialog(Fragment fragment, String title) {
        showDialog(fragment, title, AlertController.IconType.WHITECORRECT);
    }

    public static void showDialog(FragmentActivity activity, String title, AlertController.IconType iconType) {
        showDialog(activity, activity.getSupportFragmentManager(), title, iconType);
    }

    public static void showDialog(Fragment fragment, String title, AlertController.IconType iconType) {
        showDialog(fragment.getContext(), fragment.getChildFragmentManager(), title, iconType);
    }

    /**
     * Passes a null okText, so the label and icon are chosen by whether the callback is present.
     */
    public static void showDialog(FragmentActivity activity, String title, ConfirmCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), title,null, callback);
    }

    public static void showDialog(FragmentActivity activity, String title, String okText, ConfirmCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), title, okText, callback);
    }

    public static void showDialog(FragmentActivity activity, String title,String message, String okText, ConfirmCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), title,message, okText, callback);
    }

    public static void showDialog(FragmentActivity activity, String title, String message, String okText, boolean isCancelable, ConfirmCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), title, message, okText, isCancelable, callback);
    }


    public static void showDialog(Fragment fragment, String title, ConfirmCallback callback) {
        showDialog(fragment.getContext(), fragment.getChildFragmentManager(), title,null, callback);
    }

    public static void showDialog(FragmentActivity activity, String title, DualCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), title, callback);
    }

    public static void showDialog(Fragment fragment, String title, DualCallback callback) {
        showDialog(fragment.getContext(), fragment.getChildFragmentManager(), title, callback);
    }

    /**
     * Retry prompt bound to the activity. The pay_base_retry button dismisses and calls onConfirm,
     * while pay_base_close only dismisses, so the caller gets no notice when the user closes.
     */
    public static void showRetryDialog(FragmentActivity activity, String message, final ConfirmCallback callback) {
        new AlertDialogFragment.Builder(activity)
                .setIcon(AlertController.IconType.INFO).setMessage(message).applyDefaultStyle()
                .setPositiveTextColor(R.color.pay_base_orange).setPositiveButton(R.string.pay_base_retry, new AlertDialogFragment.OnClickListener() {
            @Override
            public void onClick(AlertDialogFragment dialog, View which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        }).setNegativeButton(R.string.pay_base_close, new AlertDialogFragment.OnClickListener() {
            @Override
            public void onClick(AlertDialogFragment dialog, View which) {
                dialog.dismiss();
            }
        }).create().show(activity.getSupportFragmentManager(), "RetryDialog");
    }


    /**
     * Single-action callback, fired after the main or retry button dismisses its dialog.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Two-way callback for the confirm/cancel dialog; each button click runs one of its two
     * methods.
     */
    public interface DualCallback {
        void onCancel();

        void onPositive();
    }
}
