/*
 * The answer to redeeming a matchmaking code: success, msg and a single matchmaking profile under
 * data.
 */
package com.obmebex.app.api.payloads;

public class MatchmakingReedemResponsePayload {

    private boolean success;
    private String msg;
    private MatchmakingUserDataPayload data;

    public MatchmakingReedemResponsePayload(boolean success, String msg, MatchmakingUserDataPayload data) {
        this.success = success;
        this.msg = msg;
        this.data = data;
    }
}
