/*
 * A field-less signal class whose static post publishes a new instance on the default EventBus.
 */
package com.galnovex.cyximextendlib.core.event;

import org.greenrobot.eventbus.EventBus;

public class CollectEvent {
    public static void post(){
        EventBus.getDefault().post(new CollectEvent());
    }
}
