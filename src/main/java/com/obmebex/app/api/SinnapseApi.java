package com.obmebex.app.api;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.R;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Builds the event API client. The addresses are the settings api_actions_url and api_url.
 */
public class SinnapseApi {

    public static SinnapseServices getServices(boolean actions) {
        String endpoint = ObmebexApplication_.getInstance().getString(actions ? R.string.api_actions_url : R.string.api_url);
        return new RestAdapter.Builder().setEndpoint(endpoint).setClient(new OkClient()).build().create(SinnapseServices.class);
    }
}
