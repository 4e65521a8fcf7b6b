package com.obmebex.app;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.production.ProductionLoginRepository;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import eventapi.EventApiServer;

/** Runs the event API stand-in on the port of the app's api_url setting, with @Background run inline. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    private EventApiServer server;

    @Before
    public void startServer() throws IOException {
        BackgroundExecutor.setExecutor(Runnable::run);
        server = new EventApiServer(Uri.parse(ObmebexApplication_.getInstance().getString(R.string.api_url)).getPort());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        server = null;
    }

    protected static JsonObject json(Object payload) {
        return new Gson().toJsonTree(payload).getAsJsonObject();
    }

    protected static UserPrefs_ prefs() {
        return new UserPrefs_(ObmebexApplication_.getInstance());
    }

    /** Signs up "name@example.com" through the app, which then holds that user's token; returns the user id. */
    protected static int signUp(String name) {
        new ProductionLoginRepository().registerNewUser(name, name + "@example.com", "secret1");
        return prefs().userId().get();
    }

    protected static void logIn(String name) {
        new ProductionLoginRepository().loginViaEmail(name + "@example.com", "secret1");
    }
}
