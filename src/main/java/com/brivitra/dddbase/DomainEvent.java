package com.brivitra.dddbase;

/**
 * 领域事件
 */
public interface DomainEvent {
}
