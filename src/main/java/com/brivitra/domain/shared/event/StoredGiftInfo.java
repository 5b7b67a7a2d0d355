package com.brivitra.domain.shared.event;

import lombok.Data;

/**
 * 赠送余额事件所需参数
 */
@Data
public class StoredGiftInfo {

    /** 会员id */
    private Long memberId;

    /** 备注 */
    private String remark;

    /** 操作人员信息 */
    private OperateInfo operateInfo;

    /** 订单支付信息 */
    private OrderPayInfo orderPayInfo;

    /** 三方绑定信息 */
    private BindInfo bindInfo;

    /** 储值赠送规则 */
    private StoredRulesInfo storedRulesInfo;

}
