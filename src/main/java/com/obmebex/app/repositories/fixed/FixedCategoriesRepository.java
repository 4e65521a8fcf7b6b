/*
 * Serves hard-coded category and agenda data instead of making network calls. fetchCategories
 * answers with one successful category. fetchTalksByCategory ignores its id and builds venues
 * through createVenues, createVenue, createSessions and createSpeakerList, with each layer
 * creating new objects so no list is shared between calls. Only speaker names vary, and each is
 * drawn at random.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.CategoryPayload;
import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.repositories.resources.CategoriesRepository;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Speaker;
import com.obmebex.app.values.Venue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class FixedCategoriesRepository implements CategoriesRepository {

    /**
     * The id argument is ignored, so every call returns the same single category with id "0",
     * flagged successful with message OK.
     */
    @Override
    public GeneralCategoriesPayLoad fetchCategories(int id) {

        GeneralCategoriesPayLoad p = new GeneralCategoriesPayLoad();

        CategoryPayload[] c = new CategoryPayload[1];

        c[0] = new CategoryPayload();
        c[0].setCategoryId("0");
        c[0].setName("15 de dezembro \n Quinta Feira");

        p.setEventCategories(c);
        p.setSuccess(true);
        p.setMessage("OK");

        return p;
    }

    @Override
    public List<Venue> fetchTalksByCategory(String id) {

        // The category id is not used; every call yields four venues.
        return createVenues(4);

    }

    /**
     * createVenues(4) yields four venues, each carrying its own fresh list of ten sessions.
     */
    private List<Venue> createVenues(int count) {
        List<Venue> a = new ArrayList<>();
        for(int i=0; i < count; i++) {
            a.add(createVenue());
        }
        return a;
    }

    private Venue createVenue() {
        return Venue.createVenue(1, "This is a venue", createSessions());
    }

    private List<Session> createSessions() {

        List<Session> list = new ArrayList<>();

        for(int i = 0; i < 10 ; i++)
            list.add(createSession(i));

        return list;
    }

    private Session createSession(int id) {
        // Every session has id 1 and takes the current time for both Date arguments, so sessions
        // differ only in their speaker lists.
        return Session.createPreview(1, "This is a talk, simple talk", new Date(), new Date(), createSpeakerList(id), "Talk");
    }

    private List<Speaker> createSpeakerList(int sessionId) {

        List<Speaker> list = new ArrayList<>();

        // Speaker count cycles with the session index: sessions 0 to 9 get 1, 2, 3, 4, 1, 2, 3, 4,
        // 1, 2 speakers, which is 23 per venue.
        for(int i = 0; i < (sessionId % 4 + 1) ; i++)
            list.add(Speaker.createPreview(1L, randomName(), "android.resource://com.obmebex.cursoCelafiscs2020/2131231018"));

        return list;
    }

    private String randomName() {
        String[] names = new String[]{
                "John Dow",
                "Christina Albdubid",
                "Chong Chin",
                "Jhenny Roberts"
        };

        // A new Random on each call picks one of the four names with equal chance, so repeated
        // calls can return the same name.
        return names[new Random().nextInt(names.length)];
    }

    @Override
    public HasCategoriesPayload getHasCategories() {
        // Returns a payload built by its no-argument constructor, carrying whatever defaults that
        // class sets.
        return new HasCategoriesPayload();
    }
}
