/*
 * Runs the production people, chat, meeting and matchmaking repositories against the event API
 * server with several users. signUp returns the new user's id and leaves that user signed in, and
 * logIn switches the session. The order of these calls therefore decides who acts: the user signed
 * in last sends the requests, messages and likes.
 */
package com.obmebex.app.repositories.production;

import com.google.gson.JsonObject;
import com.obmebex.app.ServerTest;
import com.obmebex.app.values.Meeting;
import com.obmebex.app.values.Person;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProductionSocialRepositoriesTest extends ServerTest {

    private final ProductionPeopleRepository people = new ProductionPeopleRepository();

    private static String msg(Object payload) {
        return json(payload).get("msg").getAsString();
    }

    @Test
    public void friendships() {
        int bia = signUp("bia");
        int caio = signUp("caio");
        int ana = signUp("ana");
        // The first request from ana to bia is accepted (result 1). Repeating it gives 0 because
        // an invitation is already pending.
        assertEquals(1, json(people.requestFriendship(ana, bia, "Trabalho")).get("result").getAsInt());
        assertEquals(0, json(people.requestFriendship(ana, bia, "Trabalho")).get("result").getAsInt());
        // The signed-in user, ana, is left out of the list, so two people remain; a null query
        // still returns everyone else.
        assertEquals(2, people.fetchAll(new int[0], 1, null).size());
        // The name search ignores case, so "CA" finds caio.
        assertEquals(caio, people.fetchAll(new int[0], 1, "CA").get(0).id);

        logIn("bia");
        List<Person> invitations = people.fetchInvitations(1);
        assertEquals(ana, invitations.get(0).id);
        assertTrue(people.acceptInvitation(invitations.get(0).invitationId));
        // An invitation is removed once accepted, so a second accept finds nothing and fails.
        assertFalse(people.acceptInvitation(invitations.get(0).invitationId));
        assertTrue(people.fetchDetails(ana).friend);
        assertNull(people.fetchDetails(99));

        logIn("caio");
        people.requestFriendship(caio, bia, "");
        // Caio saves the third listed position; the position filter at the end of this test relies
        // on it.
        new ProductionLoginRepository().savePosition(new ProductionLoginRepository().loadPositions().get(2));
        logIn("bia");
        // denyInvitation takes the numeric id, so the string invitationId is parsed first.
        assertTrue(people.denyInvitation(Integer.parseInt(people.fetchInvitations(1).get(0).invitationId)));
        assertEquals(0, people.fetchInvitations(1).size());
        // The denied invitation created no friendship, so ana remains bia's only friend.
        assertEquals(ana, people.fetchFriends(1).get(0).id);
        assertEquals(caio, people.fetchAll(new int[]{1, 3}, 1, "").get(0).id);
        // Only caio has a saved position, so filtering by positions 1 and 3 returns just him.
        assertEquals(1, people.fetchAll(new int[]{1, 3}, 1, "").size());
    }

    @Test
    public void chat() {
        int bia = signUp("bia");
        int ana = signUp("ana");
        ProductionChatRepository chat = new ProductionChatRepository();
        // Ana, signed in last, sends to bia. A message is stored only when the sender is the
        // signed-in user and the receiver exists, so the message to receiver 99 fails.
        assertTrue(chat.sendMessage("Oi, Bia", "chat-1", bia, "1000"));
        assertFalse(chat.sendMessage("Para ninguém", "chat-2", 99, "1001"));
        // sendToken and sendPush return nothing; these calls only have to complete.
        chat.sendToken(String.valueOf(ana), "push-ana");
        chat.sendPush(String.valueOf(bia), "Ana", "Oi, Bia", "chat-1");

        logIn("bia");
        // Messages are read back by chat and by a user on either end, so bia sees ana's message in
        // chat-1 and nothing in chat-2, where the send failed.
        assertEquals("Oi, Bia", chat.loadMessages("chat-1", ana).get(0).message);
        assertEquals(0, chat.loadMessages("chat-2", ana).size());
        assertEquals("chat-1", json(chat.getChatsToken().get(0)).get("chat").getAsString());
        // A chat token exists only for chats that hold a message, so bia has exactly one.
        assertEquals(1, chat.getChatsToken().size());
    }

    @Test
    public void meetings() {
        int bia = signUp("bia");
        int ana = signUp("ana");
        people.requestFriendship(ana, bia, "");
        logIn("bia");
        people.acceptInvitation(people.fetchInvitations(1).get(0).invitationId);
        logIn("ana");

        ProductionMeetingRepository meetings = new ProductionMeetingRepository();
        // Start and end are compared as strings, which orders these fixed-width dates by time, so
        // a start after the end is refused.
        assertFalse(meetings.scheduleMeeting("Café", "2026-12-15 11:00", "2026-12-15 10:00"));
        assertTrue(meetings.scheduleMeeting("Café", "2026-12-15 10:00", "2026-12-15 10:30"));
        // Meetings are listed by the day their start date begins with, so the 16th has none.
        Meeting meeting = meetings.getMyMeeting("2026-12-15").getMsg().get(0);
        assertEquals(0, meetings.getMyMeeting("2026-12-16").getMsg().size());
        // Guests are searched among ana's friends by name, ignoring case.
        assertEquals("bia", meetings.getGuests("BI").get(0).name);
        // One unknown id in the list refuses the whole invitation, so no one is added until bia is
        // invited alone.
        assertFalse(meetings.inviteGuests(meeting.id, bia + ",99"));
        assertTrue(meetings.inviteGuests(meeting.id, String.valueOf(bia)));

        logIn("bia");
        assertEquals(meeting.id, meetings.getMyInvites("2026-12-15").getMsg().get(0).id);
        assertTrue(meetings.acceptDeclineMeeting(meeting.id, "accept"));
        assertEquals("accepted", meetings.getMeetingDetails(meeting.id, prefs().token().get()).guests.get(0).status);
        signUp("caio");
        // Signing up caio switches the session to him. He is not a guest, so he can neither answer
        // the invitation nor see the meeting.
        assertFalse(meetings.acceptDeclineMeeting(meeting.id, "accept"));
        assertNull(meetings.getMeetingDetails(meeting.id, prefs().token().get()));
    }

    @Test
    public void matchmaking() {
        int bia = signUp("bia");
        ProductionMatchmakingRepository matchmaking = new ProductionMatchmakingRepository();
        // Bia redeems the code for match 13352, category 1, which creates her matchmaking profile.
        matchmaking.reedemCode(bia, 13352, 1, "MATCH-NET");
        int ana = signUp("ana");
        // A code is checked against the given category of the given match, so another category's
        // code is refused, and so is match id 1. Case is ignored, as the lowercase code accepted
        // next shows.
        assertEquals("Código inválido", msg(matchmaking.reedemCode(ana, 13352, 1, "MATCH-MENTOR")));
        assertEquals("Código inválido", msg(matchmaking.reedemCode(ana, 1, 1, "MATCH-NET")));
        assertEquals(ana, json(matchmaking.reedemCode(ana, 13352, 1, "match-net")).getAsJsonObject("data").get("userId").getAsInt());
        assertTrue(json(matchmaking.createUser(ana, 13352, 1, "Ana", 30, "aninha", "Pesquisadora", "", "", "Olá", "Corrida", "", "", "", "", "", "", "")).get("success").getAsBoolean());
        assertTrue(json(matchmaking.updateMatchmakingUser(ana, 13352, 1, "ana.s", 2, "Lab", "Bio", "", "", "", "", "", "", "", "", "", "")).get("success").getAsBoolean());
        JsonObject mine = json(matchmaking.getMyMatchmakingUsers(ana)).getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("ana.s", mine.get("userNick").getAsString());
        assertEquals(2, mine.get("circleId").getAsInt());

        // Ana's index lists the other users in the same match and category whom she has not yet
        // rated, so bia shows up now and disappears after ana likes her.
        assertEquals(bia, json(matchmaking.getUsersIndex(13352, 1)).getAsJsonArray("users").get(0).getAsJsonObject().get("userId").getAsInt());
        assertEquals("ok", msg(matchmaking.likeUser(ana, bia, "1")));
        assertEquals(0, json(matchmaking.getUsersIndex(13352, 1)).getAsJsonArray("users").size());
        assertEquals("Perfil não encontrado", msg(matchmaking.dislikeUser(ana, 99, "9")));
        // The push fails while bia has no push token; it succeeds once she registers one.
        assertFalse(json(matchmaking.sendMMChatPush(1, 0, bia, "t", "Oi", "aninha", "")).get("success").getAsBoolean());

        logIn("bia");
        new ProductionChatRepository().sendToken(String.valueOf(bia), "push-bia");
        // Bia's like meets ana's earlier like, giving "match". Liking again adds nothing to the
        // set of likes, so the second like gives just "ok".
        assertEquals("match", msg(matchmaking.likeUser(bia, ana, "2")));
        // A score counts the likes a user has received: bia has ana's and ana has bia's, so each
        // scores 1. true scores the signed-in user; false scores the given target.
        assertEquals("1", msg(matchmaking.generateScore(13352, bia, true)));
        assertEquals("ok", msg(matchmaking.likeUser(bia, ana, "2")));
        assertEquals("1", msg(matchmaking.generateScore(13352, ana, false)));
        assertTrue(json(matchmaking.sendMMChatPush(1, 0, bia, "t", "Oi", "aninha", "")).get("success").getAsBoolean());

        prefs().edit().token().put("expired").apply();
        // A token the server never issued is answered with 401, and the repository reports the
        // HTTP status text rather than the message in the response body.
        assertEquals("401 Unauthorized", msg(matchmaking.likeUser(bia, ana, "2")));
    }
}
