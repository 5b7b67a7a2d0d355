/*
 * Wraps one Scene holding either a numeric scene_id or a string scene_str, depending on which
 * constructor runs; the other field stays null.
 */
package com.brivitra.commons.wx.qrcode;

import lombok.Data;

@Data
@Deprecated
public class ActionInfo {

    private Scene scene;

    public ActionInfo(Long scene_id) {

        this.scene = new Scene(scene_id);
    }

    public ActionInfo(String scene_str) {

        this.scene = new Scene(scene_str);
    }

    @Data
    public static class Scene {
        private Long scene_id;
        private String scene_str;

        /**
         * Leaves scene_str null, so only scene_id is set.
         */
        public Scene(Long scene_id) {
            this.scene_id = scene_id;
        }

        public Scene(String scene_str) {
            this.scene_str = scene_str;
        }
    }
}
