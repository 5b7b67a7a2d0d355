/*
 * Keeps a per-thread map holding a permission code, a current user and a current request. Static
 * setters and getters read and write it, and each first calls init, which creates the map on first
 * use. The map lives in an InheritableThreadLocal, so a thread started later receives a copy of
 * its parent's map as it is at that moment.
 */
package com.brivitra.commons;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@Deprecated
public class CurrentThreadContext {

    private static final Lock lock = new ReentrantLock();

    private static final String PERMISSION_CODE_KEY ="PERMISSION_CODE_KEY";

    private static final String CURRENT_USER_KEY ="CURRENT_USER_KEY";

    private static final String CURRENT_REQUEST_KEY ="CURRENT_REQUEST_KEY";

    private final static ThreadLocal<Map<String, Object>> context = new InheritableThreadLocal<Map<String, Object>>() {
        @Override
        protected Map<String, Object> childValue(Map<String, Object> parentValue) {
            // The copy is shallow and taken when the child thread is created, so later puts on
            // either side are not seen by the other.
            return parentValue == null ? null : new HashMap<>(parentValue);
        }
    };

    public static void setPermissionCode(String code){
        init();
        context.get().put(PERMISSION_CODE_KEY, code);
    }

    public static String getPermissionCode(){
        init();
        // The cast holds because setPermissionCode stores only String values under this key.
        return (String) context.get().get(PERMISSION_CODE_KEY);
    }

    public static void setCurrentUser(Object user){
        init();
        context.get().put(CURRENT_USER_KEY, user);
    }

    public static Object getCurrentUser(){
        init();
        return context.get().get(CURRENT_USER_KEY);
    }

    public static void setCurrentRequest(Object request){
        init();
        context.get().put(CURRENT_REQUEST_KEY, request);
    }

    public static Object getCurrentRequest(){
        init();
        return context.get().get(CURRENT_REQUEST_KEY);
    }

    private static void init(){
        // One lock serves all threads while each map belongs to one thread. Nothing in this class
        // removes the map, so its values stay with the thread until the thread ends.
        if (null == context.get()) {
            lock.lock();
            try {
                if (null == context.get()) {
                    context.set(new HashMap<>(16));
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
