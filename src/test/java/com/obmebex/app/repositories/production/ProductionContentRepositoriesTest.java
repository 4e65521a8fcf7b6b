/*
 * Runs the production content repositories against the event API server after signing up a user,
 * checking the localized categories and agenda, exhibitor paging and filtering, beacons, coupons,
 * live streams and the survey flow. Expected values come from the server's event data and from
 * state that earlier calls build up, such as issued coupons and answered surveys.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ServerTest;
import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.values.Answer;
import com.obmebex.app.values.Exhibitor;
import com.obmebex.app.values.Venue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProductionContentRepositoriesTest extends ServerTest {

    @Test
    public void categoriesAndAgendaInTheDeviceLanguage() {
        signUp("ana");
        // The default locale is set before the repository is built. The expected category name is
        // the Portuguese text, which differs from the fixed repository's name.
        Locale.setDefault(new Locale("pt", "BR"));
        ProductionCategoriesRepository categories = new ProductionCategoriesRepository();
        assertEquals("15 de dezembro - Quinta-feira", json(categories.fetchCategories(139)).getAsJsonArray("eventCategories").get(0).getAsJsonObject().get("name").getAsString());
        // The server keeps only sessions whose categoryId matches and drops venues left with none,
        // so category "1" gives two venues, the first holding just "Abertura".
        List<Venue> venues = categories.fetchTalksByCategory("1");
        assertEquals(2, venues.size());
        assertEquals("Abertura", venues.get(0).sessions.get(0).title);
        assertEquals(1, venues.get(0).sessions.size());
        assertTrue(categories.getHasCategories().getMsg().hasCategories());
        // The server answers 404 when the event differs from the one in its data (139), and the
        // repository then yields null.
        assertNull(categories.fetchCategories(140));
    }

    @Test
    public void exhibitors() {
        signUp("ana");
        ProductionExhibitorRepository exhibitors = new ProductionExhibitorRepository();
        // The server pages ten items at a time starting from page 1, so all three exhibitors sit
        // on page 1 and page 2 is an empty list rather than null.
        assertEquals(3, exhibitors.fetchAll(1).size());
        assertEquals(0, exhibitors.fetchAll(2).size());
        List<Exhibitor> equipment = exhibitors.fetchFiltered("01", 1);
        // Filter "01" keeps the exhibitors of that business category in data order: ids 1 and 3.
        assertEquals(Arrays.asList(1L, 3L), Arrays.asList(equipment.get(0).id, equipment.get(1).id));
        List<BussinessCategoryPayload> businessCategories = exhibitors.fetchBussinessCategories();
        assertEquals("Editoras", json(businessCategories.get(1)).get("name").getAsString());
        assertEquals("Santos", exhibitors.fetchDetails(2).city);
        // An unknown exhibitor id is a 404 on the server and null here.
        assertNull(exhibitors.fetchDetails(9));
    }

    @Test
    public void beaconsCouponsAndLives() {
        signUp("ana");
        assertEquals("f7826da6-4fa2-4e98-8024-bc5b71e0893e", new ProductionBeaconsRepository().fetchAll().get(0));
        ProductionGetCoupomRepository coupons = new ProductionGetCoupomRepository();
        assertEquals("LIVRO-1", coupons.fetchAll(1, "Ana", "ana@example.com").code);
        assertEquals("LIVRO-2", coupons.fetchAll(1, "Bia", "bia@example.com").code);
        assertEquals("LIVRO-1", coupons.fetchAll(1, "Ana", "ANA@example.com").code);
        assertEquals("", coupons.fetchAll(7, "Ana", "ana@example.com").code);
        assertEquals(1, json(new ProductionLiveStreamRepository().fetchLives()).getAsJsonArray("lives").size());
    }

    @Test
    public void surveysAnsweredOnce() {
        int id = signUp("ana");
        ProductionGetSurveyRepository surveys = new ProductionGetSurveyRepository();
        assertEquals(2, surveys.fetchAll(id).size());
        Answer good = surveys.fetchAll(id).get(0).answers.get(0);
        // An empty answer list is refused before anything is recorded, so the next send is still
        // the first accepted answer.
        assertEquals("Escolha uma resposta da pesquisa", surveys.fetchSendAnswer(1, "", Collections.emptyList()));
        assertEquals("Resposta enviada", surveys.fetchSendAnswer(1, "", Collections.singletonList(good)));
        assertEquals("Você já respondeu esta pesquisa", surveys.fetchSendAnswer(1, "", Collections.singletonList(good)));
        // Answers are kept per user and survey, and an answered survey drops out of that user's
        // list, so two surveys become one.
        assertEquals(1, surveys.fetchAll(id).size());
        // Survey 9 does not exist; the server answers 404 and the repository gives an empty
        // string.
        assertEquals("", surveys.fetchSendAnswer(9, "", Collections.singletonList(good)));
    }
}
