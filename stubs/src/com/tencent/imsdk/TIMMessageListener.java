/*
 * Stand-in for Tencent IM v4's new-message listener (com.tencent.imsdk.TIMMessageListener); not
 * the real SDK. Returning true stops the messages going to the listeners added after this one.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
