/*
 * Holds the same conversions as BeanUtils. Each target is first filled by Spring's property copy
 * and only then handed, with its source, to the optional callback, so callbacks see the copied
 * values.
 */
package com.brivitra.commons;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

@Deprecated
public class CJBeanUtils {


    public static <E, T> List<T> convertCollection(List<E> objList, Class<T> clazz) {
        return convertCollection(objList, clazz, null);
    }

    public static <E, T> List<T> convertCollection(List<E> objList, Class<T> clazz, BiConsumer<? super E, ? super T> callback) {
        // Null and empty input both return an empty ArrayList that the caller may add to.
        if (CollectionUtils.isEmpty(objList)){
            return new ArrayList<>();
        }
        return objList.stream().map(obj -> {
            // Result order follows the input list, and a target class without a usable no-argument
            // constructor makes instantiate throw.
            T t = org.springframework.beans.BeanUtils.instantiate(clazz);
            org.springframework.beans.BeanUtils.copyProperties(obj, t);
            if (null != callback){
                callback.accept(obj, t);
            }
            return t;
        }).collect(Collectors.toList());
    }

    public static <T, U> void convertBean(T src, U dest){
        convertBean(src, dest, null);
    }

    public static <T, U> void convertBean(T src, U dest, BiConsumer<T, U> consumer){
        // Returning early when either side is null also skips the consumer.
        if (null == src || null == dest){
            return;
        }
        org.springframework.beans.BeanUtils.copyProperties(src, dest);
        if (null != consumer){
            consumer.accept(src, dest);
        }
    }

    public static <T, U> void convertBean(T src, U dest, BiConsumer<T, U> consumer, String... ignoreProperties){
        if (null == src || null == dest){
            return;
        }
        // Listed property names are excluded from the copy; the consumer still runs afterwards and
        // may set them.
        org.springframework.beans.BeanUtils.copyProperties(src, dest, ignoreProperties);
        if (null != consumer){
            consumer.accept(src, dest);
        }
    }
    
}
