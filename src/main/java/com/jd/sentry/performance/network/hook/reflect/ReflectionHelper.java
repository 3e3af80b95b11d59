/*
 * Reflective helpers for the hooks. They find a field by its type rather than its name, read a
 * field after making it accessible, and copy instance fields from one object to another.
 */
package com.jd.sentry.performance.network.hook.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Field access for the socket and SSL hooks.
 */
public class ReflectionHelper {

    /**
     * The first field of the given type declared in the class or, if none, in its superclasses;
     * null when there is none.
     */
    public static Field findField(Class clazz, Class type) {
        return findField(clazz, type, true);
    }

    /**
     * Like findField(Class, Class), looking in superclasses only when searchSuperclasses is true.
     */
    public static Field findField(Class clazz, Class type, boolean searchSuperclasses) {
        // The match is on the exact type, so a field whose type is a subtype or supertype does not
        // match. When searchSuperclasses is false the step sets c to null, so only clazz itself is
        // scanned. Within one class, "first" follows getDeclaredFields, whose order is not fixed.
        for (Class c = clazz; c != null; c = searchSuperclasses ? c.getSuperclass() : null) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == type) {
                    return field;
                }
            }
        }
        return null;
    }

    public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Copies every instance field the class declares from one object to the other.
     */
    public static void copyFields(Class clazz, Object from, Object to) throws Exception {
        // Only fields that clazz itself declares are copied, so inherited fields need a call per
        // superclass. Both objects must be instances of clazz.
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            field.set(to, field.get(from));
        }
    }
}
