/*
 * Static wrappers around WeChat OAuth and third-party platform HTTP endpoints, all sent through
 * the shared RestTemplates.INS client. Each method builds a fixed URL template, fills its {…}
 * placeholders from its arguments in order, and unwraps the ResponseEntity. A 2xx status yields
 * the parsed body; anything else yields a freshly constructed empty response object, except
 * getAccessToken, which yields null. userAccesstokenForPublicNumber and getAccessToken also treat
 * a 2xx reply with a blank access_token as failure and log its errmsg. The two cgi-bin component
 * methods POST an AuthorizationInfoReq body and pass only the component access token in the query
 * string; no state is shared between calls besides the logger.
 */
package com.brivitra.commons.wx.auth;

import com.brivitra.commons.RestTemplates;
import com.brivitra.commons.wx.auth.model.AccessTokenResp;
import com.brivitra.commons.wx.auth.model.ApiAuthorizerTokenResp;
import com.brivitra.commons.wx.auth.model.ApiQueryAuthResp;
import com.brivitra.commons.wx.auth.model.ComponentAccessTokenReq;
import com.brivitra.commons.wx.auth.model.ComponentAccessTokenResp;
import com.brivitra.commons.wx.auth.model.ComponentRefreshTokenReq;
import com.brivitra.commons.wx.auth.model.WXUserinfoResp;
import com.brivitra.commons.wx.auth.model.WebpageAccessTokenResp;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;

@Deprecated
public class WXAuthApiUtils {

    /**
     * Used only by the two methods that inspect the body for a blank token.
     */
    private static final Logger log = LoggerFactory.getLogger(WXAuthApiUtils.class);

    /**
     * 第三方使用code换取网页授权access_token
     *
     * @param req
     * @return
     */
    public static final ComponentAccessTokenResp userAccesstokenForComponentByCode(ComponentAccessTokenReq req) {
        String url = "https://api.weixin.qq.com/sns/oauth2/component/access_token?appid={APPID}&code={CODE}&grant_type=authorization_code&component_appid={COMPONENT_APPID}&component_access_token={COMPONENT_ACCESS_TOKEN}";
        // Placeholders are expanded by position, not by name: appid fills {APPID}, code fills
        // {CODE}, then component_appid and component_access_token, so reordering either the URL or
        // these arguments silently swaps values.
        ResponseEntity<ComponentAccessTokenResp> rsp = RestTemplates.INS.getForEntity(url, ComponentAccessTokenResp.class,
                req.getAppid(),
                req.getCode(),
                req.getComponent_appid(),
                req.getComponent_access_token());
        if (rsp.getStatusCode().is2xxSuccessful()) {
            return rsp.getBody();
        } else {
            // On a non-2xx status callers get a non-null object with empty fields, so they must
            // test its fields rather than null to detect failure.
            return new ComponentAccessTokenResp();
        }
    }

    /**
     * 公众号自己实现,通过code换取access_token
     *
     * @param appid
     * @param secret
     * @param code
     * @return
     */
    public static final WebpageAccessTokenResp userAccesstokenForPublicNumber(String appid, String secret, String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid={APPID}&secret={SECRET}&code={CODE}&grant_type=authorization_code";
        ResponseEntity<WebpageAccessTokenResp> entity = RestTemplates.INS.getForEntity(url, WebpageAccessTokenResp.class, appid, secret, code);
        if (entity.getStatusCode().is2xxSuccessful()) {
            // A 2xx reply can still describe an error; a blank access_token marks that case, whose
            // errmsg is logged before falling through to the empty response at the end.
            if (StringUtils.isNotBlank(entity.getBody().getAccess_token())) {
                return entity.getBody();
            } else {
                log.warn("公众号自己实现,通过code换取网页授权access_token:{}", entity.getBody().getErrmsg());
            }
        }
        return new WebpageAccessTokenResp();
    }


    /**
     * 第三方刷新access_token（refresh_token）
     *
     * @param req
     * @return
     */
    public static final ComponentAccessTokenResp userAccesstokenForComponentByRefreshToken(ComponentRefreshTokenReq req) {
        String url = "https://api.weixin.qq.com/sns/oauth2/component/refresh_token?appid={APPID}&grant_type=refresh_token&component_appid={COMPONENT_APPID}&component_access_token={COMPONENT_ACCESS_TOKEN}&refresh_token={REFRESH_TOKEN}";
        // Argument order here is appid, component_appid, component_access_token, refresh_token,
        // matching the placeholder order in url rather than the field order of the request object.
        ResponseEntity<ComponentAccessTokenResp> rsp = RestTemplates.INS.getForEntity(url, ComponentAccessTokenResp.class,
                req.getAppid(),
                req.getComponent_appid(),
                req.getComponent_access_token(),
                req.getRefresh_token());
        if (rsp.getStatusCode().is2xxSuccessful()) {
            return rsp.getBody();
        } else {
            return new ComponentAccessTokenResp();
        }
    }

    /**
     * 拉取用户信息
     *
     * @param access_token access_token值、openid值均由静默授权接口返回
     * @param openid       用户的唯一标识
     * @return
     */
    public static final WXUserinfoResp userinfoForWebpageAccessToken(String access_token, String openid) {
        // The language is fixed to zh_CN, so callers cannot ask for another.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token={ACCESS_TOKEN}&openid={OPENID}&lang=zh_CN";
        ResponseEntity<WXUserinfoResp> rsp = RestTemplates.INS.getForEntity(url, WXUserinfoResp.class, access_token, openid);
        if (rsp.getStatusCode().is2xxSuccessful()) {
            return rsp.getBody();
        }
        return new WXUserinfoResp();
    }

    /**
     * 该API用于获取授权方的公众号或小程序的接口调用凭据和授权信息
     *
     * @param component_appid
     * @param component_access_token
     * @param authorization_code
     * @return
     */
    public static final ApiQueryAuthResp authorizationInfoForComponent(String component_appid, String component_access_token, String authorization_code) {
        String url = "https://api.weixin.qq.com/cgi-bin/component/api_query_auth?component_access_token={component_access_token}";
        // The two-argument constructor leaves authorizer_appid and authorizer_refresh_token null;
        // the single trailing argument fills the only placeholder, {component_access_token}.
        ResponseEntity<ApiQueryAuthResp> rsp = RestTemplates.INS.postForEntity(url, new AuthorizationInfoReq(component_appid, authorization_code),
                ApiQueryAuthResp.class, component_access_token);
        if (rsp.getStatusCode().is2xxSuccessful()) {
            return rsp.getBody();
        }
        return new ApiQueryAuthResp();
    }

    /**
     * 获取接口调用令牌（在调用下面的接口时，需要传递正确的令牌）
     *
     * @param component_appid
     * @param component_access_token
     * @param authorizer_appid
     * @param authorizer_refresh_token
     * @return
     */
    public static final ApiAuthorizerTokenResp refreshAuthorizerTokenForComponent(String component_appid, String component_access_token, String authorizer_appid, String authorizer_refresh_token) {
        String url = "https://api.weixin.qq.com/cgi-bin/component/api_authorizer_token?component_access_token={component_access_token}";
        // The three-argument constructor fills the refresh fields and leaves authorization_code
        // null, so the same body class serves both POST calls.
        ResponseEntity<ApiAuthorizerTokenResp> rsp = RestTemplates.INS.postForEntity(url, new AuthorizationInfoReq(component_appid, authorizer_appid, authorizer_refresh_token)
                , ApiAuthorizerTokenResp.class, component_access_token);
        if (rsp.getStatusCode().is2xxSuccessful()) {
            return rsp.getBody();
        }
        return new ApiAuthorizerTokenResp();
    }

    /**
     * 获取公众号全局唯一凭据access_token
     *
     * @param appid
     * @param secret
     * @return
     */
    public static final String getAccessToken(String appid, String secret) {
        String url = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid={APPID}&secret={APPSECRET}";
        ResponseEntity<AccessTokenResp> entity = RestTemplates.INS.getForEntity(url, AccessTokenResp.class, appid, secret);
        if (entity.getStatusCode().is2xxSuccessful()) {
            if (StringUtils.isNotBlank(entity.getBody().getAccess_token())) {
                return entity.getBody().getAccess_token();
            } else {
                log.warn("获取access_token失败:{}", entity.getBody().getErrmsg());
            }
        }
        // Unlike the other methods, failure here, whether a non-2xx status or a blank token,
        // returns null, so callers need a null check.
        return null;
    }


    @Data
    @NoArgsConstructor
    private static class AuthorizationInfoReq {
        private String component_appid;
        private String authorization_code;
        private String authorizer_appid;
        private String authorizer_refresh_token;

        public AuthorizationInfoReq(String component_appid, String authorization_code) {
            this.component_appid = component_appid;
            this.authorization_code = authorization_code;
        }

        /**
         * Told apart from the other constructor only by argument count: three strings select the
         * token-refresh shape.
         */
        public AuthorizationInfoReq(String component_appid, String authorizer_appid, String authorizer_refresh_token) {
            this.component_appid = component_appid;
            this.authorizer_appid = authorizer_appid;
            this.authorizer_refresh_token = authorizer_refresh_token;
        }
    }

    /**
     * Calls refreshAuthorizerTokenForComponent once with the literal values below and prints the
     * result as indented JSON via Jackson; whatever comes back, including an empty object, is
     * printed.
     */
    public static void main(String[] args) throws IllegalAccessException, JsonProcessingException {
        String appid = "YOUR_AUTHORIZER_APPID";
        String component_appid = "YOUR_COMPONENT_APPID";
        String component_access_token = "YOUR_COMPONENT_ACCESS_TOKEN";
        String authorizer_refresh_token = "YOUR_AUTHORIZER_REFRESH_TOKEN";
        ObjectMapper objectMapper = new ObjectMapper();
        ApiAuthorizerTokenResp apiAuthorizerTokenResp = WXAuthApiUtils.refreshAuthorizerTokenForComponent(component_appid, component_access_token, appid, authorizer_refresh_token);
        System.out.println(objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(apiAuthorizerTokenResp));
    }
}
