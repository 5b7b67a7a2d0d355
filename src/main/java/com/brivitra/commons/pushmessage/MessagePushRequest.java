/*
 * Carries one push's payload and target registration ID; Lombok adds accessors.
 */
package com.brivitra.commons.pushmessage;

import lombok.Data;

@Deprecated
@Data
public class MessagePushRequest {

    /**
     * payload
     */
    private String payload;

    /**
     * 手机注册ID(即别名)
     */
    private String xid;
}
