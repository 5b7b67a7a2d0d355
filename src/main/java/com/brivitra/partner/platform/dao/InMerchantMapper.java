/*
 * Finds one InMerchant by its Long primary key.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchant;

/**
 * InMerchant表的Mapper，由使用本库的后端(MyBatis)提供实现
 */
public interface InMerchantMapper {

    InMerchant selectByPrimaryKey(Long id);
}
