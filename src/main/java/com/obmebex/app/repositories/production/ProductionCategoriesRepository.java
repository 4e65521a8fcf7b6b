/*
 * Loads categories, agenda venues and the has-categories details from the remote service. Each
 * method reads the stored token afresh and calls the service. On a RetrofitError each returns
 * null, so null is the failure signal for callers. Other exception types propagate.
 */
package com.obmebex.app.repositories.production;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.CategoriesRepository;
import com.obmebex.app.values.Venue;

import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;

public class ProductionCategoriesRepository implements CategoriesRepository {

    /**
     * Captured once per instance from the default locale, so a locale change after construction
     * does not reach the requests.
     */
    String lang = Locale.getDefault().getLanguage();

    @Override
    public GeneralCategoriesPayLoad fetchCategories(int id) {
        try {

            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            return SinnapseApi.getServices(true).fetchCategories(auth,
                    "categories", id, lang);

        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public List<Venue> fetchTalksByCategory(String id) {
        try {

            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            // The category id is passed as a string after the fixed 139, and only the venue list
            // of the response is returned.
            return SinnapseApi.getServices(true).fetchTalksByCategory(auth,
                    "agenda", 139, id, lang).getVenues();


        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public HasCategoriesPayload getHasCategories() {

        try {
            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            return SinnapseApi.getServices(true).fetchHasCategories(auth, "evt-details", 139);

        } catch (RetrofitError error) {
            // Only this method logs the failure before returning null.
            Log.e("HASCATEG-ERROR",error.getLocalizedMessage());
            return null;
        }
    }
}
