package com.a.a.d.b;

/** Stand-in of the HTTP library's methods. */
public enum d {
	POST
}
