/*
 * Declares the single setType hook that ReduceAbstract stores and uses for field-based equality.
 */
package com.galnovex.dms.cyx.utils;

/**
 * 定义该接口，通过实现该接口实现hashCode和equals方法，
 * 使用者对自定义类实现该接口，对该类需要覆写hashCode和equals方法时，
 * 覆写不需要每一个属性去写，而是用setType()方法设置需要哪些属性，在hashCode和equals时使用。
 *
 */
public interface Reducible {
	
	public void setType(String... typeArray);
}
