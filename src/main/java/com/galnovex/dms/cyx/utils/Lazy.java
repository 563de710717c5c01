/*
 * Caches the first non-null result of onCreate(); get() is synchronized so concurrent callers
 * don't create it twice, and a null result is recreated on the next call.
 */
package com.galnovex.dms.cyx.utils;

/**
 * 简单封装一个Lazy 延迟加载
 */
public abstract class Lazy<T> {
    private T value;

    public synchronized T get(){
        if(value == null){
            value = onCreate();
        }
        return value;
    }
    protected abstract T onCreate();
}
