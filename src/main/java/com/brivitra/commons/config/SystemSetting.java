/*
 * Exposes application settings held in JVM system properties. The public String constants are read
 * once at class initialisation and are null when their property is unset. The methods read their
 * property on every call, so they reflect values set after startup. Each method maps the raw text
 * to a typed result: a flag, a login type, or text with an empty default.
 */
package com.brivitra.commons.config;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;

/**
 * 封装系统设置
 */
public class SystemSetting {
  private final static Lock LOCK = new ReentrantLock();

  /** 是否记录管理平台的操作日志 */
  private static final String enableRecordOperationLogKey = "enableRecordOperationLog";
  /** 用户登录的类型 */
  private static final String loginTypeKey = "loginType";
  /** web站点的跟域名 */
  private static final String WEB_HOST_DOMAIN_KEY = "agent.web.domain";
  /** web站点的端口 */
  private static final String WEB_PORT_KEY = "agent.port";
  /** 拉卡拉结算周期 */
  private static final String LKL_SETTLE_PERIOD_KEY = "lkl.poly.settleperiod";
  /** 默认费率 */
  private static final String DEFAULT_FEE_KEY = "default.fee";
  /** 网商费率范围 */
  private static final String MYBANK_FEE_RANGE_KEY = "mybank.fee.range";

  /**
   * Captured at class load, so setting the property later does not change this value.
   */
  public static final String WEB_HOST_DOMAIN = System.getProperty(WEB_HOST_DOMAIN_KEY);
  public static final String WEB_PORT = System.getProperty(WEB_PORT_KEY);
  public static final String LKL_SETTLE_PERIOD = System.getProperty(LKL_SETTLE_PERIOD_KEY);

  public static final String DEFAULT_FEE = System.getProperty(DEFAULT_FEE_KEY);
  public static final String MYBANK_FEE_RANGE = System.getProperty(MYBANK_FEE_RANGE_KEY);

    /** 代理商平台后台操作审核*/
    private static final String AGENT_AUDITOR_KEY = "AgentAuditor";
    public static final String AGENT_AUDITOR = System.getProperty(AGENT_AUDITOR_KEY);
    /** 银联钱包费率配置 */
    private static final String UNIONPAY_WALLETFEE_CONFIG_KEY = "unionpayWalletFeeConfig";
    public static final String UNIONPAY_WALLETFEE_CONFIG = System.getProperty(UNIONPAY_WALLETFEE_CONFIG_KEY);

  public static final boolean enableRecordOperationLog(){
    String value = System.getProperty(enableRecordOperationLogKey);
    // StringUtils.equals handles null, so a missing property gives false, and only the exact text
    // "1" enables logging ("true" or " 1" do not).
    return StringUtils.equals("1", value);
  }

  public static final LoginType loginType(){
    String value = System.getProperty(loginTypeKey);

    // The raw value is null when the property is unset, and LoginType.getByValue decides the
    // result in that case.
    return LoginType.getByValue(value);
  }

  public static final String aTextRecord(){
    // Defaults to an empty string rather than null when the property is absent.
    return System.getProperty("a_text_record" ,"");
  }
}
