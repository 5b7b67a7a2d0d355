/*
 * Copies field values from one object to another by reflection, matching fields only by name.
 * Every public overload ends in the four-argument copyProperties. It builds a list of source
 * fields and a name-to-field map of target fields, optionally walking superclasses, then writes
 * each non-null source value into the target field of the same name.
 */
package com.brivitra.commons;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class BeanFieldUtils {


    public static void copyProperties(Object source, Object target){
        copyProperties(source, target, true);
    }


    /** 将源对象的值拷贝至目标对象
     *
     * @param source 源
     * @param target 目标
     * @param copyParentProperties 是否拷贝父类属性 true:拷贝父类属性。可以通过子类拷贝父类属性 false:不拷贝父类属性.
     */
    public static void copyProperties(Object source, Object target, boolean copyParentProperties){
        // The one-element array holding null excludes no field, because no field name equals null.
        copyProperties(source, target, copyParentProperties, new String[]{null});
    }

    /** 将源对象的值拷贝至目标对象
     *
     * @param source 源
     * @param target 目标
     * @param ignoreProperties 忽略的属性
     */
    public static void copyProperties(Object source, Object target, String... ignoreProperties){
        // Unlike the two-argument form, this overload does not walk superclasses.
        copyProperties(source, target, false, ignoreProperties);
    }

    /** 将源对象的值拷贝至目标对象
     *
     * @param source 源
     * @param target 目标
     * @param copyParentProperties 是否拷贝父类属性 true:拷贝父类属性。可以通过子类拷贝父类属性 false:不拷贝父类属性.
     * @param ignoreProperties 忽略的属性
     */
    public static void copyProperties(Object source, Object target, boolean copyParentProperties, String... ignoreProperties){
        if (source == null || target == null) {
            return;
        }
        // Ignored names are removed only from the target side, so a source field with such a name
        // finds no match.
        List<String> ignoreList = (ignoreProperties == null ? Collections.EMPTY_LIST : Arrays.asList(ignoreProperties));
        Class<?> sourceClass = source.getClass();
        Class<?> targetClass = target.getClass();

        List<Field> sourceFeildList = new ArrayList<>();
        Map<String, Field> targetFeildMap = new HashMap<>();

        sourceFeildList.addAll(Arrays.asList(sourceClass.getDeclaredFields()));
        Arrays.stream(targetClass.getDeclaredFields()).
                forEach(field -> {if (!ignoreList.contains(field.getName())){targetFeildMap.put(field.getName(), field);}}
                );
        if (copyParentProperties) {
            // The walk stops before Object, and the null check ends it for a type with no
            // superclass. Superclass fields are added after subclass ones. In the target map a
            // superclass field with the same name replaces the subclass one, and in the source
            // list the superclass value is written last.
            while ((sourceClass = sourceClass.getSuperclass()) != Object.class && sourceClass != null){
                sourceFeildList.addAll(Arrays.asList(sourceClass.getDeclaredFields()));
            }
            while ((targetClass = targetClass.getSuperclass()) != Object.class && targetClass != null){
                Arrays.stream(targetClass.getDeclaredFields()).
                        forEach(field -> {if (!ignoreList.contains(field.getName())){targetFeildMap.put(field.getName(), field);}}
                        );
            }
        }
        for (Field sourceFeild : sourceFeildList) {
            // Static and synthetic source fields are skipped; the target map has no such filter.
            if (Modifier.isStatic(sourceFeild.getModifiers()) || sourceFeild.isSynthetic()){
                continue;
            }
            sourceFeild.setAccessible(true);
            String sourceFeildName = sourceFeild.getName();
            try {
                Object value = sourceFeild.get(source);
                // A null source value is never written, so the target keeps what it had. A type
                // mismatch makes set throw IllegalArgumentException, which is printed, and the
                // loop goes on with the next field.
                if (null != value && targetFeildMap.containsKey(sourceFeildName)){
                    Field targetFeild = targetFeildMap.get(sourceFeildName);
                    targetFeild.setAccessible(true);
                    targetFeild.set(target, value);
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    

}
