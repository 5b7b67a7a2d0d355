/*
 * Maps the two sex values, stored as Byte 0 and 1, to labels, and resolves a constant from a
 * stored Byte.
 */
package com.brivitra.domain.shared.model;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * Describe:个人信息-性别
 */
@Deprecated
public enum Sex {

    MALE( "男", Byte.valueOf((byte)0)),
    WOMAN( "女", Byte.valueOf((byte)1));

    public final String name;
    public final Byte value;

    private Sex(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 通过value获取性别
     */
    public static Sex getSex(Byte currentSex){
        Validate.notNull(currentSex);
        for(Sex sex : Sex.values()){
            // Objects.equals compares Byte contents, so Byte 1 gives WOMAN, and any value other
            // than 0 or 1 throws below.
            if(Objects.equals(sex.value,currentSex)){
                return sex;
            }
        }
        throw new IllegalArgumentException("manager.sex参数为空");
    }
}
