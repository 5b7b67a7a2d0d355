/*
 * Stand-in for the two push services: CJ push (POST {api}/message/push, keeping each request by its
 * xid) and Huawei push (a token URL that issues tokens, and an API URL that accepts a send only with
 * a token it issued and a device token list that is a JSON array, keeping the payload for each
 * device token). HTTP on one loopback port.
 */
package com.brivitra.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PushStandIn {

    /** CJ push requests received, by xid. */
    public final Map<String, JSONObject> cjReceived = new ConcurrentHashMap<>();
    /** Huawei push payloads received, by device token. */
    public final Map<String, String> huaweiReceived = new ConcurrentHashMap<>();
    /** Huawei tokens issued, with the client id they were issued to. */
    public final Map<String, String> huaweiTokens = new ConcurrentHashMap<>();
    public final int port;

    public PushStandIn(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cj/message/push", this::cjPush);
        server.createContext("/huawei/token", this::huaweiToken);
        server.createContext("/huawei/api", this::huaweiSend);
        server.start();
        this.port = server.getAddress().getPort();
    }

    private void cjPush(HttpExchange exchange) throws IOException {
        JSONObject request = JSON.parseObject(new String(StandIn.body(exchange), StandardCharsets.UTF_8));
        JSONObject data = request == null ? null : request.getJSONObject("data");
        if (data == null || data.getString("xid") == null) {
            StandIn.json(exchange, "{\"code\":400,\"msg\":\"xid missing\"}");
            return;
        }
        cjReceived.put(data.getString("xid"), request);
        StandIn.json(exchange, "{\"code\":0,\"msg\":\"ok\",\"xid\":" + JSON.toJSONString(data.getString("xid")) + "}");
    }

    private void huaweiToken(HttpExchange exchange) throws IOException {
        Map<String, String> form = StandIn.form(new String(StandIn.body(exchange), StandardCharsets.UTF_8));
        String clientId = form.get("client_id");
        if (!"client_credentials".equals(form.get("grant_type")) || isBlank(clientId) || isBlank(form.get("client_secret"))) {
            StandIn.json(exchange, "{\"error\":1102,\"error_description\":\"missing required param\"}");
            return;
        }
        String token = UUID.randomUUID() + StandIn.hash("SHA-256", clientId + ":" + form.get("client_secret"));
        huaweiTokens.put(token, clientId);
        StandIn.json(exchange, "{\"access_token\":\"" + token + "\",\"expires_in\":3600}");
    }

    private void huaweiSend(HttpExchange exchange) throws IOException {
        Map<String, String> form = StandIn.form(new String(StandIn.body(exchange), StandardCharsets.UTF_8));
        if (!huaweiTokens.containsKey(form.getOrDefault("access_token", ""))) {
            StandIn.json(exchange, "{\"code\":\"80300007\",\"msg\":\"invalid token\"}");
            return;
        }
        List<String> devices;
        try {
            devices = JSON.parseArray(form.getOrDefault("device_token_list", ""), String.class);
        } catch (JSONException e) {
            devices = null;
        }
        if (devices == null || devices.isEmpty()) {
            StandIn.json(exchange, "{\"code\":\"80100000\",\"msg\":\"invalid device_token_list\"}");
            return;
        }
        devices.forEach(device -> huaweiReceived.put(device, form.get("payload")));
        StandIn.json(exchange, "{\"code\":\"80000000\",\"msg\":\"Success\",\"requestId\":\"" + UUID.randomUUID() + "\"}");
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }
}
