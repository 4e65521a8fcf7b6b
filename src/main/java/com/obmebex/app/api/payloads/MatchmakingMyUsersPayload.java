package com.obmebex.app.api.payloads;

import java.util.List;

/**
 * The matchmaking profiles of one user: the same answer as the users index.
 */
public class MatchmakingMyUsersPayload extends MatchmakingIndexPayload {

    public MatchmakingMyUsersPayload(boolean success, String msg, List<MatchmakingUserDataPayload> users) {
        super(success, msg, users);
    }
}
