/*
 * Request for querying a card code, read-only from outside: the class exposes only getters, and
 * values are set through the nested builder. The builder's constructor takes the code, and build
 * copies card_id, code and check_consume into a new request.
 */
package com.brivitra.commons.wx.card.model;

@Deprecated
public class QueryCodeReq {

    private String card_id;

    public String getCard_id() {
        return card_id;
    }

    public String getCode() {
        return code;
    }

    private String code;

    public Boolean getCheck_consume() {
        return check_consume;
    }

    /**
     * Defaults to false both here and in the builder, so an unset flag is never null.
     */
    private Boolean check_consume = false;

    public static class QueryCodeReqBuild{
        private String card_id;

        /**
         * card_id stays null unless setCard_id is called, and setCode can still replace this code
         * later.
         */
        public QueryCodeReqBuild(String code) {
            this.code = code;
        }

        private String code;
        private Boolean check_consume = false;
        public QueryCodeReqBuild setCard_id(String card_id) {
            this.card_id = card_id;
            return this;
        }
        public QueryCodeReqBuild setCode(String code) {
            this.code = code;
            return this;
        }
        public QueryCodeReqBuild setCheck_consume(Boolean check_consume) {
            this.check_consume = check_consume;
            return this;
        }
        /**
         * Each call returns a fresh request, so one builder can produce several independent
         * requests.
         */
        public QueryCodeReq build(){
            QueryCodeReq req=new QueryCodeReq();
            req.card_id=this.card_id;
            req.code=this.code;
            req.check_consume = this.check_consume;
            return req;
        }
    }
}
