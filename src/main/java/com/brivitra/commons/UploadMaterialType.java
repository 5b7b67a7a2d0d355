/*
 * Maps each material kind to a byte code; ALI, code 1, is the only kind.
 */
package com.brivitra.commons;

/**
 * 上传素材类型
 */
@Deprecated
public enum UploadMaterialType {

    /**
     * 支付宝(口碑)素材
     */
    ALI((byte) 1);

    private final Byte code;

    UploadMaterialType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
