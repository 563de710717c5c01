/*
 * Declares an empty class, so its instances carry no data.
 */
package com.galnovex.cyximextendlib.core.event;

public class MessageArrivedEvent {
}
