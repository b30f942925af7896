/*
 * Reads the saved user: Gson parses the JSON string stored under key "user" in the private
 * preferences file "user" into id and mobile.
 */
package com.ixvetro.user.data;

import android.content.Context;

import com.google.gson.Gson;

public class UserHelper {
	public long id;
	public String mobile;

	public static UserHelper getUser(Context context) {
		// When nothing is saved, the default "{}" gives a UserHelper with id 0 and mobile null.
		return new Gson().fromJson(context.getSharedPreferences("user", 0).getString("user", "{}"), UserHelper.class);
	}
}
