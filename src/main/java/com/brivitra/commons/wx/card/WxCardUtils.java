/*
 * Static helpers that POST card-code requests to the WeChat card API through the shared
 * RestTemplates.INS client, passing the access token as the value for the URL placeholder. The
 * decrypt, query and consume calls each pass their typed reply through judgment, which turns a
 * non-success reply into a BaseException carrying the error code and message. getCardDetail
 * instead returns the raw response text and fails only when that text is blank.
 */
package com.brivitra.commons.wx.card;

import com.brivitra.commons.RestTemplates;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.wx.card.model.ConsumerCodeReq;
import com.brivitra.commons.wx.card.model.ConsumerCodeResp;
import com.brivitra.commons.wx.card.model.DecryptCodeResp;
import com.brivitra.commons.wx.card.model.QueryCodeReq;
import com.brivitra.commons.wx.card.model.QueryCodeResp;
import com.brivitra.commons.wx.model.WXBaseResp;

import org.apache.commons.lang3.StringUtils;

@Deprecated
public class WxCardUtils {
    /**
     * 解码code码
     */
    public final static DecryptCodeResp decryptCode(String access_token,String encrypt_code) {
        String url = "https://api.weixin.qq.com/card/code/decrypt?access_token={token}";
        String body="{\"encrypt_code\":\""+encrypt_code+"\"}";

        DecryptCodeResp decryptCodeResp = RestTemplates.INS.postForObject(url, body, DecryptCodeResp.class, access_token);
        judgment(decryptCodeResp);
        return decryptCodeResp;
    }

    /**
     * 查看卡券信息
     */
    public final static QueryCodeResp queryCode(String access_token,QueryCodeReq req) {
        String url = "https://api.weixin.qq.com/card/code/get?access_token={TOKEN}";

        // The placeholder here is spelled {TOKEN} rather than {token}, and access_token is passed
        // as its value.
        QueryCodeResp queryCodeResp = RestTemplates.INS.postForObject(url, req, QueryCodeResp.class, access_token);
        judgment(queryCodeResp);
        return queryCodeResp;
    }

    private static void judgment(WXBaseResp resp){
        // isSuccess is called on resp directly, so a null response surfaces as a
        // NullPointerException rather than a BaseException.
        if(!resp.isSuccess()){
            throw new BaseException(resp.getErrcode().toString(), resp.getErrmsg());
        }
    }


    /**
     * 核销卡券
     */
    public final static ConsumerCodeResp consumerCode(String access_token,ConsumerCodeReq req) {
        String url = "https://api.weixin.qq.com/card/code/consume?access_token={TOKEN}";

        ConsumerCodeResp consumerCodeResp = RestTemplates.INS.postForObject(url, req, ConsumerCodeResp.class, access_token);
        judgment(consumerCodeResp);
        return consumerCodeResp;
    }

    public final static String getCardDetail(String access_token,String card_id){
        String url = "https://api.weixin.qq.com/card/get?access_token={token}";

        String body="{\"card_id\":\""+card_id+"\"}";

        // The reply is read as a plain String, not a WXBaseResp, so no errcode check happens. Only
        // an empty or whitespace-only result raises an error, and that error has an empty code.
        String cardDetail=RestTemplates.INS.postForObject(url,body,String.class,access_token);

        if(StringUtils.isBlank(cardDetail)){
            throw new BaseException("","获取卡券详情失败");
        }else{
            return cardDetail;
        }
    }




}
