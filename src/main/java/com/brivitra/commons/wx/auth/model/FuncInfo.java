/*
 * Nests one FuncscopeCategory whose only field is an Integer id.
 */
package com.brivitra.commons.wx.auth.model;

import lombok.Data;

/**
 * 授权给开发者的权限集
 */
@Deprecated
@Data
public class FuncInfo {

    private FuncscopeCategory funcscope_category;

    @Data
    public static class FuncscopeCategory {
        private Integer id;
    }
}
