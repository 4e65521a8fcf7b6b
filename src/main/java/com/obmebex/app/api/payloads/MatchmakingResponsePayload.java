/*
 * The plain matchmaking answer, holding only a success flag and a message.
 */
package com.obmebex.app.api.payloads;

public class MatchmakingResponsePayload {

    private boolean success;
    private String msg;

    public MatchmakingResponsePayload(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }
}
