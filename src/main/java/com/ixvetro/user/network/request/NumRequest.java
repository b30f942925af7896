/*
 * A request body whose userId and userType fields Gson writes as JSON; fields left null are
 * omitted.
 */
package com.ixvetro.user.network.request;

import com.google.gson.Gson;

public class NumRequest {
	public String userId, userType;

	public String toJson() {
		return new Gson().toJson(this);
	}
}
