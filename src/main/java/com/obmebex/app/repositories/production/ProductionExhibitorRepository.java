/*
 * Fetches exhibitor lists, filtered lists, business categories and exhibitor details from the
 * remote service. Language and token are fields set once when the instance is created, and every
 * call reuses them. On a RetrofitError, the list methods fall back to an empty list, while
 * business categories and details fall back to null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.ExhibitorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;

public class ProductionExhibitorRepository implements ExhibitorRepository {

    String lang = Locale.getDefault().getLanguage();
    /**
     * Read from preferences at construction, so a token stored or changed afterwards is not seen
     * by this instance.
     */
    String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

    @Override
    public List<Exhibitor> fetchAll(int id) {
        try {

            return SinnapseApi.getServices(true).fetchExhibitors(auth,"exhibitors-mobile", 139, lang, id).getSponsors();

        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<Exhibitor> fetchFiltered(String filter, int id) {

        try {

            // This call sends neither the token nor the language, only the fixed 139, the filter
            // and the id.
            return SinnapseApi.getServices(false).fetchFilteredExhibitors(139, filter, id).getSponsors();

        } catch (RetrofitError error) {
            return new ArrayList<>();
        }    }

    @Override
    public List<BussinessCategoryPayload> fetchBussinessCategories() {

        try {

            List<BussinessCategoryPayload> businessCategories = new ArrayList<>();

            // Entries are copied into a new ArrayList, which gives the caller a list separate from
            // the response object.
            for (BussinessCategoryPayload d: SinnapseApi.getServices(false)
                    .fetchBussinessCategories(139).getBusinessCategories()) {
                businessCategories.add(d);
            }

            return businessCategories;

        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public Exhibitor fetchDetails(long id) {
        try {

            // Returns null on failure, unlike the list methods, so callers must check before using
            // the result.
            return SinnapseApi.getServices(true).fetchExhibitorDetails(auth, "exhibitor", 139, lang, id).getExhibitor();

        } catch (RetrofitError error) {
            return null;
        }
    }
}
