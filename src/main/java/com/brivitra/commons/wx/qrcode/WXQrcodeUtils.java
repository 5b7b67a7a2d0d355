/*
 * Posts a CreateQrcodeReq to the WeChat qrcode/create endpoint through the shared
 * RestTemplates.INS client and returns the CreateQrcodeResp it reads back. A main method builds a
 * sample request, calls createQrcode and prints the result as indented JSON.
 */
package com.brivitra.commons.wx.qrcode;

import com.brivitra.commons.RestTemplates;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;

@Deprecated
public class WXQrcodeUtils {

    private static final Logger log = LoggerFactory.getLogger(WXQrcodeUtils.class);

    public static final CreateQrcodeResp createQrcode(String access_token, CreateQrcodeReq createQrcodeReq) {

        String url = "https://api.weixin.qq.com/cgi-bin/qrcode/create?access_token={TOKEN}";
        // The {TOKEN} placeholder in the URL is filled from the trailing access_token argument,
        // and createQrcodeReq is sent as the request body.
        ResponseEntity<CreateQrcodeResp> entity = RestTemplates.INS.postForEntity(url, createQrcodeReq, CreateQrcodeResp.class, access_token);

        if (entity.getStatusCode().is2xxSuccessful()) {

            return entity.getBody();

        } else {

            // A status outside 2xx yields an empty CreateQrcodeResp rather than null, so callers
            // must inspect its fields instead of testing for null.
            return new CreateQrcodeResp();
        }

    }

    public static void main(String[] args) throws JsonProcessingException {

        ObjectWriter objectWriter = new ObjectMapper().writerWithDefaultPrettyPrinter();

        String access_token = "ACCESS_TOKEN_PLACEHOLDER";
        // Sample values: expire_seconds 100000, the QR_SCENE action and numeric scene 171.
        CreateQrcodeReq createQrcodeReq = new CreateQrcodeReq(100000L, CreateQrcodeReq.ActionName.QR_SCENE, 171L);

        CreateQrcodeResp qrcode = WXQrcodeUtils.createQrcode(access_token, createQrcodeReq);

        System.out.println(objectWriter.writeValueAsString(qrcode));

    }


}
