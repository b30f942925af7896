/*
 * A ConfirmDialog with an EditText for a password: tip becomes the message, hint goes on the
 * field, and cancel gets its own listener.
 */
package com.ixvetro.user.widget.dialog;

import android.content.Context;
import android.widget.EditText;

public class InputPasswordDialog extends ConfirmDialog {
	public static String source;
	public EditText input;

	public InputPasswordDialog(Context context, int theme, String title, String hint, String confirm,
			String cancel, String tip, OnClickListener cancelListener, OnClickListener listener) {
		// showCancel is false, so the parent adds no negative button; the next line adds one that
		// calls cancelListener.
		super(context, theme, title, tip, confirm, cancel, false, listener);
		setButton(BUTTON_NEGATIVE, cancel, cancelListener);
		input = new EditText(context);
		input.setHint(hint);
		// setView has to run before the dialog is shown for the EditText to appear.
		setView(input);
	}
}
