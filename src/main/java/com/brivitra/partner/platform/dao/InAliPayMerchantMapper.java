/*
 * Finds one InAliPayMerchant by its Long primary key.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAliPayMerchant;

/**
 * InAliPayMerchant表的Mapper，由使用本库的后端(MyBatis)提供实现
 */
public interface InAliPayMerchantMapper {

    InAliPayMerchant selectByPrimaryKey(Long id);
}
