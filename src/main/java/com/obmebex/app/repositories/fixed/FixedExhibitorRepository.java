/*
 * Stands in for the exhibitor source with canned data: every exhibitor is the same preview with id
 * 1 and empty trailing fields, and no method reads its arguments.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.repositories.resources.ExhibitorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

public class FixedExhibitorRepository implements ExhibitorRepository{
    @Override
    public List<Exhibitor> fetchAll(int id) {

        List<Exhibitor> list = new ArrayList<>();

        for(int i = 0; i < 20; i++)
            list.add(createExhibitor());

        return list;
    }

    /**
     * The filter and id are ignored; the result is always four new previews, compared with twenty
     * from fetchAll.
     */
    @Override
    public List<Exhibitor> fetchFiltered(String filter, int id) {
        List<Exhibitor> list = new ArrayList<>();

        for(int i = 0; i < 4; i++)
            list.add(createExhibitor());

        return list;
    }

    @Override
    public List<BussinessCategoryPayload> fetchBussinessCategories() {

        // A one-item list holding category id "02" is built fresh on each call, so callers can
        // modify it without affecting later calls.
        BussinessCategoryPayload b = new BussinessCategoryPayload();
        b.setCategoryId("02");
        b.setName("Bussiness CAtegory 01");
        List<BussinessCategoryPayload> l = new ArrayList<>();
        l.add(b);
        return l;
    }

    @Override
    public Exhibitor fetchDetails(long id) {
        // The requested id is ignored, and the details are the same preview used in the lists
        // rather than a full exhibitor.
        return Exhibitor.createPreview(1L, "GitHub", "android.resource://com.obmebex.cursoCelafiscs2020/2131230896", "", "", "");
    }

    private Exhibitor createExhibitor() {
        return Exhibitor.createPreview(1L, "Github", "android.resource://com.obmebex.cursoCelafiscs2020/2131230896", "", "", "");
    }
}
