package com.brivitra.commons.wx;

/**
 * @ClassName: WXConstant
 * @Description:常量
 */
@Deprecated
public class WXConstant {
    /*
    * 成功标识
    * */
    public static final Integer SUCCESS_CODE = 0;


}
