package com.a.a.d;

import java.net.URLEncoder;
import org.apache.http.HttpEntity;

/** Stand-in: the HTTP library's params, a body or a form. */
public class f {
	public HttpEntity entity;
	public String form = "";

	public void a(HttpEntity entity) {
		this.entity = entity;
	}

	public void a(String name, String value) {
		form += (form.isEmpty() ? "" : "&") + name + "=" + URLEncoder.encode(value, java.nio.charset.StandardCharsets.UTF_8);
	}
}
