/*
 * Builder writes straight into one fragment, and create returns that same instance. onCreateDialog
 * turns the fields into a platform AlertDialog, then onStart replaces each button's click handling
 * with the fragment's own listeners. theme stays 0 unless applyDefaultStyle runs, and the platform
 * builder reads 0 as the context's default alert theme.
 */
package com.didi.sdk.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    private CharSequence title;
    private CharSequence message;
    private AlertController.IconType icon;
    private int theme;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;
    private int positiveTextColor;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), theme)
                .setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, null).setNegativeButton(negativeText, null);
        // With a title, the icon sits beside it; without one, the icon alone becomes the custom
        // title, padded 40 px from the top.
        if (icon != null && title != null) {
            builder.setIcon(icon.iconRes);
        } else if (icon != null) {
            ImageView iconView = new ImageView(requireContext());
            iconView.setImageResource(icon.iconRes);
            iconView.setPadding(0, 40, 0, 0);
            builder.setCustomTitle(iconView);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, so its buttons exist by now; binding any earlier would
        // find no buttons.
        AlertDialog dialog = (AlertDialog) getDialog();
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        bind(positive, positiveListener);
        bind(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeListener);
        // positiveTextColor is a color resource id; 0 means none was set, and the theme color
        // stays.
        if (positiveTextColor != 0) {
            positive.setTextColor(requireContext().getColor(positiveTextColor));
        }
    }

    // a button without a listener only closes the dialog
    private void bind(Button button, final OnClickListener listener) {
        // A listener set directly on the Button replaces the platform handler that dismisses on
        // click, so a supplied listener must call dismiss itself to close the dialog.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, v);
            } else {
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        void onClick(AlertDialogFragment dialog, View which);
    }

    public static class Builder {
        private final Context context;
        /**
         * Setters write into this instance, so changes made after create still reach the returned
         * fragment until its dialog is built.
         */
        private final AlertDialogFragment fragment = new AlertDialogFragment();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(AlertController.IconType icon) {
            fragment.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            fragment.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            fragment.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public Builder applyDefaultStyle() {
            fragment.theme = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
            return this;
        }

        /**
         * Text only: the null listener means a click just dismisses the dialog.
         */
        public Builder setDefaultButton(int textRes) {
            return setMainButton(context.getString(textRes), null);
        }

        /**
         * setMainButton, setPositiveButton and setDefaultButton share the positive slot, so the
         * last call wins.
         */
        public Builder setMainButton(String text, OnClickListener listener) {
            fragment.positiveText = text;
            fragment.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textRes, OnClickListener listener) {
            return setMainButton(context.getString(textRes), listener);
        }

        public Builder setPositiveTextColor(int colorRes) {
            fragment.positiveTextColor = colorRes;
            return this;
        }

        public Builder setNegativeButton(int textRes, OnClickListener listener) {
            fragment.negativeText = context.getString(textRes);
            fragment.negativeListener = listener;
            return this;
        }

        public AlertDialogFragment create() {
            return fragment;
        }
    }
}
