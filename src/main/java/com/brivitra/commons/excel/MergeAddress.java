/*
 * Inclusive column range merged across an ExcelRow's sheet rows. Equal columns on a one-row record
 * are skipped.
 */
package com.brivitra.commons.excel;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Deprecated
public class MergeAddress {

	private int startColumn;
	
	private int endColumn;
	
	public MergeAddress(int startColumn, int endColumn) {
		this.startColumn = startColumn;
		this.endColumn = endColumn;
	}

}
