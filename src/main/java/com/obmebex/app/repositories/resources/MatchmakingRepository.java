/*
 * Contract for matchmaking calls. Six of its nine calls return MatchmakingResponsePayload. Code
 * redemption, the users index and a user's own users each return their own payload type. Most
 * calls identify the match and category by int ids rather than objects.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.MatchmakingIndexPayload;
import com.obmebex.app.api.payloads.MatchmakingMyUsersPayload;
import com.obmebex.app.api.payloads.MatchmakingReedemResponsePayload;
import com.obmebex.app.api.payloads.MatchmakingResponsePayload;

public interface MatchmakingRepository {

    /**
     * Every profile field is a separate positional string after the int ids and age, so callers
     * must keep this exact order. Swapping two neighbouring strings still compiles and silently
     * fills the wrong field.
     */
    MatchmakingResponsePayload createUser(int userId, int matchId, int categoryId, String name, int age, String userNick, String bio,
                                          String twitter, String facebook, String firstText, String passion, String look, String gender,
                                          String position, String contact, String skills, String phone, String email);

    MatchmakingReedemResponsePayload reedemCode(int userId, int matchId, int categoryId, String code);

    MatchmakingIndexPayload getUsersIndex(int matchId, int categoryId);

    MatchmakingMyUsersPayload getMyMatchmakingUsers(int userId);

    /**
     * likeUser and dislikeUser share one shape: two int ids plus the matchmaking user id as a
     * string.
     */
    MatchmakingResponsePayload likeUser(int senderId, int userId, String matchmakingUserId);

    MatchmakingResponsePayload dislikeUser(int senderId, int userId, String matchmakingUserId);

    MatchmakingResponsePayload generateScore(int matchId, int targetId, boolean calledFromMyScore);

    /**
     * Unlike createUser, the update takes a circleId, and its profile strings are a different set,
     * so the two argument lists cannot be reused for each other.
     */
    MatchmakingResponsePayload updateMatchmakingUser(int userId, int matchId, int categoryId, String userNick, int circleId,
                                                     String companyName, String bio, String twitter, String facebook,
                                                     String mainPassion, String biggestStruggles, String opportunities,
                                                     String guideToPrivateContact, String communities, String desiredPartnerType,
                                                     String idealMeetingTypes, String meetingLocations);

    MatchmakingResponsePayload sendMMChatPush(int categoryId, int circleId, int userId, String token, String msg, String nick, String picture);
}
