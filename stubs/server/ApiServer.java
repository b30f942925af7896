package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.*;

/** Stand-in: the backend and partner's API for one user; start() makes it the HTTP proxy. */
public class ApiServer {
	public static String payPassword;// encoded; none until set
	static int price = 2, integral, count, orders;

	public static void start() throws Exception {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			Map<String, String> in = new HashMap<>(), out;
			for (String p : new String(x.getRequestBody().readAllBytes()).split("&"))
				in.put(p.split("=")[0], p.substring(p.indexOf('=') + 1));
			if (in.containsKey("qzmoney")) {
				integral += Integer.parseInt(in.get("qzmoney"));
				out = Map.of("msg", "充值成功");
			} else if (!in.containsKey("integralNum"))
				out = Map.of("price", "" + price, "integral", "" + integral, "count", "" + count, "total", "" + count * price);
			else if (!in.get("payPassword").equals(payPassword))
				out = Map.of("msg", "密码错误");
			else {
				int n = Integer.parseInt(in.get("integralNum"));
				count += n;
				out = Map.of("orderId", "" + ++orders, "totalPrice", "" + n * price);
			}
			x.sendResponseHeaders(200, 0);
			x.getResponseBody().write(new Gson().toJson(out).getBytes("UTF-8"));
			x.close();
		});
		s.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + s.getAddress().getPort());
	}
}
