/*
 * Flattens objects into string maps by reflection and renders such maps as query strings.
 * objectToMap and objectToAliasMap walk an object's fields, optionally including superclass
 * fields. They write String, Number and primitive values with toString and recurse into other
 * field types. For collection-typed fields they call getObjectFiledEntry, which merges the maps of
 * the elements. Keys from different levels share one HashMap, so a later put with the same key
 * replaces the earlier value.
 */
package com.brivitra.commons;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ConvertUtils {
    /**
     * 将传进的对象属性值输出为Map Object属性必须是String
     * @param obj
     * @param ignoreParentFields 是否忽略父类
     * @return
     */
    public static final Map<String, String> objectToMap(Object obj, boolean ignoreParentFields) {
        // A null object or a bare Object yields the immutable empty map, which a recursive caller
        // then merges in as nothing.
        if (obj == null || obj.getClass() == Object.class) {
            return Collections.EMPTY_MAP;
        }
        Map<String, String> map = new HashMap<>();
        Class clazz = obj.getClass();
        Field[] declaredFields = clazz.getDeclaredFields();
        List<Field> fields = new ArrayList<>(Arrays.asList(declaredFields));
        // Passing false adds the declared fields of every superclass up to, but not including,
        // Object.
        if (!ignoreParentFields) {
            while((clazz = clazz.getSuperclass()) != Object.class && null != clazz){
                fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            }
        }
        if (fields != null && fields.size() > 0) {
            for (Field f : fields) {
                // Fields that cannot be made accessible, and static, synthetic or Object-typed
                // fields, are skipped without error.
                if (!f.trySetAccessible()) { continue; }
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getType() == Object.class) {
                    continue;
                }
                try {
                    // A collection's elements are flattened under their bare field names. The
                    // field then also reaches the recursive call below, since a collection is
                    // neither String, Number nor primitive.
                    if (Collection.class.isAssignableFrom(f.getType())) {
                        map.putAll(getObjectFiledEntry((Collection) f.get(obj), ignoreParentFields));
                    }
                    if (String.class == f.getType()) {
                        Object o = f.get(obj);
                        if (o != null) {
                            map.put(f.getName(), o.toString());
                        }
                        continue;
                    } else if(Number.class.isAssignableFrom(f.getType()) || f.getType().isPrimitive()) {
                        Object o = f.get(obj);
                        if (o != null) {
                            map.put(f.getName(), o.toString());
                        }
                        continue;
                    }
                    // Any other type, such as a nested bean, is flattened with its own field
                    // names, so a nested "id" can overwrite an outer "id".
                    map.putAll(objectToMap(f.get(obj), ignoreParentFields));
                } catch (IllegalAccessException e) {
                    // IllegalAccessException aborts the whole conversion as an unchecked
                    // exception.
                    throw new RuntimeException(e);
                }
            }
        }
        return map;
    }
    /**
     * 可以输出类似 name.key 的Key值
     * @param obj
     * @param alias 类型前缀
     * @return
     */
    public static final Map<String, String> objectToAliasMap(Object obj, String alias, boolean ignoreParentFields) {
        if (obj == null || obj.getClass() == Object.class) {
            return Collections.EMPTY_MAP;
        }
        Map<String, String> map = new HashMap<>();
        Class clazz = obj.getClass();
        Field[] declaredFields = clazz.getDeclaredFields();
        List<Field> fields = new ArrayList<>(Arrays.asList(declaredFields));
        if (!ignoreParentFields) {
            while((clazz = clazz.getSuperclass()) != Object.class && null != clazz){
                fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            }
        }
        if (fields != null && fields.size() > 0) {
            for (Field f : fields) {
                if (!f.trySetAccessible()) { continue; }
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getType() == Object.class) {
                    continue;
                }
                try {

                    if (Collection.class.isAssignableFrom(f.getType())) {
                        // Collection elements go through objectToMap, so their keys carry no alias
                        // prefix.
                        map.putAll(getObjectFiledEntry((Collection) f.get(obj), ignoreParentFields));
                    }
                    if (String.class == f.getType()) {
                        Object o = f.get(obj);
                        if (o != null) {
                            // Example: alias "order." and a String field name="x" give the key
                            // "order.name"; the caller supplies any trailing dot.
                            map.put(alias + f.getName(), o.toString());
                        }
                        continue;
                    } else if(Number.class.isAssignableFrom(f.getType()) || f.getType().isPrimitive()) {
                        Object o = f.get(obj);
                        if (o != null) {
                            map.put(alias + f.getName(), o.toString());
                        }
                        continue;
                    }
                    // The prefix grows by the field name and a dot at each level: a user field
                    // holding name="Ann" under alias "order." yields "order.user.name"="Ann".
                    map.putAll(objectToAliasMap(f.get(obj), alias + f.getName() + ".", ignoreParentFields));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return map;
    }

    public static final Map<String, String> getObjectFiledEntry(Collection collection, boolean ignoreParentFields) {
        if (null == collection || collection.isEmpty()){
            return Collections.emptyMap();
        }
        Map<String, String> map = new HashMap<>();
        for (Object obj : collection) {
            // Elements are merged in iteration order, so when two elements both have an id, the
            // last one's id remains.
            map.putAll(objectToMap(obj, ignoreParentFields));
        }
        return map;
    }

    public static final String mapToUrlParams(Map<String, String> map) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (null == map || map.isEmpty()){
            return stringBuilder.toString();
        }
        map.forEach(
                (s, s2) -> {
            // Keys and values are appended without URL encoding, in the map's iteration order, and
            // a null value becomes "null".
            stringBuilder.append(s).append("=").append(s2).append("&");
        }
        );
        // Drops the trailing ampersand: {a=1} builds "a=1&" and returns "a=1".
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }
    /**
     * 简单对象转map,只获取当前属性值，转换为map
     * @param obj
     * @return
     */
    public static Map<String,String> simpleObjectToMap(Object obj){
    	 // Unlike the other converters, null input returns null rather than an empty map.
    	 if(obj == null){
             return null;
          }
          Map<String,String> map = new HashMap<String,String>();
          // Only the runtime class's own declared fields are read, static ones included, with no
          // recursion into nested values.
          Field[] declaredFields = obj.getClass().getDeclaredFields();
          try {
              for (Field field : declaredFields) {
                  field.setAccessible(true);
                  Object o = field.get(obj);
                  if (o != null){
                      map.put(field.getName(), o.toString());
                  }
              }
          } catch (IllegalAccessException e) {
              e.printStackTrace();
          }
          return map;
    }

    public static void main(String[] args) throws Exception {

    }

    public static String toUpperCase(String parameter) {
        // toUpperCase without a Locale applies the default locale's case rules.
        if (parameter != null) {
            return parameter.toUpperCase();
        }
        return null;
    }
}
