/*
 * Endpoint constants: INTEGRAL_NUM_URL is BASE_URL plus a path, while BUY_INTEGRAL_PATH is a bare
 * path with no base.
 */
package com.ixvetro.user.config;

public class ApiUrls {
	public static final String BASE_URL = "http://ixvetro.example/";
	public static final String INTEGRAL_NUM_URL = BASE_URL + "integralNum";
	public static final String BUY_INTEGRAL_PATH = "buyIntegral";
}
