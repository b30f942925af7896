/*
 * Holds apiKey as a public compile-time string constant.
 */
package com.ixvetro.user.fragment;

public class Constants {
	public static final String apiKey = "YOUR_API_KEY";
}
