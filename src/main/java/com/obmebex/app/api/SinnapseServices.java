/*
 * Declares the event backend's HTTP calls as a Retrofit interface, and SinnapseApi.getServices
 * binds it to one of two base URLs. Every method is synchronous. It blocks the calling thread,
 * returns the JSON body parsed by Retrofit's default Gson converter into the declared payload
 * type, and throws RetrofitError on network or HTTP failure, so callers must run it off the main
 * thread. Action-endpoint calls POST a URL-encoded form to the root path, with the form fields in
 * parameter order. Resource calls use REST paths with query strings or a JSON body. Most calls
 * pass an Authorization header value and the event id.
 */
package com.obmebex.app.api;

import com.obmebex.app.api.payloads.AgendaPayload;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.BeaconsPayload;
import com.obmebex.app.api.payloads.BusinessCategoriesPayload;
import com.obmebex.app.api.payloads.ChatHistoryPayload;
import com.obmebex.app.api.payloads.ChatTokenPayload;
import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.CoupomPayload;
import com.obmebex.app.api.payloads.ExhibitorDetailsPayload;
import com.obmebex.app.api.payloads.ExhibitorsPayload;
import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.api.payloads.InvitationActionPayload;
import com.obmebex.app.api.payloads.LiveStreamListResponsePayload;
import com.obmebex.app.api.payloads.LoginAuthenticationResponsePayload;
import com.obmebex.app.api.payloads.MatchmakingIndexPayload;
import com.obmebex.app.api.payloads.MatchmakingMyUsersPayload;
import com.obmebex.app.api.payloads.MatchmakingReedemResponsePayload;
import com.obmebex.app.api.payloads.MatchmakingResponsePayload;
import com.obmebex.app.api.payloads.MeetingResponsePayload;
import com.obmebex.app.api.payloads.MeetingsPayload;
import com.obmebex.app.api.payloads.PersonPayload;
import com.obmebex.app.api.payloads.PersonsPayload;
import com.obmebex.app.api.payloads.PositionsPayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.api.payloads.ResultPayload;
import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.api.payloads.SendAnswerPayload;
import com.obmebex.app.api.payloads.SimpleResponsePayload;
import com.obmebex.app.api.payloads.SurveysPayload;
import com.obmebex.app.api.payloads.UserSendMessagePayload;
import com.obmebex.app.api.payloads.UserUpdatePositionPayload;
import com.obmebex.app.values.Guest;
import com.obmebex.app.values.Meeting;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

/**
 * The event API. Calls from getServices(true) go to the action endpoint, one form field "action"
 * naming the call; calls from getServices(false) go to the resource routes.
 */
public interface SinnapseServices {

    // Action endpoint

    @FormUrlEncoded @POST("/")
    LoginAuthenticationResponsePayload login(@Field("action") String action, @Field("event") int event, @Field("type") String type, @Field("data") String data);

    /**
     * Takes no Authorization value, like login and signUp, so it can be called before any login;
     * the answer carries only success and msg.
     */
    @FormUrlEncoded @POST("/")
    SimpleResponsePayload requestNewPassword(@Field("action") String action, @Field("event") int event, @Field("email") String email);

    /**
     * Sends the whole user record as the single string field data; the answer has login's shape,
     * including user, token and missingFields.
     */
    @FormUrlEncoded @POST("/")
    LoginAuthenticationResponsePayload signUp(@Field("action") String action, @Field("event") int event, @Field("data") String data);

    /**
     * Checks code against the user id and email; the answer's authorized flag is kept apart from
     * its success flag.
     */
    @FormUrlEncoded @POST("/")
    CheckCodePayload checkCode(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("id") int id, @Field("email") String email, @Field("code") String code);

    /**
     * The answer nests one block of texts per language, pt and en, under texts.
     */
    @FormUrlEncoded @POST("/")
    RestrictedAccessTextPayload getRestrictedAccessText(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event);

    /**
     * lang selects the language of the returned categories, which come back under eventCategories.
     */
    @FormUrlEncoded @POST("/")
    GeneralCategoriesPayLoad fetchCategories(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("lang") String lang);

    /**
     * category is sent as text, matching the string categoryId of CategoryPayload; the talks come
     * back grouped under venues.
     */
    @FormUrlEncoded @POST("/")
    AgendaPayload fetchTalksByCategory(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("category") String category, @Field("lang") String lang);

    /**
     * The answer wraps the flag one level down, as msg.hasCategories; RestrictedAccessActivity
     * stores this whole payload as JSON.
     */
    @FormUrlEncoded @POST("/")
    HasCategoriesPayload fetchHasCategories(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event);

    /**
     * Beacon entries come back as plain strings under result, next to a success flag.
     */
    @FormUrlEncoded @POST("/")
    BeaconsPayload fetchBeacons(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event);

    /**
     * Here user precedes event in the form; the surveys are read from surveyList.
     */
    @FormUrlEncoded @POST("/")
    SurveysPayload fetchGetSurvey(@Header("Authorization") String auth, @Field("action") String action, @Field("user") int user, @Field("event") int event);

    /**
     * answers is one JSONArray sent as a single form field in its string form, and this call sends
     * no event id.
     */
    @FormUrlEncoded @POST("/")
    SendAnswerPayload fetchSendSurveyAnswer(@Header("Authorization") String auth, @Field("action") String action, @Field("survey") int survey, @Field("text") String text, @Field("answers") JSONArray answers);

    /**
     * The streams come back under lives, each entry an id, a title and a url.
     */
    @FormUrlEncoded @POST("/")
    LiveStreamListResponsePayload getLiveStreamList(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event);

    /**
     * Here and in sendToken, event comes before action in the form, and user and chat are strings
     * rather than ints.
     */
    @FormUrlEncoded @POST("/")
    SimpleResponsePayload sendPush(@Header("Authorization") String auth, @Field("event") int event, @Field("action") String action, @Field("user") String user, @Field("title") String title, @Field("message") String message, @Field("chat") String chat);

    /**
     * Sends token for user; only success and msg come back.
     */
    @FormUrlEncoded @POST("/")
    SimpleResponsePayload sendToken(@Header("Authorization") String auth, @Field("event") int event, @Field("action") String action, @Field("user") String user, @Field("token") String token);

    /**
     * page selects one page of the list; the exhibitors are read from the sponsors key, as in
     * fetchFilteredExhibitors.
     */
    @FormUrlEncoded @POST("/")
    ExhibitorsPayload fetchExhibitors(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("lang") String lang, @Field("page") int page);

    /**
     * The only action call whose id is a long; the single exhibitor comes back under exhibitor.
     */
    @FormUrlEncoded @POST("/")
    ExhibitorDetailsPayload fetchExhibitorDetails(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("lang") String lang, @Field("id") long id);

    /**
     * Each profile field is its own form field, in parameter order; the answer carries only
     * success and msg.
     */
    @FormUrlEncoded @POST("/")
    MatchmakingResponsePayload createMatchmakingUser(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("userId") int userId, @Field("matchId") int matchId, @Field("categoryId") int categoryId,
                                                     @Field("name") String name, @Field("age") int age, @Field("userNick") String userNick, @Field("bio") String bio, @Field("twitter") String twitter, @Field("facebook") String facebook,
                                                     @Field("firstText") String firstText, @Field("passion") String passion, @Field("look") String look, @Field("gender") String gender, @Field("position") String position,
                                                     @Field("contact") String contact, @Field("skills") String skills, @Field("phone") String phone, @Field("email") String email);

    /**
     * The code is sent with userId, matchId and categoryId; the answer carries a matchmaking
     * profile under data, alongside success and msg.
     */
    @FormUrlEncoded @POST("/")
    MatchmakingReedemResponsePayload reedemCode(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("userId") int userId, @Field("matchId") int matchId, @Field("categoryId") int categoryId, @Field("code") String code);

    /**
     * Lists the matchmaking users for one matchId and categoryId pair, under users.
     */
    @FormUrlEncoded @POST("/")
    MatchmakingIndexPayload getUsersIndex(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("matchId") int matchId, @Field("categoryId") int categoryId);

    /**
     * Same answer shape as getUsersIndex, but keyed by userId instead of matchId and categoryId.
     */
    @FormUrlEncoded @POST("/")
    MatchmakingMyUsersPayload getMyMatchmakingUsers(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("userId") int userId);

    /**
     * senderId and userId are ints while matchmakingUserId is a string; dislikeUser sends exactly
     * the same fields.
     */
    @FormUrlEncoded @POST("/")
    MatchmakingResponsePayload likeUser(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("senderId") int senderId, @Field("userId") int userId, @Field("matchmakingUserId") String matchmakingUserId);

    @FormUrlEncoded @POST("/")
    MatchmakingResponsePayload dislikeUser(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("senderId") int senderId, @Field("userId") int userId, @Field("matchmakingUserId") String matchmakingUserId);

    /**
     * myScore is a boolean form field, sent as the text true or false.
     */
    @FormUrlEncoded @POST("/")
    MatchmakingResponsePayload generateScore(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("matchId") int matchId, @Field("targetId") int targetId, @Field("myScore") boolean myScore);

    /**
     * Its field set differs from createMatchmakingUser: it adds circleId, companyName and several
     * profile texts, and drops name, age and gender.
     */
    @FormUrlEncoded @POST("/")
    MatchmakingResponsePayload updateMatchmakingUser(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("userId") int userId, @Field("matchId") int matchId, @Field("categoryId") int categoryId,
                                                     @Field("userNick") String userNick, @Field("circleId") int circleId, @Field("companyName") String companyName, @Field("bio") String bio, @Field("twitter") String twitter,
                                                     @Field("facebook") String facebook, @Field("mainPassion") String mainPassion, @Field("biggestStruggles") String biggestStruggles, @Field("opportunities") String opportunities,
                                                     @Field("guideToPrivateContact") String guideToPrivateContact, @Field("communities") String communities, @Field("desiredPartnerType") String desiredPartnerType,
                                                     @Field("idealMeetingTypes") String idealMeetingTypes, @Field("meetingLocations") String meetingLocations);

    /**
     * Like sendPush, event precedes action; the text goes as msg, together with nick and picture.
     */
    @FormUrlEncoded @POST("/")
    MatchmakingResponsePayload sendMMChatPush(@Header("Authorization") String auth, @Field("event") int event, @Field("action") String action, @Field("categoryId") int categoryId, @Field("circleId") int circleId, @Field("userId") int userId,
                                              @Field("token") String token, @Field("msg") String msg, @Field("nick") String nick, @Field("picture") String picture);

    /**
     * The meeting calls share MeetingResponsePayload, and Gson parses its msg as the type argument
     * of the declared return type, here a String.
     */
    @FormUrlEncoded @POST("/")
    MeetingResponsePayload<String> scheduleMeeting(@Header("Authorization") String auth, @Field("action") String action, @Field("title") String title, @Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * MeetingsPayload fixes msg as a list of Meeting; date is sent as the caller formats it.
     */
    @FormUrlEncoded @POST("/")
    MeetingsPayload getMyMeeting(@Header("Authorization") String auth, @Field("action") String action, @Field("date") String date);

    /**
     * answer is sent as a string for the given meeting id, and msg comes back as text.
     */
    @FormUrlEncoded @POST("/")
    MeetingResponsePayload<String> acceptDeclineMeeting(@Header("Authorization") String auth, @Field("action") String action, @Field("meeting") String meeting, @Field("answer") String answer);

    /**
     * Here msg is parsed as a single Meeting object.
     */
    @FormUrlEncoded @POST("/")
    MeetingResponsePayload<Meeting> getMeetingDetails(@Header("Authorization") String auth, @Field("action") String action, @Field("meeting") String meeting, @Field("token") String token);

    /**
     * Here msg is parsed as an ArrayList of Guest, narrowed by filter.
     */
    @FormUrlEncoded @POST("/")
    MeetingResponsePayload<ArrayList<Guest>> getGuests(@Header("Authorization") String auth, @Field("action") String action, @Field("filter") String filter);

    /**
     * friends names the invitees in one string field, and this meeting call also sends event.
     */
    @FormUrlEncoded @POST("/")
    MeetingResponsePayload<String> inviteGuests(@Header("Authorization") String auth, @Field("action") String action, @Field("meeting") String meeting, @Field("friends") String friends, @Field("event") int event);

    /**
     * filters and query are strings and page selects the page; the answer has the same persons
     * list as fetchPersons.
     */
    @FormUrlEncoded @POST("/")
    PersonsPayload fetchPersonsFiltered(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("filters") String filters, @Field("query") String query, @Field("page") int page);

    /**
     * invitationId is sent as a string here, while denyInvitation sends it as an int inside a JSON
     * body.
     */
    @FormUrlEncoded @POST("/")
    ResultPayload acceptInvitation(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("invitationId") String invitationId);

    /**
     * The answer's result is an int with a message, unlike ResultPayload's boolean.
     */
    @FormUrlEncoded @POST("/")
    ResultWithMessagePayload requestFriendship(@Header("Authorization") String auth, @Field("action") String action, @Field("event") int event, @Field("userId") int userId, @Field("person") int person, @Field("category") String category);

    // Resource routes

    @GET("/positions")
    PositionsPayload fetchPositions(@Query("event") int event);

    /**
     * The PUT sends userId and positionId as a JSON body, with event in the query string.
     */
    @PUT("/users/position")
    AuthenticationResponsePayload updatePosition(@Header("Authorization") String auth, @Query("event") int event, @Body UserUpdatePositionPayload body);

    /**
     * event, chat and user go as query parameters; the past messages come back under messages.
     */
    @GET("/chat/history")
    ChatHistoryPayload fetchChatHistory(@Header("Authorization") String auth, @Query("event") int event, @Query("chat") String chat, @Query("user") int user);

    /**
     * The message goes as a JSON body holding message, sender, receiver, chat and timetoken.
     */
    @POST("/chat/messages")
    SimpleResponsePayload sendMessage(@Header("Authorization") String auth, @Query("event") int event, @Body UserSendMessagePayload body);

    /**
     * The body is a top-level JSON array, so the return type is a List rather than a wrapper
     * payload; no event id is sent.
     */
    @GET("/chat/tokens")
    List<ChatTokenPayload> fetchChatsToken(@Header("Authorization") String auth, @Query("user") int user);

    /**
     * Needs no Authorization value; the matching exhibitors come back one page at a time under
     * sponsors, as in fetchExhibitors.
     */
    @GET("/exhibitors")
    ExhibitorsPayload fetchFilteredExhibitors(@Query("event") int event, @Query("filter") String filter, @Query("page") int page);

    /**
     * Needs no Authorization value; the categories come back under businessCategories.
     */
    @GET("/business-categories")
    BusinessCategoriesPayload fetchBussinessCategories(@Query("event") int event);

    /**
     * id, name and email go as query parameters; one coupon comes back under coupom.
     */
    @GET("/coupons")
    CoupomPayload fetchGetCode(@Header("Authorization") String auth, @Query("event") int event, @Query("id") int id, @Query("name") String name, @Query("email") String email);

    /**
     * One page of persons for the event, under persons.
     */
    @GET("/people")
    PersonsPayload fetchPersons(@Header("Authorization") String auth, @Query("event") int event, @Query("page") int page);

    /**
     * Pending invitations come back paged, in the same persons list shape.
     */
    @GET("/people/invitations")
    PersonsPayload fetchInvitations(@Header("Authorization") String auth, @Query("event") int event, @Query("page") int page);

    /**
     * The invitation id travels in a JSON body, not as a query parameter.
     */
    @POST("/people/invitations/deny")
    ResultPayload denyInvitation(@Header("Authorization") String auth, @Query("event") int event, @Body InvitationActionPayload body);

    /**
     * Friends come back paged, in the same persons list shape.
     */
    @GET("/people/friends")
    PersonsPayload fetchFriends(@Header("Authorization") String auth, @Query("event") int event, @Query("page") int page);

    /**
     * One person, read from the person key.
     */
    @GET("/people/details")
    PersonPayload fetchPersonDetails(@Header("Authorization") String auth, @Query("event") int event, @Query("user") int user);
}
