package com.brivitra.domain.shared.model;

import java.util.List;

import lombok.Data;

/**
 * 交班选择的门店和某个商家或运营商的ID组合
 */
@Deprecated
@Data
public class ShiftList {

    //当前账号的managerId
    private Long managerId;
    //商家数组
    private List<Integer> merchantArray;
    //运营商数组
    private List<Integer> agentArray;

}
