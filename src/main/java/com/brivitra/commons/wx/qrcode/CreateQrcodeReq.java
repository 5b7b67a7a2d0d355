/*
 * Request body for WXQrcodeUtils.createQrcode, holding expire_seconds, an ActionName and an
 * ActionInfo built from either a numeric or a string scene. Lombok generates getters such as
 * getExpire_seconds, so Jackson sees the underscore names as property names.
 */
package com.brivitra.commons.wx.qrcode;

import lombok.Data;

@Deprecated
@Data
public class CreateQrcodeReq {

    private Long expire_seconds;
    private ActionName action_name;
    private ActionInfo action_info;

    public CreateQrcodeReq(Long expire_seconds, ActionName action_name, Long scene_id) {

        this.expire_seconds = expire_seconds;
        this.action_name = action_name;
        this.action_info = new ActionInfo(scene_id);
    }

    public CreateQrcodeReq(Long expire_seconds, ActionName action_name, String scene_str) {

        this.expire_seconds = expire_seconds;
        this.action_name = action_name;
        this.action_info = new ActionInfo(scene_str);
    }

    /**
     * The constructors accept any ActionName with either scene type, so the caller must choose a
     * name that fits whether it passed scene_id or scene_str.
     */
    public enum ActionName {
        QR_SCENE, QR_STR_SCENE, QR_LIMIT_SCENE, QR_LIMIT_STR_SCENE
    }
}
