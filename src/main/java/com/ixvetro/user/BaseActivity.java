/*
 * Base for activities: initTopBar only sets the window title, and getView returns findViewById's
 * result.
 */
package com.ixvetro.user;

import android.app.Activity;
import android.view.View;

public class BaseActivity extends Activity {

	protected void initTopBar(String title) {
		setTitle(title);
	}

	protected View getView(int id) {
		return findViewById(id);
	}
}
