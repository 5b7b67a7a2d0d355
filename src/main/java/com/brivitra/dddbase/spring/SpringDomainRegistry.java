/*
 * Spring passes its context to setApplicationContext during startup; the static field then lets
 * static getBean look up beans by name from any code.
 */
package com.brivitra.dddbase.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有运行中的Spring上下文，供非Spring管理的类按名称取bean
 */
@Component
public class SpringDomainRegistry implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    public static Object getBean(String name) {
        // Before any context has been set, this throws NullPointerException.
        return applicationContext.getBean(name);
    }
}
