/*
 * Immutable value holding one string id, compared by value through Lombok.
 */
package com.brivitra.dddbase;

import lombok.Value;

/**
 * 领域事件的标识
 */
@Value
public class DomainEventId {

    String id;
}
