/*
 * Requests a code for the given id, name and email from the remote service using the stored token.
 * On a RetrofitError it returns a Coupom built from two empty strings instead of null, so callers
 * always receive an object.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.CoupomRepository;
import com.obmebex.app.values.Coupom;

import retrofit.RetrofitError;

public class ProductionGetCoupomRepository implements CoupomRepository {

    @Override
    public Coupom fetchAll(int id, String nome, String email) {
        try {

            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            return SinnapseApi.getServices(false).fetchGetCode(auth,
                    139, id, nome, email).getCoupom();

        } catch (RetrofitError error) {
            return Coupom.create("","");
        }
    }
}
