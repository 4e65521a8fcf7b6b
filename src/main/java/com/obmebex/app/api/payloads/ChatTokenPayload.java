/*
 * One element of the chat tokens array: a chat and its token.
 */
package com.obmebex.app.api.payloads;

public class ChatTokenPayload {

    private String chat;
    private String token;
}
