/*
 * Response holder that adds a template id string to WXBaseResp; the field keeps its snake-case
 * name in its accessors.
 */
package com.brivitra.commons.wx.msg.model;

import com.brivitra.commons.wx.model.WXBaseResp;
import lombok.Data;

@Data
@Deprecated
public class TemplateIdresp extends WXBaseResp{
    private String template_id;

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }
}
