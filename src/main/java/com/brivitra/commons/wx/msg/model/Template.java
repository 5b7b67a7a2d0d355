/*
 * Lombok bean of six strings: template id, title, two industry names, content and example.
 */
package com.brivitra.commons.wx.msg.model;

import lombok.Data;

/**
 * 模板列表中的一个模板，字段名即JSON键
 */
@Data
@Deprecated
public class Template {
    private String template_id;
    private String title;
    private String primary_industry;
    private String deputy_industry;
    private String content;
    private String example;
}
