/*
 * Holds one shared RestTemplate whose message converters are replaced once, when the class loads,
 * with a fixed ordered list. Callers use INS directly, so every request through it sees the same
 * converters and the same Jackson settings.
 */
package com.brivitra.commons;

import com.fasterxml.jackson.databind.DeserializationFeature;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.springframework.http.MediaType;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 *
 * RestTemplates工具类
 *
 */
@Deprecated
public class RestTemplates {

    /**
     * Shared by all callers; the static block below finishes configuring it as part of class
     * initialization, before other code can read it.
     */
    public static final RestTemplate INS = new RestTemplate();

    static {
        try {
            FormHttpMessageConverter formHttpMessageConverter = new FormHttpMessageConverter();

            StringHttpMessageConverter stringHttpMessageConverter = new StringHttpMessageConverter(StandardCharsets.UTF_8);

            MappingJackson2HttpMessageConverter jackson2HttpMessageConverter = new MappingJackson2HttpMessageConverter();
            /*忽略未知属性*/
            jackson2HttpMessageConverter.getObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            List<MediaType> list = new ArrayList<>(8);
            list.add(MediaType.valueOf("application/json;charset=UTF-8"));
            list.add(MediaType.TEXT_PLAIN);
            // Besides JSON, text/plain responses are also handed to Jackson, so a JSON body
            // labelled text/plain can still be read into an object.
            jackson2HttpMessageConverter.setSupportedMediaTypes(list);

            List<HttpMessageConverter<?>> messageConverters = new ArrayList<>(8);
            // RestTemplate uses the first converter that accepts a given type and media type, so
            // byte arrays and Strings are handled before Jackson sees them.
            messageConverters.add(new ByteArrayHttpMessageConverter());
            messageConverters.add(stringHttpMessageConverter);
            messageConverters.add(jackson2HttpMessageConverter);
            messageConverters.add(formHttpMessageConverter);
            INS.setMessageConverters(messageConverters);
        } catch (Exception e) {
            // If setup throws before setMessageConverters runs, INS keeps its default converters.
            e.printStackTrace();
        }
    }
}
