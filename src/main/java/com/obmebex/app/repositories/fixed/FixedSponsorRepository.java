/*
 * Serves canned sponsor data. fetchAll returns twenty preview exhibitors with id 1, and
 * fetchDetails returns one fully populated exhibitor whatever id is asked for.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.MarkerPositionPayload;
import com.obmebex.app.repositories.resources.SponsorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

public class FixedSponsorRepository implements SponsorRepository {

    @Override
    public List<Exhibitor> fetchAll(int id) {

        List<Exhibitor> list = new ArrayList<>();

        for(int i = 0; i < 20; i++)
            list.add(createExhibitor());

        return list;
    }

    @Override
    public Exhibitor fetchDetails(long id) {
        // Unlike the list entries, this uses the full create form, with a marker position of "0",
        // "0" and a null third part, plus null for one later field.
        return Exhibitor.create(1L, "Github", "android.resource://com.obmebex.cursoCelafiscs2020/2131230896",
                new MarkerPositionPayload("0", "0", null), "http://www.google.com", "",
                "Awesome Tech Company", "http://www.facebook.com", "http://www.twitter.com",
                "http://www.instagram.com", null, "", "São Paulo");
    }

    private Exhibitor createExhibitor() {
        return Exhibitor.createPreview(1L, "Github", "android.resource://com.obmebex.cursoCelafiscs2020/2131230896", "", "", "");
    }

}
