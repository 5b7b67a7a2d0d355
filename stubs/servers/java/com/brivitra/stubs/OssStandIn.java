/*
 * Stand-in for Aliyun OSS: HTTP on a loopback port, reached path-style (/bucket/key) as the OSS SDK
 * does for an IP endpoint. It creates buckets, stores objects (replying their MD5 as ETag) and
 * gives them back.
 */
package com.brivitra.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class OssStandIn {

    public final Set<String> buckets = ConcurrentHashMap.newKeySet();
    /** Stored objects by "bucket/key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public final int port;

    public OssStandIn(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
    }

    /**
     * No request signature is checked, so any credentials are accepted, whereas OSS rejects a bad
     * signature with 403.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash);
        boolean isBucket = slash < 0 || slash == path.length() - 1;
        byte[] body = StandIn.body(exchange);
        switch (exchange.getRequestMethod()) {
            case "PUT":
                if (isBucket) {
                    buckets.add(bucket);
                    StandIn.reply(exchange, 200, "application/xml", new byte[0]);
                } else if (!buckets.contains(bucket)) {
                    error(exchange, 404, "NoSuchBucket");
                } else {
                    objects.put(path, body);
                    exchange.getResponseHeaders().set("ETag", "\"" + StandIn.hash("MD5", body).toUpperCase() + "\"");
                    StandIn.reply(exchange, 200, "application/xml", new byte[0]);
                }
                break;
            case "GET":
                // A GET on a bucket path or on a key in an unknown bucket gives NoSuchKey here,
                // where OSS would list the bucket or answer NoSuchBucket.
                byte[] object = objects.get(path);
                if (object == null) {
                    error(exchange, 404, "NoSuchKey");
                } else {
                    StandIn.reply(exchange, 200, "application/octet-stream", object);
                }
                break;
            default:
                error(exchange, 405, "MethodNotAllowed");
        }
    }

    private static void error(HttpExchange exchange, int status, String code) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>";
        StandIn.reply(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
