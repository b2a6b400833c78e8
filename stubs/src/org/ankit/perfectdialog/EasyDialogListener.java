package org.ankit.perfectdialog;

import android.content.DialogInterface;

/**
 * Stand-in for the Perfect Dialog library's button listener: only the members this app uses. It is
 * a plain dialog click listener, so callers pass lambdas (dialog, which) -> ...
 */
public interface EasyDialogListener extends DialogInterface.OnClickListener {
}
