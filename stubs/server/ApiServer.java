package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.*;

/** Stand-in of the backend and the partner's recharge API, for one user. */
public class ApiServer {
	public static String payPassword;// encoded; none until a test sets it
	static int price = 2, integral, count, orders;

	/** Starts on a free port and points the JVM's HTTP proxy at it. */
	public static void start() throws Exception {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
			Map<String, String> in = new HashMap<>(), out;
			for (String p : body.split("&"))
				in.put(p.split("=")[0], URLDecoder.decode(p.substring(p.indexOf('=') + 1), UTF_8));
			if (body.contains("userType"))
				out = Map.of("price", "" + price, "integral", "" + integral, "count", "" + count, "total", "" + count * price);
			else if (in.containsKey("qzmoney")) {
				integral += Integer.parseInt(in.get("qzmoney"));
				out = Map.of("msg", "充值成功");
			} else if (payPassword == null || !payPassword.equals(in.get("payPassword")))
				out = Map.of("msg", "密码错误");
			else {
				int n = Integer.parseInt(in.get("integralNum"));
				count += n;
				out = Map.of("orderId", "" + ++orders, "totalPrice", "" + n * price);
			}
			byte[] answer = new Gson().toJson(out).getBytes(UTF_8);
			x.sendResponseHeaders(200, answer.length);
			x.getResponseBody().write(answer);
			x.close();
		});
		s.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + s.getAddress().getPort());
	}
}
