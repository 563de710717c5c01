// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse.internal.entity;

/** Why a filter refused an item. */
public class IncapableCause {

    private final String mMessage;

    public IncapableCause(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
