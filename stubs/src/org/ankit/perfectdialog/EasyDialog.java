package org.ankit.perfectdialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

/**
 * Stand-in for the Perfect Dialog library's EasyDialog: only the members this app calls. The
 * builder shows an AppCompat AlertDialog with the title, the subtitle as message, an optional info
 * icon, a confirm (positive) and a cancel (negative) button and their colours. A button click runs
 * its listener and then closes the dialog.
 */
public final class EasyDialog {

    private EasyDialog() {
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String subtitle;
        private boolean cancellable = true;
        private Icon icon;
        private String confirmText;
        private EasyDialogListener confirmListener;
        private String cancelText;
        private EasyDialogListener cancelListener;
        private String confirmColor;
        private String cancelColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setIcon(Icon icon) {
            this.icon = icon;
            return this;
        }

        public Builder setConfirmBtn(String text, EasyDialogListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelBtn(String text, EasyDialogListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        /**
         * A colour such as "#RRGGBB".
         */
        public Builder setConfirmBtnColor(String color) {
            this.confirmColor = color;
            return this;
        }

        public Builder setCancelBtnColor(String color) {
            this.cancelColor = color;
            return this;
        }

        /**
         * Builds the dialog and shows it at once.
         */
        public AlertDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setCancelable(cancellable);
            if (subtitle != null) {
                builder.setMessage(subtitle);
            }
            if (icon == Icon.INFO) {
                builder.setIcon(android.R.drawable.ic_dialog_info);
            }
            if (confirmText != null) {
                builder.setPositiveButton(confirmText, confirmListener);
            }
            if (cancelText != null) {
                builder.setNegativeButton(cancelText, cancelListener);
            }

            AlertDialog dialog = builder.show();
            colorButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE), confirmColor);
            colorButton(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelColor);
            return dialog;
        }

        private static void colorButton(Button button, String color) {
            if (button != null && color != null) {
                button.setTextColor(Color.parseColor(color));
            }
        }
    }
}
