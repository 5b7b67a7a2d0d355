package com.brivitra.domain.shared.event;

import lombok.Data;

/**
 * 三方绑定信息
 */
@Data
public class BindInfo {
}
