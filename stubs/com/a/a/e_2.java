package com.a.a;

import java.net.*;
import org.apache.http.util.EntityUtils;

/** Stand-in: the HTTP library, posting the params. */
public class e_2 {
	public void a(com.a.a.d.b.d method, String url, com.a.a.d.f params, com.a.a.d.a callback) {
		try {
			URLConnection c = new URL(url).openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(params.entity != null ? EntityUtils.toByteArray(params.entity) : params.form.getBytes());
			callback.a(new String(c.getInputStream().readAllBytes(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
