/*
 * An AlertDialog configured entirely in its constructor: title, message, a positive button wired
 * to listener, and a negative button only when showCancel is true.
 */
package com.ixvetro.user.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends AlertDialog {

	public ConfirmDialog(Context context, int theme, String title, String message, String confirm,
			String cancel, boolean showCancel, OnClickListener listener) {
		super(context, theme);
		setTitle(title);
		setMessage(message);
		setButton(BUTTON_POSITIVE, confirm, listener);
		// With a null listener, the negative button only dismisses the dialog.
		if (showCancel)
			setButton(BUTTON_NEGATIVE, cancel, (OnClickListener) null);
	}
}
