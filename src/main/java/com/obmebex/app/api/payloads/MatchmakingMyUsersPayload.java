package com.obmebex.app.api.payloads;

import java.util.List;

public class MatchmakingMyUsersPayload {

    private boolean success;
    private String msg;
    private List<MatchmakingUserDataPayload> users;

    public MatchmakingMyUsersPayload(boolean success, String msg, List<MatchmakingUserDataPayload> users) {
        this.success = success;
        this.msg = msg;
        this.users = users;
    }
}
