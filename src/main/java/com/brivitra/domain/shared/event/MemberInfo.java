package com.brivitra.domain.shared.event;

import lombok.Data;

/**
 * 事件所需的会员信息
 */
@Data
@Deprecated
public class MemberInfo {
}
