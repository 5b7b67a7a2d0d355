/*
 * Two-state enabled flag stored as a byte (0 disabled, 1 enabled), with a lookup from that byte
 * back to the constant.
 */
package com.brivitra.domain.shared.model;

import java.util.Objects;

/*
* @Description: 禁用启用状态
*/
@Deprecated
public enum Enable {
    DISABLE("禁用",(byte)0),
    ENABLE("启用",(byte)1);

    // 0 禁用 1 启用
    public String name ;

    public byte value;

    Enable(String name, byte value) {
        this.name = name;
        this.value = value;
    }

    public static Enable getEnable(byte value) {
        for(Enable enable : Enable.values()){
            if(Objects.equals(enable.value,value)){
                return enable;
            }
        }
        // Any byte other than 0 or 1 ends up here, so callers must handle null.
        return null;
    }

}
