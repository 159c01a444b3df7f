/*
 * Stand-in for the library's pay-result report server, which can't be had here: it listens on
 * localhost and prints each report that SdkUtils.reportPayResult posts.
 * Run: java -cp target/classes com.syvinex.sdk.offlinegame.stub.ReportServer 8099
 */
package com.syvinex.sdk.offlinegame.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Queue;

public class ReportServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), null);
		System.out.println("report server: http://localhost:" + server.getAddress().getPort() + "/");
	}

	/**
	 * Starts the server; each report is printed and, when reports is given, added to it.
	 */
	public static HttpServer start(int port, final Queue<String> reports) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String report = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				System.out.println("report: " + report);
				if (null != reports) {
					reports.add(report);
				}
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

}
