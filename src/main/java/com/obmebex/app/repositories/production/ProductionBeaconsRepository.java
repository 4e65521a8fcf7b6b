/*
 * Fetches beacon strings from the remote service using the stored user token. The result list is
 * returned only when the response's success flag is true. An unsuccessful response and a
 * RetrofitError both give null, so callers cannot tell them apart.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.BeaconsPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.BeaconsRepository;

import java.util.List;

import retrofit.RetrofitError;

public class ProductionBeaconsRepository implements BeaconsRepository {

    @Override
    public List<String> fetchAll() {
        try {

            // The token is read from preferences on every call, so a refreshed token is used right
            // away.
            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            BeaconsPayload beaconsPayload = SinnapseApi.getServices(true).fetchBeacons(auth,
                    "beacon-data", 139);

            if(beaconsPayload.getSuccess())
                return beaconsPayload.getResult();
            else
                return null;


        } catch (RetrofitError error) {
            return null;
        }
    }
}
