/*
 * Carries chat traffic between the app and the remote service: history, messages, chat tokens,
 * push notifications and device tokens. Each call builds UserPrefs_ from the application instance
 * right before the request to read the stored token, plus the user id when sending messages and
 * listing chat tokens. History, message and chat-token calls go through getServices(false), while
 * the push and token calls use getServices(true). Only RetrofitError is caught, so other runtime
 * exceptions reach the caller.
 */
package com.obmebex.app.repositories.production;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.api.payloads.UserSendMessagePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.messages.UserMessage;
import com.obmebex.app.repositories.resources.ChatRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Chat calls against fixed event 139. Reads return empty lists on network errors; sendMessage
 * returns whether the server took the message, and pushes report nothing back to the caller.
 */
public class ProductionChatRepository implements ChatRepository {

    @Override
    public List<UserMessage> loadMessages(String id, int id2){

        try {

            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            // id and id2 are passed in that order after the fixed event 139, and the messages list
            // taken from the response is returned as is.
            return SinnapseApi.getServices(false).fetchChatHistory(auth, 139 , id, id2).getMessages();

        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean sendMessage(String message, String id, int id2, String tok){

        try {

            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            // The payload takes the message, then the stored user id and id2 both converted to
            // strings, then id and tok; the method returns the response's success flag.
            return SinnapseApi.getServices(false).sendMessage(auth, 139,
                    new UserSendMessagePayload(message,
                    String.valueOf(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get()),
                    String.valueOf(id2),id,tok)).isSuccess();

        } catch (RetrofitError error) {
            // A failure is logged at debug level with its stack trace and reported as false.
            Log.d("ChatRepository", "sendMessage", error);

            return false;
        }
    }

    @Override
    public List<ChatTokenPayload> getChatsToken() {

        try {
            // One preferences object supplies both the token and the user id for this request.
            UserPrefs_ userPrefs = new UserPrefs_(ObmebexApplication_.getInstance());

            // If the stored user id comes back null, intValue throws NullPointerException, which
            // the RetrofitError handler does not catch.
            return SinnapseApi.getServices(false).fetchChatsToken(
                    userPrefs.token().get(),
                    userPrefs.userId().get().intValue());

        } catch (RetrofitError retrofitError) {
            Log.d("ChatRepository", "getChatsToken", retrofitError);

            return new ArrayList<>();
        }
    }

    @Override
    public void sendPush(String user,String title,String message,String chatId){

        // The auth token is kept out of the log
        Log.d("SENDPUSH", "Autorization: ***\n" +
                "Eventid: " + 139 + "\n" +
                "action: " + "push-chat" + "\n" +
                "user: " + user + "\n" +
                "title: " + title + "\n" +
                "message: " + message + "\n" +
                "chatId: " + chatId);

        // The send result is discarded and a RetrofitError is only printed, so the caller gets no
        // sign of failure.
        try {
            SinnapseApi.getServices(true)
                    .sendPush(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                            139, "push-chat",user,title,message,chatId);
        } catch (RetrofitError e) {

            e.printStackTrace();

        }

    }

    @Override
    public void sendToken(String user,String token){

        // The auth token is kept out of the log
        Log.d("SENDTOKEN", "Autorization: ***\n" +
                "Eventid: " + 139 + "\n" +
                "action: " + "push-token"+ "\n" +
                "user: " + user + "\n" +
                "token: " + token);

        try {
            // Follows the same pattern as sendPush with action "push-token", and the outcome is
            // not returned either.
            SinnapseApi.getServices(true)
                    .sendToken(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                            139, "push-token",user,token);
        } catch (RetrofitError e) {

            e.printStackTrace();

        }

    }

}
