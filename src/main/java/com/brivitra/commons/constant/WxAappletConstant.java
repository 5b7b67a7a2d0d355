/*
 * Picks one of two applet service hosts during class initialization and builds the audit-submit,
 * audit-query and release URLs from it. The CUSTOMER_PRODUCT_ID system property must be set before
 * the class first loads.
 */
package com.brivitra.commons.constant;

/**
 * 小程序常量
 */
@Deprecated
public class WxAappletConstant {
	
	/**
	 * 网上点餐产品ID
	 */
	public static final Long ORDERONLINE_PRO_ID = 11L;
	
	/**
	 * 小程序发布/托管服务地址
	 */
	private static final String CJ_APPLET_SERVICE_HOST = "http://applet.vendor-one.example";
	
	/**
	 * 小程序发布/托管服务地址(客户定制)
	 */
	private static final String SR_APPLET_SERVICE_HOST = "http://applet.vendor-two.example";

	/**
	 * 客户定制产品ID
	 */
	private static final Integer SR_PRODUCT_ID = 10035;

    /**
     * Not final and set by the static block, which comes before the URL constants in textual
     * order, so those constants see the chosen host rather than null.
     */
    private static String APPLET_SERVICE_HOST;

    static {
        // An unset property means 0, which selects the default host. A non-numeric value makes
        // class initialization fail.
        Integer productId = Integer.valueOf(System.getProperty("CUSTOMER_PRODUCT_ID", "0"));
        if (SR_PRODUCT_ID.equals(productId)) {
            APPLET_SERVICE_HOST = SR_APPLET_SERVICE_HOST;
        } else {
            APPLET_SERVICE_HOST = CJ_APPLET_SERVICE_HOST;
        }
    }
	
	/**
	 * 提交审核
	 */
	public static final String SUBMIT_AUDIT_URL = APPLET_SERVICE_HOST + "/applet/submit-audit/orderonline";
	
	/**
	 * 查询审核结果
	 */
	public static final String QUERY_AUDIT_RESULT_URL = APPLET_SERVICE_HOST + "/applet/query-audit-result";
	
	/**
	 * 发布
	 */
	public static final String RELEASE_URL = APPLET_SERVICE_HOST + "/applet/release";
	
	/**
	 * sub_mch_id 长度
	 */
	public static final Integer SUB_MCH_ID_LENGTH = 10;
	
}
