/*
 * Declares an empty class with no fields or methods.
 */
package com.galnovex.cyximextendlib.core.bean.tim;

public class IMMessage {
}
