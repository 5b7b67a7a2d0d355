/*
 * Wraps one nullable Long storedRulesId that both finish events carry as their stored-rules
 * reference.
 */
package com.brivitra.domain.shared.event;

import lombok.ToString;

@ToString
@Deprecated
public class StoredRulesInfo {

    private Long storedRulesId;

    public Long getStoredRulesId() {
        return storedRulesId;
    }

    public void setStoredRulesId(Long storedRulesId) {
        this.storedRulesId = storedRulesId;
    }
}
