/*
 * Pins the canned answers of the fixed repositories, which reply from built-in data with no server
 * involved. Each test builds its repositories fresh and reads payloads through json(), which turns
 * them into Gson trees so fields are checked by their serialized JSON names rather than through
 * accessors.
 */
package com.obmebex.app.repositories.fixed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmebex.app.values.Exhibitor;
import com.obmebex.app.values.Venue;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FixedRepositoriesTest {

    /**
     * A null payload serializes to JsonNull and an array to a JsonArray, and getAsJsonObject
     * throws on either, so this helper only suits payloads that serialize to a JSON object.
     */
    private static JsonObject json(Object payload) {
        return new Gson().toJsonTree(payload).getAsJsonObject();
    }

    @Test
    public void categories() {
        FixedCategoriesRepository categories = new FixedCategoriesRepository();
        JsonObject payload = json(categories.fetchCategories(139));
        assertTrue(payload.get("success").getAsBoolean());
        assertEquals("15 de dezembro \n Quinta Feira", payload.getAsJsonArray("eventCategories").get(0).getAsJsonObject().get("name").getAsString());
        // The category "any" names no real category, yet it still yields the canned agenda of four
        // venues.
        List<Venue> venues = categories.fetchTalksByCategory("any");
        assertEquals(4, venues.size());
        assertEquals(10, venues.get(0).sessions.size());
        int[] speakers = new int[10];
        for (int i = 0; i < 10; i++) {
            speakers[i] = venues.get(0).sessions.get(i).speakers.size();
        }
        // Speaker counts cycle from 1 to 4 across the first venue's ten sessions: session i has (i
        // % 4) + 1 speakers, so sessions 8 and 9 have 1 and 2.
        assertEquals("[1, 2, 3, 4, 1, 2, 3, 4, 1, 2]", java.util.Arrays.toString(speakers));
        assertNull(categories.getHasCategories().getMsg());
    }

    @Test
    public void exhibitorsAndSponsors() {
        FixedExhibitorRepository exhibitors = new FixedExhibitorRepository();
        assertEquals(20, exhibitors.fetchAll(1).size());
        // An arbitrary filter, "x", still returns four exhibitors.
        assertEquals(4, exhibitors.fetchFiltered("x", 1).size());
        assertEquals("02", json(exhibitors.fetchBussinessCategories().get(0)).get("categoryId").getAsString());
        assertEquals("GitHub", exhibitors.fetchDetails(5).name);
        FixedSponsorRepository sponsors = new FixedSponsorRepository();
        assertEquals(20, sponsors.fetchAll(1).size());
        // Sponsors come back as the same Exhibitor type as exhibitors, so description and city are
        // read from the same fields.
        Exhibitor sponsor = sponsors.fetchDetails(5);
        assertEquals("Awesome Tech Company", sponsor.description);
        assertEquals("São Paulo", sponsor.city);
    }

    @Test
    public void loginPeopleAndLives() {
        FixedLoginRepository login = new FixedLoginRepository();
        // Every fixed login path declines: email and registration fail, Facebook gives 0, LinkedIn
        // and saving a position give false, and positions are null rather than an empty list.
        assertFalse(login.loginViaEmail("a@b.com", "x").wasSuccess());
        assertFalse(login.registerNewUser("Ana", "a@b.com", "x").wasSuccess());
        assertEquals(0, login.loginViaFacebook("t"));
        assertFalse(login.loginViaLinkedin("t"));
        assertFalse(login.savePosition(null));
        assertNull(login.loadPositions());
        assertEquals("error", json(login.checkCode(1, "c", "e")).get("error").getAsString());
        assertEquals("", json(login.getRestrictedAccessText()).getAsJsonObject("texts").getAsJsonObject("pt").get("title").getAsString());

        FixedPeopleRepository people = new FixedPeopleRepository();
        assertEquals(10, people.fetchAll(new int[0], 1, "").size());
        assertEquals("John Doe", people.fetchInvitations(1).get(0).name);
        assertTrue(people.fetchFriends(1).isEmpty());
        assertNull(people.requestFriendship(1, 2, ""));
        // Both invitation answers report success, even though the friendship request above gives
        // null.
        assertTrue(people.acceptInvitation("1") && people.denyInvitation(1));

        assertFalse(json(new FixedLiveStreamRepository().fetchLives()).get("success").getAsBoolean());
    }
}
