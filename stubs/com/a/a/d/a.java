package com.a.a.d;

/** Stand-in of the HTTP library's callback. */
public abstract class a {
	public abstract void a(String answer);
}
