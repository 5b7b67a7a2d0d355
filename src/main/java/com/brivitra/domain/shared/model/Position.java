/*
 * Staff positions, each with a display name, a numeric type id and a four-digit zero-padded code.
 * position resolves a type id to its constant and throws when none matches.
 */
package com.brivitra.domain.shared.model;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * @description: 员工岗位枚举
 **/
@Deprecated
public enum Position {

    ADVANCED_USER_ID("高级业务员",1L,"0001"),
    ORDINARY_USER_ID("普通员工",2L,"0002"),
    ADVANCED_AGENT_USER_ID("运营商高级业务员",3L,"0003"),
    ORDINARY_AGENT_USER_ID("运营商普通员工",4L,"0004"),
    ADVANCED_SUB_AGENT_USER_ID("渠道商高级业务员",5L,"0005"),
    ORDINARY_SUB_AGENT_USER_ID("渠道商普通员工",6L,"0006"),
    AUDITOR_AGENT_USER_ID("运营商审核员业务员",11L,"0011"),
    ;
    public final String name;
    /**
     * Ids are not contiguous: 7 through 10 are unused, so position(7L) throws
     * IllegalArgumentException.
     */
    public final Long  value;
    public final String code;

    Position(String name, Long value,String code) {
        this.name = name;
        this.value = value;
        this.code=code;
    }

    public static Position position(Long currentType) {
        Validate.notNull(currentType);
        for (Position positions : Position.values()) {
            // Objects.equals compares the Long values, so a separately boxed 11L still matches
            // AUDITOR_AGENT_USER_ID.
            if (Objects.equals(positions.value, currentType)) {
                return positions;
            }
        }
        throw new IllegalArgumentException("positions参数为空");
    }
}
