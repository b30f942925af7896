package com.a.a;

import com.a.a.d.b.d;
import com.a.a.d.f;
import java.io.IOException;
import java.net.*;
import org.apache.http.util.EntityUtils;

/** Stand-in of the HTTP library: posts the params, gives the answer to the callback. */
public class e_2 {
	public void a(d method, String url, f params, com.a.a.d.a callback) {
		try {
			URLConnection c = new URL(url).openConnection();
			c.setDoOutput(true);// POST
			c.getOutputStream().write(params.entity != null ? EntityUtils.toByteArray(params.entity) : params.form.getBytes());
			callback.a(new String(c.getInputStream().readAllBytes(), "UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
