package com.brivitra.commons;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.stubs.StandIns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Starts the StandIns servers once for the class, then checks HttpUtils' GET, save-to-file and
 * POST, percent-encoding of non-ASCII URLs, UTF-8 writing and UrlUtils' status probe. The server
 * answers with JSON echoing the request URI or body.
 */
class HttpUtilsTest {

    @BeforeAll
    static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    void getSaveAndPostReachTheServer(@TempDir Path dir) throws Exception {
        JSONObject got = JSON.parseObject(HttpUtils.getAsString("http://control.deploy.example/api/status?id=7"));
        assertEquals("/api/status?id=7", got.getString("uri"));

        File saved = dir.resolve("saved.json").toFile();
        assertTrue(HttpUtils.getAndSave("http://control.deploy.example/api/file", saved));
        assertEquals("/api/file", JSON.parseObject(Files.readString(saved.toPath())).getString("uri"));
        // An unreachable address makes getAndSave return false, and post below return an empty
        // string, rather than throwing.
        assertFalse(HttpUtils.getAndSave("http://127.0.0.1:1/none", dir.resolve("none").toFile()));

        JSONObject posted = JSON.parseObject(HttpUtils.post("http://control.deploy.example/api/deploy/", "{\"app\":\"会员\"}"));
        assertEquals("{\"app\":\"会员\"}", posted.getString("received"));
        assertEquals("", HttpUtils.post("http://127.0.0.1:1/none", "x"));
    }

    @Test
    void aChineseUrlGoesOutPercentEncoded() {
        JSONObject got = JSON.parseObject(HttpUtils.getAsString("http://control.deploy.example/文件/a b"));
        // Chinese path characters go out as UTF-8 percent escapes and the space as %20, while
        // slashes stay.
        assertEquals("/%E6%96%87%E4%BB%B6/a%20b", got.getString("uri"));
        JSONObject withQuery = JSON.parseObject(HttpUtils.getAsString("http://control.deploy.example/文件?name=会员&id=7"));
        // In the query, = and & stay literal and only the Chinese value is escaped.
        assertEquals("/%E6%96%87%E4%BB%B6?name=%E4%BC%9A%E5%91%98&id=7", withQuery.getString("uri"));
    }

    @Test
    void writeSendsTheTextAsUtf8() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write is an instance method, so an HttpUtils is created just to call it.
        new HttpUtils().write(out, "会员");
        assertArrayEquals("会员".getBytes(StandardCharsets.UTF_8), out.toByteArray());
    }

    @Test
    void urlUtilsTellsALiveAddressFromADeadOne() {
        assertEquals(200, UrlUtils.testWsdlConnection("http://control.deploy.example/"));
        // A connection that cannot be made is reported as status 404 rather than thrown.
        assertEquals(404, UrlUtils.testWsdlConnection("http://127.0.0.1:1/"));
    }
}
