/*
 * Runs the sign-in, sign-up, password-reset, position and access-code calls against SinnapseApi,
 * and turns each RetrofitError into a failure value so the exception never reaches the caller.
 * Every successful login, sign-up or position update goes through an overloaded saveUser. It
 * writes the user id, the token, a position flag and the user as Gson JSON into UserPrefs_ in one
 * apply(), then calls AnalyticsHolder.registerUser(). savePosition, checkCode and
 * getRestrictedAccessText read the id or token back from those preferences, so they rely on an
 * earlier successful save.
 */
package com.obmebex.app.repositories.production;

import com.google.gson.Gson;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.analytics.AnalyticsHolder;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.EmailLoginPayload;
import com.obmebex.app.api.payloads.LoginAuthenticationResponsePayload;
import com.obmebex.app.api.payloads.LoginUserPlayload;
import com.obmebex.app.api.payloads.RegisterUserPayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.api.payloads.SimpleResponsePayload;
import com.obmebex.app.api.payloads.SocialNetworkLoginPayload;
import com.obmebex.app.api.payloads.UserPayload;
import com.obmebex.app.api.payloads.UserUpdatePositionPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.LoginRepository;
import com.obmebex.app.values.Position;
import com.obmebex.app.values.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionLoginRepository implements LoginRepository {

    @Override
    public LoginAuthenticationResponsePayload loginViaEmail (String email, String password) {
        try {
            EmailLoginPayload emailLoginPayload = new EmailLoginPayload(email, password);
            // The login endpoint takes the provider as a string ("email", "facebook" or
            // "linkedin") and the credentials as a Gson-built JSON string, so the three login
            // methods differ only in payload and provider name.
            LoginAuthenticationResponsePayload responsePayload = SinnapseApi.getServices(true).login("v2/login", 139 , "email", new Gson().toJson(emailLoginPayload));
            
            // User data is persisted only on success; a failed response is returned unchanged so
            // the caller can read its message.
            if (responsePayload.wasSuccess()) {
                saveUser(responsePayload);
            }
            return responsePayload;
        } catch (RetrofitError e) {
            e.printStackTrace();
            // A network or HTTP failure becomes a failed payload carrying the exception's
            // localized message.
            return new LoginAuthenticationResponsePayload(false, e.getLocalizedMessage());
        }
    }

    /**
     * Returns a three-way code instead of a payload: 1 when the login succeeded and the user was
     * saved, -1 when the server lists "fb_email" among the missing fields, and 0 for any other
     * failure, including a RetrofitError.
     */
    @Override
    public int loginViaFacebook (String token) {
        try {
            // The second constructor argument is empty for Facebook, whereas the LinkedIn login
            // passes a fixed sign-in URL there.
            SocialNetworkLoginPayload facebookPayload = new SocialNetworkLoginPayload(token, "");
            LoginAuthenticationResponsePayload responsePayload = SinnapseApi.getServices(true).login("v2/login", 139 , "facebook", new Gson().toJson(facebookPayload));
            
            if (responsePayload.wasSuccess()) {
                saveUser(responsePayload);
                return 1;
            }
            
            // For example, a failed response with missing fields ["fb_email"] yields -1, while
            // ["name"] falls through to 0.
            if (Arrays.asList(responsePayload.getMissingFields()).contains("fb_email")) {
                return -1;
            }
            return 0;
        } catch (RetrofitError e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reports only success or failure; any server message is dropped, and a RetrofitError also
     * yields false.
     */
    @Override
    public boolean loginViaLinkedin(String code) {
        try {
            SocialNetworkLoginPayload linkedinPayload = new SocialNetworkLoginPayload(code, "https://webapp.example/signin-linkedin");
            LoginAuthenticationResponsePayload payload = SinnapseApi.getServices(true).login("v2/login", 139 , "linkedin", new Gson().toJson(linkedinPayload));
            if (payload.wasSuccess()) {
                saveUser(payload);
                return true;
            }
            return false;
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Passes the email through and returns the server's response as is; on a RetrofitError it
     * returns a failed payload with the localized exception message.
     */
    @Override
    public SimpleResponsePayload requestNewPassword (String email) {
        try {
            return SinnapseApi.getServices(true).requestNewPassword("v2/forgot-password", 139, email);
        } catch (RetrofitError e) {
            e.printStackTrace();
            return new SimpleResponsePayload(false, e.getLocalizedMessage());
        }
    }

    @Override
    public LoginAuthenticationResponsePayload registerNewUser (String name, String email, String password) {
        try {
            RegisterUserPayload registerUserPayload = new RegisterUserPayload(name, email, password);
            LoginAuthenticationResponsePayload payload = SinnapseApi.getServices(true).signUp("v2/signup", 139, new Gson().toJson(registerUserPayload));
            
            if (payload.wasSuccess()) {
                saveUser(payload);
                return payload;
            }
            // On failure a new payload is built that keeps only the missing fields and the
            // message, with a null user and an empty token.
            return new LoginAuthenticationResponsePayload(false, null, "", payload.getMissingFields(), payload.getMsg());

        } catch (RetrofitError e) {
            e.printStackTrace();
            // An empty missing-fields array, rather than null, lets callers iterate it after a
            // transport error without a null check.
            return new LoginAuthenticationResponsePayload(false, null, "", new String[0], e.getLocalizedMessage());
        }
    }

    @Override
    public List<Position> loadPositions () {
        try {
            // Uses getServices(false) and sends no token, unlike the login calls; any failure
            // gives an empty list, so an empty result can also mean a network error.
            return SinnapseApi.getServices(false).fetchPositions(139).getPositions();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean savePosition (Position position) {
        try {
            // Reads the stored user id and token, so a user must already have been saved by a
            // login or sign-up.
            UserUpdatePositionPayload userUpdatePositionPayload = new UserUpdatePositionPayload(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get(), position.id);
            AuthenticationResponsePayload payload = SinnapseApi.getServices(false).updatePosition(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 139, userUpdatePositionPayload);
            
            // A successful update rewrites the stored user, including the hasPosition flag, from
            // the returned payload.
            if (payload.wasSuccess()) {
                saveUser(payload);
            } else {
                return false;
            }
            return payload.wasSuccess();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Stores the user id, token, position flag and Gson JSON of the user in one edit. A null or
     * empty token in the payload keeps the token already stored; for example, a position-update
     * reply without a token leaves the login token in place.
     */
    private void saveUser(AuthenticationResponsePayload payload) {
        new UserPrefs_(ObmebexApplication_.getInstance()).edit().userId().put(payload.getUser().id)
                .token().put(payload.getToken() != null && !payload.getToken().isEmpty() ? payload.getToken() : new UserPrefs_(ObmebexApplication_.getInstance()).token().get())
                .hasPosition().put(hasPosition(payload.getUser()))
                .userObject().put(new Gson().toJson(payload.getUser())).apply();
        AnalyticsHolder.registerUser();
    }

    /**
     * Same as the other overloads, except that the token is read from the nested getUsePayload()
     * rather than from the top-level payload.
     */
    private void saveUser(LoginAuthenticationResponsePayload payload) {
        new UserPrefs_(ObmebexApplication_.getInstance()).edit().userId().put(payload.getUser().id)
                .token().put(payload.getUsePayload().getToken() != null && !payload.getUsePayload().getToken().isEmpty() ? payload.getUsePayload().getToken() : new UserPrefs_(ObmebexApplication_.getInstance()).token().get())
                .hasPosition().put(hasPosition(payload.getUser()))
                .userObject().put(new Gson().toJson(payload.getUser())).apply();
        AnalyticsHolder.registerUser();
    }

    /**
     * Converts the payload to a User first, so the stored id and JSON come from the converted
     * User, not from the raw payload.
     */
    private void saveUser(UserPayload payload) {
        User user = payload.toUser();
        new UserPrefs_(ObmebexApplication_.getInstance()).edit().userId().put(user.id)
                .token().put(payload.getToken() != null && !payload.getToken().isEmpty() ? payload.getToken() : new UserPrefs_(ObmebexApplication_.getInstance()).token().get())
                .hasPosition().put(hasPosition(user))
                .userObject().put(new Gson().toJson(user)).apply();
        AnalyticsHolder.registerUser();
    }
    
    /**
     * Follows the same pattern as the UserPayload overload, for a LoginUserPlayload.
     */
    private void saveUser(LoginUserPlayload playload) {
        User user = playload.toUser();
        new UserPrefs_(ObmebexApplication_.getInstance()).edit().userId().put(user.id)
                .token().put(playload.getToken() != null && !playload.getToken().isEmpty() ? playload.getToken() : new UserPrefs_(ObmebexApplication_.getInstance()).token().get())
                .hasPosition().put(hasPosition(user))
                .userObject().put(new Gson().toJson(user)).apply();
        AnalyticsHolder.registerUser();
    }

    /**
     * A user counts as having a position exactly when its position field is non-null; this is the
     * value stored in the hasPosition preference.
     */
    private boolean hasPosition(User user) {
        return user.position != null;
    }
    
    /**
     * Sends the stored token with the event id, email and code; returns null on a RetrofitError,
     * so callers need a null check.
     */
    @Override
    public CheckCodePayload checkCode(int eventId, String email, String code) {
        try {
            return SinnapseApi.getServices(true).checkCode(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "code-authorize", 139, eventId, email, code);
        } catch (RetrofitError e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Like checkCode, returns null on a RetrofitError.
     */
    @Override
    public RestrictedAccessTextPayload getRestrictedAccessText() {
        try {
            return SinnapseApi.getServices(true).getRestrictedAccessText(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "text-apptext", 139);
        } catch (RetrofitError e) {
            e.printStackTrace();
            return null;
        }
    }
}
