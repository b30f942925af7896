package com.a.a.d.b;

/** Stand-in: the HTTP library's methods. */
public enum d {
	POST
}
