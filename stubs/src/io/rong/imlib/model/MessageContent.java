/*
 * Stand-in for RongCloud's message body base (io.rong.imlib.model.MessageContent); not the real
 * SDK. Kinds of message extend it.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
