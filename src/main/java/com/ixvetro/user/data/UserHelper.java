package com.ixvetro.user.data;

import android.content.Context;

import com.google.gson.Gson;

public class UserHelper {
	public long id;
	public String mobile;

	/** 登录时保存的用户 */
	public static UserHelper getUser(Context context) {
		String json = context.getSharedPreferences("user", 0).getString("user", "{}");
		return new Gson().fromJson(json, UserHelper.class);
	}
}
