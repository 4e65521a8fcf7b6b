/*
 * Contract for chat calls. Loading and sending take a string id and an int id2, sendMessage
 * reports success as a boolean, and the push and token calls return nothing.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.internal.messages.UserMessage;

import java.util.List;

public interface ChatRepository {

    List<UserMessage> loadMessages(String id, int id2);

    boolean sendMessage(String message, String id, int id2, String tok);

    List<ChatTokenPayload> getChatsToken();

    void sendPush(String user, String title, String message, String chatId);

    void sendToken(String user, String token);
}
