/*
 * The chat history answer: the past messages of one chat, under messages.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.internal.messages.UserMessage;

import java.util.List;

public class ChatHistoryPayload {

    private List<UserMessage> messages;

    public List<UserMessage> getMessages() {
        return messages;
    }
}
