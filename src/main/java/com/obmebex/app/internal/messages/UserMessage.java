/*
 * Mutable holder of one message: text, sender, receiver, chat and timetoken, all strings.
 */
package com.obmebex.app.internal.messages;

public class UserMessage {

    public String message;
    public String sender;
    public String receiver;
    public String chat;
    public String timetoken;
}
