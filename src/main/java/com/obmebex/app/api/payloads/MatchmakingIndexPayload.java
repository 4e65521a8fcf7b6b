/*
 * The matchmaking users answer: success, msg and the users list, a shape MatchmakingMyUsersPayload
 * reuses.
 */
package com.obmebex.app.api.payloads;

import java.util.List;

public class MatchmakingIndexPayload {

    private boolean success;
    private String msg;
    private List<MatchmakingUserDataPayload> users;

    public MatchmakingIndexPayload(boolean success, String msg, List<MatchmakingUserDataPayload> users) {
        this.success = success;
        this.msg = msg;
        this.users = users;
    }
}
