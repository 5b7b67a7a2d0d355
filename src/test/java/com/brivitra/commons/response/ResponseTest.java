/*
 * Serializes ResponseUtils and GenericResponse results with Jackson and compares the JSON. The
 * plain methods use snake_case error keys and the Camel ones use camelCase. Success replies carry
 * the data, either as the value itself or as a map under the given key. The paged forms put the
 * total count under data.page beside the list under its key.
 */
package com.brivitra.commons.response;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ResponseTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void underlineResponsesAsJson() throws Exception {
        assertEquals("{\"success\":true,\"data\":\"ok\"}", mapper.writeValueAsString(ResponseUtils.success("ok")));
        assertEquals("{\"success\":true,\"data\":{\"member\":\"tom\"}}", mapper.writeValueAsString(ResponseUtils.success("member", "tom")));
        assertEquals("{\"success\":false,\"err_code\":\"E1\",\"err_msg\":\"bad\"}",
                mapper.writeValueAsString(ResponseUtils.error("E1", "bad")));

        // The total of 42 comes from the PagingResult, while the list passed separately ends up
        // under data.list.
        PagingResult<String> result = new PagingResult<>(42L, List.of("a"));
        String page = mapper.writeValueAsString(ResponseUtils.successPage(new Page(), result, "list", List.of("a")));
        assertEquals(42, mapper.readTree(page).at("/data/page/totalCount").asInt());
        assertEquals("a", mapper.readTree(page).at("/data/list/0").asText());
        assertTrue(mapper.readTree(page).at("/success").asBoolean());
    }

    @Test
    void camelResponsesAsJson() throws Exception {
        assertEquals("{\"success\":false,\"errCode\":\"E1\",\"errMsg\":\"bad\"}",
                mapper.writeValueAsString(ResponseUtils.errorCamel("E1", "bad")));
        assertEquals("{\"success\":true,\"data\":{\"member\":\"tom\"}}", mapper.writeValueAsString(ResponseUtils.successCamel("member", "tom")));
        // The total comes from the result, which has an empty list, while the list written out is
        // the one passed in.
        String page = mapper.writeValueAsString(ResponseUtils.successCamelPage(new Page(), new PagingResult<>(7L, List.of()), "list", List.of("a")));
        assertEquals(7, mapper.readTree(page).at("/data/page/totalCount").asInt());
        assertEquals("E2", mapper.readTree(mapper.writeValueAsString(GenericResponse.failure("E2", "m"))).get("errCode").asText());
    }
}
