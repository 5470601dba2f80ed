package com.syverio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the XG order server, on loopback: POST {base}create with appId, gameTradeNo and a
 * positive amount creates an order under a new trade number; POST {base}cancel with tradeNo cancels a
 * known order. Other requests are refused.
 */
public class OrderServer {
	/** Trade number to "created" or "cancelled". */
	public final Map<String, String> orders = new ConcurrentHashMap<>();
	private final HttpServer server;

	public OrderServer(String baseUrl) throws IOException {
		URI base = URI.create(baseUrl);
		server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext(base.getPath(), this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		try (InputStream in = exchange.getRequestBody()) {
			for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		String path = exchange.getRequestURI().getPath();
		String answer = null;
		if (path.endsWith("/create") && !form.getOrDefault("appId", "").isEmpty()
				&& !form.getOrDefault("gameTradeNo", "").isEmpty() && form.getOrDefault("amount", "").matches("0*[1-9]\\d{0,8}")) {
			answer = "XG" + UUID.randomUUID().toString().replace("-", "");
			orders.put(answer, "created");
		} else if (path.endsWith("/cancel") && orders.replace(form.getOrDefault("tradeNo", ""), "cancelled") != null) {
			answer = "cancelled";
		}
		byte[] body = (answer == null ? "refused" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 400 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
