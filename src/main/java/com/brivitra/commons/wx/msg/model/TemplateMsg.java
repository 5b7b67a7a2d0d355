/*
 * Message holder whose fields have no setters, so its Builder fills them. The recipient, template
 * id and typed data go to the Builder's constructor, while url and Miniprogram are optional
 * chained setters that build() copies in.
 */
package com.brivitra.commons.wx.msg.model;

import org.apache.commons.lang3.StringUtils;

@Deprecated
public class TemplateMsg<T> {

    private String touser;
    private String template_id;
    private String url;
    private T data;
    private Miniprogram miniprogram;

    /**
     * Protected, so code outside the package and outside subclasses has to go through Builder.
     */
    protected TemplateMsg() {
    }

    public String getTouser() {
        return touser;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public String getUrl() {
        return url;
    }

    public T getData() {
        return data;
    }

    public Miniprogram getMiniprogram() {
        return miniprogram;
    }

    public static class Builder<T> {

        private final String touser;
        private final String template_id;
        private final T data;
        private String url;
        private Miniprogram miniprogram;

        public Builder(String touser, String template_id, T data) {
            this.touser = touser;
            this.template_id = template_id;
            this.data = data;
        }

        public Builder setUrl(String url) {
            // A null, empty or whitespace-only url is ignored and any earlier value stays, so
            // setUrl("a") followed by setUrl("  ") keeps "a".
            if(StringUtils.isNotBlank(url)){
                this.url = url;
            }
            return this;
        }

        public Builder setMiniprogram(Miniprogram miniprogram) {
            this.miniprogram = miniprogram;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current state, so one builder can
         * produce several messages.
         */
        public TemplateMsg<T> build() {
            TemplateMsg templateMsg = new TemplateMsg<T>();
            templateMsg.touser = touser;
            templateMsg.template_id = template_id;
            templateMsg.data = data;
            templateMsg.url = url;
            templateMsg.miniprogram = this.miniprogram;
            return templateMsg;
        }

    }
}
