/*
 * Stand-in for the deploy control server of HttpUtils.main (control.deploy.example, mapped to
 * 127.0.0.1 by stubs/hosts): plain HTTP on 127.0.0.1:80. A POST is acknowledged with what was
 * posted; a GET is answered with the path and query it asked for, as the server received them,
 * and with the status NNN that a path /status/NNN asks for.
 */
package com.brivitra.stubs;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class DeployStandIn {

    public DeployStandIn(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject(true);
        reply.put("method", exchange.getRequestMethod());
        reply.put("uri", exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        if ("POST".equals(exchange.getRequestMethod())) {
            reply.put("received", new String(StandIn.body(exchange), StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        if (path.matches("/status/\\d{3}")) {
            StandIn.reply(exchange, Integer.parseInt(path.substring(8)), "application/json; charset=UTF-8", new byte[0]);
        } else {
            StandIn.json(exchange, reply.toJSONString());
        }
    }
}
