/*
 * Response holder that adds a list of Template objects to WXBaseResp.
 */
package com.brivitra.commons.wx.msg.model;

import com.brivitra.commons.wx.model.WXBaseResp;
import lombok.Data;

import java.util.List;

@Data
@Deprecated
public class TemplateListResp extends WXBaseResp{
    /**
     * Stores the caller's list reference, not a copy, and a null list stays null.
     */
    private List<Template> template_list;

    public List<Template> getTemplate_list() {
        return template_list;
    }

    public void setTemplate_list(List<Template> template_list) {
        this.template_list = template_list;
    }
}
