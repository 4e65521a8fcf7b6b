/*
 * The JSON body of the send-message route: message, sender, receiver, chat and timetoken, all
 * strings set once in the constructor.
 */
package com.obmebex.app.api.payloads;

public class UserSendMessagePayload {

    private String message;
    private String sender;
    private String receiver;
    private String chat;
    private String timetoken;

    public UserSendMessagePayload(String message, String sender, String receiver, String chat, String timetoken) {
        this.message = message;
        this.sender = sender;
        this.receiver = receiver;
        this.chat = chat;
        this.timetoken = timetoken;
    }
}
