/*
 * A matchmaking profile with ids, names, bio and score, of which only userId has a getter.
 */
package com.obmebex.app.api.payloads;

public class MatchmakingUserDataPayload {

    private int userId;
    private int matchId;
    private int categoryId;
    private int circleId;
    private String name;
    private String userNick;
    private String bio;
    private int score;

    public int getUserId() {
        return userId;
    }
}
