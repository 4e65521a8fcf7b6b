/*
 * Loads the event's has-categories answer on a background thread and keeps it as JSON in the user
 * preferences. It then shows the explore fragment on the main thread.
 */
package com.obmebex.app.authentication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.internal.explore.ExploreFragment_;
import com.obmebex.app.repositories.Repository;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * Where every login ends: the explore screen. The event's has-categories answer is stored first,
 * as the tiles are built from it.
 */
@EActivity
public class RestrictedAccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, because after recreation the fragment manager restores the
        // explore fragment itself and the load is not repeated.
        if (savedInstanceState == null) {
            loadHasCategories();
        }
    }

    @Background
    protected void loadHasCategories() {
        HasCategoriesPayload hasCategories = Repository.get().forCategories().getHasCategories();
        // A null answer leaves the stored value as it was, and the explore screen is shown anyway.
        if (hasCategories != null) {
            new UserPrefs_(this).edit().hasCateg().put(new Gson().toJson(hasCategories)).apply();
        }
        showExplore();
    }

    @UiThread
    protected void showExplore() {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ExploreFragment_.builder().build()).commit();
    }
}
