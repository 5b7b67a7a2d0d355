package com.brivitra.commons.sal;

import com.alipay.api.AlipayApiException;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivinia.partner.platform.model.AgentAliIsv;
import com.brivinia.partner.platform.model.AgentAliPayMerchant;

import java.io.IOException;
import java.io.InputStream;

/**
 * 阿里云接口
 */
@Deprecated
public interface AliyunInterface {

    /**
     * 上传文件接口
     * @param inputStream
     * @param fileName
     */
    void uploadFile(InputStream inputStream, String fileName);

    /**
     * 删除文件接口
     * @param fileName
     */
    void deleteFile(String fileName);

    /**
     * 下载文件接口
     * @param fileName
     * @return inputStream
     */
    InputStream downloadFile(String fileName);

    /**
     * 获取下载路径
     * @param fileName
     * @return 下载路径
     */
    String getDownloadURL(String fileName);

    /**
     * 第三方代口碑商户上传图片
     *
     * @param imageBytes
     * @param imageType
     * @param agentAliIsv
     * @param authToken
     * @return imageId
     */
    String getAliUploadImageId(byte[] imageBytes, String imageType, AgentAliIsv agentAliIsv, String authToken) throws AlipayApiException, IOException, BaseException;

    /**
     * 代商户口碑开店
     *
     * @param merchant
     * @param agentAliIsv
     * @param authToken
     * @return
     * @throws AlipayApiException
     */
    AgentAliPayMerchant aliOpenShop(AgentAliPayMerchant merchant, AgentAliIsv agentAliIsv, String authToken) throws AlipayApiException;

    /**
     * 商户口碑开店
     *
     * @param merchant
     * @param appId
     * @param gatewayUrl
     * @param publicKey
     * @param privateKey
     * @return
     * @throws AlipayApiException
     */
    InAliPayMerchant aliOpenShop(InAliPayMerchant merchant, String appId, String gatewayUrl, String publicKey,
                                 String privateKey) throws AlipayApiException;

    /**
     * 代口碑商户支付宝开店状态查询
     *
     * @param authToken
     * @param agentAliIsv
     * @return
     * @throws AlipayApiException
     */
    AgentAliPayMerchant getOpenShopStateActive(String authToken, AgentAliIsv agentAliIsv,String termnialId) throws AlipayApiException, BaseException;

    /**
     * 商户支付宝开店状态查询
     *
     * @param authToken
     * @param appId
     * @param gatewayUrl
     * @param publicKey
     * @param privateKey
     * @return
     * @throws AlipayApiException
     */
    InAliPayMerchant getOpenShopStateActive(String authToken, String appId, String gatewayUrl, String publicKey,
                                            String privateKey) throws AlipayApiException, BaseException;

    /**
     * 刷新authToken状态
     * @param authToken token
     * @param agentAliIsv isv
     * @return 状态
     * @throws AlipayApiException 网络或支付宝服务异常
     */
	String refAuthTokenState(String authToken, AgentAliIsv agentAliIsv) throws AlipayApiException;

	/**
	 * 查询门店信息
	 * @param authToken    token
	 * @param agentAliIsv  isv
	 * @return 门店信息
	 * @throws AlipayApiException 网络或支付宝服务异常
	 */
	String getShopId(String authToken, AgentAliIsv agentAliIsv) throws AlipayApiException;
}
