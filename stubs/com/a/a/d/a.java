package com.a.a.d;

/** Stand-in: the HTTP library's callback. */
public interface a {
	void a(String answer);
}
