/*
 * Stand-in for WeChat's API (https://api.weixin.qq.com): HTTPS on 127.0.0.1:443 with the
 * self-signed certificate for api.weixin.qq.com in stubs/wechat.p12; stubs/hosts maps the name to
 * 127.0.0.1. It answers the calls the library makes, in WeChat's JSON shape, computed from what it
 * is sent: tokens from the appid and secret or code (and only tokens it issued are accepted),
 * openids from codes, QR tickets from the scene, card codes from the Base64 encrypt_code, image
 * URLs from the uploaded bytes; blank or unknown credentials, codes and images get an error reply.
 */
package com.brivitra.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WechatStandIn {

    private static final String INVALID_TOKEN = "{\"errcode\":40001,\"errmsg\":\"invalid credential, access_token is invalid or not latest\"}";

    public final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();
    public final Set<String> consumedCodes = ConcurrentHashMap.newKeySet();
    public final AtomicInteger uploadAttempts = new AtomicInteger();

    public WechatStandIn(int port, String keystore, String password) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = StandIn.query(exchange);
        byte[] body = StandIn.body(exchange);
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/cgi-bin/media/uploadimg")) {
            uploadAttempts.incrementAndGet();
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] tokenPart = part(contentType, body, "name=\"access_token\"");
        String token = tokenPart == null ? query.getOrDefault("access_token", "") : new String(tokenPart, StandardCharsets.UTF_8);
        if (path.startsWith("/card/") || path.startsWith("/cgi-bin/qrcode/") || path.startsWith("/cgi-bin/media/") || path.equals("/sns/userinfo")) {
            // Tokens added here stay accepted for as long as the server runs, though replies give
            // expires_in 7200; WeChat rejects a token once it expires.
            if (!issuedTokens.contains(token)) {
                StandIn.json(exchange, INVALID_TOKEN);
                return;
            }
        }
        JSONObject request = body.length > 0 && body[0] == '{' ? JSON.parseObject(new String(body, StandardCharsets.UTF_8)) : new JSONObject();
        String reply;
        switch (path) {
            case "/cgi-bin/token":
                // Any non-blank appid and secret get a token in this stub, and the same pair
                // always gets the same token. WeChat refuses a secret that does not belong to the
                // appid, and issues a new token on each call.
                reply = blank(query.get("appid"), query.get("secret")) ? error(41004, "appsecret missing")
                        : token("access_token", query.get("appid"), query.get("secret"));
                break;
            case "/sns/oauth2/access_token":
                // A code can be exchanged here any number of times, always for the same openid and
                // tokens. WeChat accepts each code only once and answers a reused code with an
                // error.
                reply = blank(query.get("appid"), query.get("secret")) ? error(41004, "appsecret missing") : webToken(query.get("appid"), query.get("code"));
                break;
            case "/sns/oauth2/component/access_token":
                reply = blank(query.get("component_appid"), query.get("component_access_token")) ? error(41001, "access_token missing")
                        : webToken(query.get("appid"), query.get("code"));
                break;
            case "/sns/oauth2/component/refresh_token":
                reply = blank(query.get("component_access_token")) ? error(41001, "access_token missing") : refreshWebToken(query.get("appid"), query.get("refresh_token"));
                break;
            case "/sns/userinfo":
                reply = userinfo(query.get("openid"));
                break;
            case "/cgi-bin/component/api_query_auth":
                reply = queryAuth(query.get("component_access_token"), request.getString("authorization_code"));
                break;
            case "/cgi-bin/component/api_authorizer_token":
                reply = authorizerToken(query.get("component_access_token"), request.getString("authorizer_appid"), request.getString("authorizer_refresh_token"));
                break;
            case "/card/code/decrypt":
                reply = decrypt(request.getString("encrypt_code"));
                break;
            case "/card/code/get":
                reply = cardCode(request.getString("card_id"), request.getString("code"), false);
                break;
            case "/card/code/consume":
                reply = cardCode(request.getString("card_id"), request.getString("code"), true);
                break;
            case "/card/get":
                reply = card(request.getString("card_id"));
                break;
            case "/cgi-bin/qrcode/create":
                reply = qrcode(request);
                break;
            case "/cgi-bin/media/uploadimg":
                reply = uploadimg(part(contentType, body, "filename="));
                break;
            default:
                reply = error(40066, "invalid url");
        }
        StandIn.json(exchange, reply);
    }

    private static boolean blank(String... values) {
        return Arrays.stream(values).anyMatch(value -> value == null || value.isBlank());
    }

    private static String error(int errcode, String errmsg) {
        return "{\"errcode\":" + errcode + ",\"errmsg\":\"" + errmsg + "\"}";
    }

    private String issue(String... parts) {
        String token = "ACCESS_TOKEN_" + StandIn.hash("SHA-256", String.join(":", parts));
        issuedTokens.add(token);
        return token;
    }

    private String token(String name, String... parts) {
        JSONObject reply = new JSONObject(true);
        reply.put(name, issue(parts));
        reply.put("expires_in", 7200);
        return reply.toJSONString();
    }

    private static String openid(String code) {
        return "o" + StandIn.hash("SHA-256", code).substring(0, 27);
    }

    /** The refresh token carries the openid, so a refresh answers for the same user. */
    private String webToken(String appid, String code) {
        if (blank(code)) {
            return error(40029, "invalid code");
        }
        String openid = openid(code);
        return webTokenReply(token("access_token", appid, code), openid, "REFRESH_" + openid + "_" + StandIn.hash("SHA-256", appid + ":" + code));
    }

    private String refreshWebToken(String appid, String refreshToken) {
        if (blank(refreshToken) || !refreshToken.matches("REFRESH_o\\w{27}_\\w+")) {
            return error(40030, "invalid refresh_token");
        }
        return webTokenReply(token("access_token", appid, refreshToken), refreshToken.substring(8, 36), refreshToken);
    }

    private static String webTokenReply(String token, String openid, String refreshToken) {
        JSONObject reply = JSON.parseObject(token, JSONObject.class);
        reply.put("refresh_token", refreshToken);
        reply.put("openid", openid);
        reply.put("scope", "snsapi_userinfo");
        return reply.toJSONString();
    }

    private static String userinfo(String openid) {
        if (blank(openid)) {
            return error(40003, "invalid openid");
        }
        JSONObject reply = new JSONObject(true);
        reply.put("openid", openid);
        reply.put("nickname", "user-" + openid.substring(Math.max(0, openid.length() - 6)));
        reply.put("sex", 0);
        reply.put("province", "");
        reply.put("city", "");
        reply.put("country", "CN");
        reply.put("headimgurl", "http://thirdwx.qlogo.cn/mmopen/" + StandIn.hash("MD5", openid) + "/132");
        reply.put("privilege", new JSONArray());
        reply.put("unionid", "u" + StandIn.hash("SHA-256", "union:" + openid).substring(0, 27));
        return reply.toJSONString();
    }

    private String queryAuth(String componentToken, String authorizationCode) {
        if (blank(componentToken, authorizationCode)) {
            return error(61010, "code is expired or invalid");
        }
        String appid = "wx" + StandIn.hash("SHA-256", authorizationCode).substring(0, 16);
        JSONObject info = new JSONObject(true);
        info.put("authorizer_appid", appid);
        info.put("authorizer_access_token", issue(appid, authorizationCode));
        info.put("expires_in", 7200);
        info.put("authorizer_refresh_token", "refreshtoken@@@" + StandIn.hash("SHA-256", "refresh:" + appid));
        JSONArray funcInfo = new JSONArray();
        for (int id : new int[]{1, 15}) {
            funcInfo.add(JSON.parseObject("{\"funcscope_category\":{\"id\":" + id + "}}"));
        }
        info.put("func_info", funcInfo);
        return "{\"authorization_info\":" + info.toJSONString() + "}";
    }

    private String authorizerToken(String componentToken, String appid, String refreshToken) {
        if (blank(componentToken, appid, refreshToken)) {
            return error(61023, "refresh_token is invalid");
        }
        JSONObject reply = JSON.parseObject(token("authorizer_access_token", appid, refreshToken), JSONObject.class);
        reply.put("authorizer_refresh_token", refreshToken);
        return reply.toJSONString();
    }

    private static String decrypt(String encryptCode) {
        try {
            // Any Base64 input is accepted here, and its decoded text comes back as the code.
            // WeChat only decrypts codes it encrypted itself.
            String code = new String(Base64.getDecoder().decode(encryptCode), StandardCharsets.UTF_8);
            if (!blank(code)) {
                return "{\"errcode\":0,\"errmsg\":\"ok\",\"code\":\"" + code + "\"}";
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            // not Base64
        }
        return error(40056, "invalid serial code");
    }

    private String cardCode(String cardId, String code, boolean consume) {
        // Every non-blank code counts as an existing card code in this stub. WeChat answers a code
        // it never issued with an error.
        if (blank(code)) {
            return error(40056, "invalid serial code");
        }
        if (consume && !consumedCodes.add(code)) {
            return error(40099, "invalid code, this code has consumed");
        }
        JSONObject card = new JSONObject(true);
        card.put("card_id", blank(cardId) ? "p" + StandIn.hash("SHA-256", code).substring(0, 27) : cardId);
        JSONObject reply = new JSONObject(true);
        reply.put("errcode", 0);
        reply.put("errmsg", "ok");
        reply.put("card", card);
        reply.put("openid", openid(code));
        if (!consume) {
            boolean consumed = consumedCodes.contains(code);
            reply.put("can_consume", !consumed);
            reply.put("user_card_status", consumed ? "CONSUMED" : "NORMAL");
        }
        return reply.toJSONString();
    }

    private static String card(String cardId) {
        // Any non-blank card id gets a member card here. WeChat returns the card's own type, or an
        // error for an id it does not know.
        if (blank(cardId)) {
            return error(40073, "invalid card id");
        }
        return "{\"errcode\":0,\"errmsg\":\"ok\",\"card\":{\"card_type\":\"MEMBER_CARD\",\"member_card\":{\"base_info\":{\"id\":\""
                + cardId + "\"}}}}";
    }

    private static String qrcode(JSONObject request) {
        JSONObject scene = request.getJSONObject("action_info") == null ? null : request.getJSONObject("action_info").getJSONObject("scene");
        Object value = scene == null ? null : scene.get("scene_id") != null ? scene.get("scene_id") : scene.get("scene_str");
        if (value == null || request.getString("action_name") == null) {
            return error(40053, "invalid action info");
        }
        String ticket = "gQ" + StandIn.hash("SHA-256", request.getString("action_name") + ":" + value);
        JSONObject reply = new JSONObject(true);
        reply.put("ticket", ticket);
        if (!request.getString("action_name").startsWith("QR_LIMIT")) {
            reply.put("expire_seconds", Math.min(request.get("expire_seconds") == null ? 30 : request.getLongValue("expire_seconds"), 2592000L));
        }
        reply.put("url", "http://weixin.qq.com/q/" + ticket.substring(2, 24));
        return reply.toJSONString();
    }

    private static String uploadimg(byte[] image) {
        if (image == null || image.length == 0) {
            return error(40009, "invalid image size");
        }
        return "{\"url\":\"http://mmbiz.qpic.cn/mmbiz/" + StandIn.hash("MD5", image) + "/0\"}";
    }

    /** The bytes of the first part of a multipart/form-data body whose headers hold the marker. */
    private static byte[] part(String contentType, byte[] body, String marker) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf(marker);
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf("\r\n--" + boundary, start + 4);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }
}
