/*
 * Signs up a user, stops the server, then calls every production repository once to pin the value
 * each gives back on failure. The fallbacks differ by method: null, an empty list or string,
 * false, 0, or a payload whose msg is the app's connection_error text. A change to any
 * repository's error path shows up here.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.R;
import com.obmebex.app.ServerTest;
import com.obmebex.app.values.Position;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each repository's answer when the event API cannot be reached (RetrofitError of kind NETWORK). */
public class ServerUnreachableTest extends ServerTest {

    @Test
    public void everyRepositoryFallsBack() {
        signUp("ana");
        stopServer();
        // The matchmaking fallbacks carry the app's connection_error text, read here from its
        // resources for comparison.
        String connectionError = ObmebexApplication_.getInstance().getString(R.string.connection_error);

        ProductionLoginRepository login = new ProductionLoginRepository();
        assertFalse(login.loginViaEmail("ana@example.com", "secret1").wasSuccess());
        // The Facebook fallback is 0, the same value as for an unknown account, not the -1 given
        // when Facebook sends no email.
        assertEquals(0, login.loginViaFacebook("fb-token-maria"));
        assertFalse(login.loginViaLinkedin("code"));
        assertFalse(json(login.requestNewPassword("ana@example.com")).get("success").getAsBoolean());
        // A failed registration reports no missing fields.
        assertEquals(0, login.registerNewUser("Bia", "bia@example.com", "secret1").getMissingFields().length);
        // Positions fall back to an empty list, unlike the fixed repository's null.
        assertTrue(login.loadPositions().isEmpty());
        assertFalse(login.savePosition(new Position()));
        assertNull(login.checkCode(139, "ana@example.com", "CELA2020"));
        assertNull(login.getRestrictedAccessText());

        ProductionCategoriesRepository categories = new ProductionCategoriesRepository();
        // Category calls fall back to null rather than to empty lists.
        assertNull(categories.fetchCategories(139));
        assertNull(categories.fetchTalksByCategory("1"));
        assertNull(categories.getHasCategories());

        ProductionExhibitorRepository exhibitors = new ProductionExhibitorRepository();
        // Exhibitor lists fall back to empty lists, while business categories and details give
        // null.
        assertTrue(exhibitors.fetchAll(1).isEmpty());
        assertTrue(exhibitors.fetchFiltered("01", 1).isEmpty());
        assertNull(exhibitors.fetchBussinessCategories());
        assertNull(exhibitors.fetchDetails(1));

        assertNull(new ProductionBeaconsRepository().fetchAll());
        // The coupon and survey-answer fallbacks are empty strings, not null.
        assertEquals("", new ProductionGetCoupomRepository().fetchAll(1, "Ana", "ana@example.com").code);
        assertTrue(new ProductionGetSurveyRepository().fetchAll(1).isEmpty());
        assertEquals("", new ProductionGetSurveyRepository().fetchSendAnswer(1, "", Collections.emptyList()));
        // The lives payload has no lives key at all.
        assertFalse(json(new ProductionLiveStreamRepository().fetchLives()).has("lives"));

        ProductionChatRepository chat = new ProductionChatRepository();
        assertTrue(chat.loadMessages("chat-1", 2).isEmpty());
        assertTrue(chat.getChatsToken().isEmpty());
        assertFalse(chat.sendMessage("Oi", "chat-1", 2, "1"));
        // sendPush and sendToken return nothing; the only check is that they complete without
        // throwing.
        chat.sendPush("2", "Ana", "Oi", "chat-1");
        chat.sendToken("1", "push");

        ProductionPeopleRepository people = new ProductionPeopleRepository();
        assertTrue(people.fetchAll(new int[0], 1, "").isEmpty());
        assertTrue(people.fetchAll(new int[]{1}, 1, "").isEmpty());
        assertTrue(people.fetchInvitations(1).isEmpty());
        assertTrue(people.fetchFriends(1).isEmpty());
        assertFalse(people.acceptInvitation("1"));
        assertFalse(people.denyInvitation(1));
        // A friendship request falls back to a payload with its own retry message rather than to
        // null.
        assertEquals("Erro ao requisitar amizade, tente novamente", json(people.requestFriendship(1, 2, "")).get("msg").getAsString());
        assertNull(people.fetchDetails(1));

        ProductionMeetingRepository meetings = new ProductionMeetingRepository();
        assertFalse(meetings.scheduleMeeting("Café", "2026-12-15 10:00", "2026-12-15 11:00"));
        assertNull(meetings.getMyMeeting("2026-12-15"));
        assertNull(meetings.getMyInvites("2026-12-15"));
        assertFalse(meetings.acceptDeclineMeeting("1", "accept"));
        assertNull(meetings.getMeetingDetails("1", ""));
        assertNull(meetings.getGuests(""));
        assertFalse(meetings.inviteGuests("1", "2"));

        ProductionMatchmakingRepository matchmaking = new ProductionMatchmakingRepository();
        // Each matchmaking call falls back to a payload whose msg is the connection_error text,
        // except user creation at the end, whose message differs.
        assertEquals(connectionError, json(matchmaking.reedemCode(1, 13352, 1, "MATCH-NET")).get("msg").getAsString());
        assertEquals(connectionError, json(matchmaking.getUsersIndex(13352, 1)).get("msg").getAsString());
        assertEquals(connectionError, json(matchmaking.getMyMatchmakingUsers(1)).get("msg").getAsString());
        assertEquals(connectionError, json(matchmaking.likeUser(1, 2, "2")).get("msg").getAsString());
        assertEquals(connectionError, json(matchmaking.dislikeUser(1, 2, "2")).get("msg").getAsString());
        assertEquals(connectionError, json(matchmaking.generateScore(13352, 2, false)).get("msg").getAsString());
        assertEquals(connectionError, json(matchmaking.updateMatchmakingUser(1, 13352, 1, "", 0, "", "", "", "", "", "", "", "", "", "", "", "")).get("msg").getAsString());
        assertEquals(connectionError, json(matchmaking.sendMMChatPush(1, 0, 2, "", "", "", "")).get("msg").getAsString());
        assertFalse(connectionError.equals(json(matchmaking.createUser(1, 13352, 1, "", 0, "", "", "", "", "", "", "", "", "", "", "", "", "")).get("msg").getAsString()));
    }
}
