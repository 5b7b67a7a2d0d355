/*
 * The generated all-arguments constructor takes name first, then fieldName.
 */
package com.brivitra.commons.excel;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 表头的一列：表头文字和每行对象中读取的字段名
 */
@Data
@AllArgsConstructor
@Deprecated
public class Header {

	private String name;

	private String fieldName;

}
