/*
 * Fetches the live-stream list from the remote service using the stored token. A RetrofitError is
 * printed and turned into an unsuccessful payload that carries the error's localized message and a
 * null list. Failure therefore arrives as data rather than as an exception.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.LiveStreamListResponsePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.LiveStreamRepository;

import retrofit.RetrofitError;

public class ProductionLiveStreamRepository implements LiveStreamRepository {

    @Override
    public LiveStreamListResponsePayload fetchLives() {
        try {
             // The token is read at call time, and the v2/live-get path and 139 are passed
             // unchanged.
             return SinnapseApi.getServices(true)
                    .getLiveStreamList(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "v2/live-get", 139);
        } catch (RetrofitError e) {
            e.printStackTrace();
            return new LiveStreamListResponsePayload(false, e.getLocalizedMessage(), null);
        }
    }
}
