/*
 * Stand-in for Tencent IM v4's core manager (com.tencent.imsdk.manager.BaseManager); not the real
 * SDK. Login state is TIMManager's.
 */
package com.tencent.imsdk.manager;

import com.tencent.imsdk.TIMManager;

public class BaseManager {

    private static final BaseManager INSTANCE = new BaseManager();

    public static BaseManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogined() {
        return TIMManager.getInstance().getLoginUser() != null;
    }
}
