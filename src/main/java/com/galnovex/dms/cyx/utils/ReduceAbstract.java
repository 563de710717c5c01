/*
 * Gives subclasses reflective equals and hashCode driven by a list of field names set through
 * setType. Both methods call checkTypeArray first. When no names were set, or the array is empty,
 * it fills the list with every field declared directly on the runtime class and keeps that list
 * for later calls. Fields are looked up on getClass(), so the names must belong to the concrete
 * subclass and not to a superclass.
 */
package com.galnovex.dms.cyx.utils;

import java.lang.reflect.Field;

public abstract class ReduceAbstract implements Reducible {

    private String[] typeArray;

    @Override
    public void setType(String... typeArray) {
        this.typeArray = typeArray;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and adds each field's hash, so field order does not matter: fields hashing
        // to 3 and 5 give 9. A field whose lookup or read throws, including a null value, adds
        // nothing.
        checkTypeArray();
        int result = 1;
        for (int i = 0, len = typeArray.length; i < len; i++) {
            try {
                Field field = getClass().getDeclaredField(typeArray[i]);
                field.setAccessible(true);
                result += field.get(this).hashCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match is required, so two different subclasses are never equal even when
        // their named fields match.
        if (getClass() != obj.getClass())
            return false;
        checkTypeArray();
        for (int i = 0; i < typeArray.length; i++) {
            try {
                Field field = getClass().getDeclaredField(typeArray[i]);
                field.setAccessible(true);
                Object objValue = field.get(this);
                Object arrayValue = field.get(obj);
                // Two nulls count as equal and exactly one null makes the objects unequal;
                // otherwise the values' own equals decides. A field that throws on lookup is
                // skipped and cannot make the objects unequal.
                if ((objValue == null && arrayValue != null) || (objValue != null && arrayValue == null))
                    return false;
                else if (objValue != null && arrayValue != null) {
                    if (!objValue.equals(arrayValue))
                        return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * typeArray is declared in this class, so it never appears among the subclass's own declared
     * fields.
     */
    private void checkTypeArray() {
        if (typeArray == null || typeArray.length < 1) {
            Field[] fields = getClass().getDeclaredFields();
            typeArray = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                typeArray[i] = fields[i].getName();
            }
        }
    }
}
