/*
 * Forwards matchmaking actions to SinnapseApi: creating and updating a profile, redeeming a code,
 * listing users, liking, disliking, scoring and sending a chat push. Each reads the token fresh
 * from UserPrefs_. Every method is a single remote call wrapped the same way: the server payload
 * is returned as is, and a RetrofitError becomes a failed payload of the expected type. Most
 * methods put the localized connection_error string in that failure when Retrofit reports a
 * NETWORK kind, and the exception message otherwise; createUser uses the localized exception
 * message instead.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.R;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.MatchmakingIndexPayload;
import com.obmebex.app.api.payloads.MatchmakingMyUsersPayload;
import com.obmebex.app.api.payloads.MatchmakingReedemResponsePayload;
import com.obmebex.app.api.payloads.MatchmakingResponsePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.MatchmakingRepository;

import java.util.Locale;

import retrofit.RetrofitError;

public class ProductionMatchmakingRepository implements MatchmakingRepository {

	String lang = Locale.getDefault().getLanguage();

	/**
	 * Passes every profile field positionally to createMatchmakingUser, so the argument order here
	 * must match that API method's parameter order exactly.
	 */
	@Override
	public MatchmakingResponsePayload createUser(int userId, int matchId, int categoryId, String name, int age, String userNick, String bio, String twitter, String facebook, String firstText, String passion, String look, String gender,
	                                             String position, String contact, String skills, String phone, String email) {
		try {
			// The token is read on each call rather than cached, so a token stored by a later
			// login is picked up.
			String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			return SinnapseApi.getServices(true).
					createMatchmakingUser(token, "matchmaking-user-create", 139, userId, matchId, categoryId, name, age, userNick, bio, twitter, facebook, firstText, passion, look, gender, position, contact, skills, phone, email);
		} catch (RetrofitError e) {
			// Unlike the other methods, this failure path does not single out network errors.
			return new MatchmakingResponsePayload(false, e.getLocalizedMessage());
		}
	}

	@Override
	public MatchmakingReedemResponsePayload reedemCode(int userId, int matchId, int categoryId, String code) {
		try {
			String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			return SinnapseApi.getServices(true).
					reedemCode(token, "matchmaking-redeem-code", 139, userId, matchId, categoryId, code);
		} catch (RetrofitError e) {
			// Compares the RetrofitError kind by name. A NETWORK failure shows the app's
			// connection_error string, while other kinds, such as HTTP errors, surface the
			// exception message.
			String msg = e.getKind().toString().equals("NETWORK") ? ObmebexApplication_.getInstance().getString(R.string.connection_error) : e.getMessage();
			// The third constructor argument is null on failure, so callers should check success
			// before reading it.
			return new MatchmakingReedemResponsePayload(false, msg, null);
		}
	}

	@Override
	public MatchmakingIndexPayload getUsersIndex(int matchId, int categoryId) {
		try {
			String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			return SinnapseApi.getServices(true).
					getUsersIndex(token, "matchmaking-users", 139, matchId, categoryId);
		} catch (RetrofitError e) {
			String msg = e.getKind().toString().equals("NETWORK") ? ObmebexApplication_.getInstance().getString(R.string.connection_error) : e.getMessage();
			// As in reedemCode, the failed payload carries a null third argument alongside the
			// message.
			return new MatchmakingIndexPayload(false, msg, null);
		}
	}

	@Override
	public MatchmakingMyUsersPayload getMyMatchmakingUsers(int userId) {
		try {
			String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			return SinnapseApi.getServices(true).
					getMyMatchmakingUsers(token, "matchmaking-user-show", 139, userId);
		} catch (RetrofitError e) {
			String msg = e.getKind().toString().equals("NETWORK") ? ObmebexApplication_.getInstance().getString(R.string.connection_error) : e.getMessage();
			return new MatchmakingMyUsersPayload(false, msg, null);
		}
	}

	/**
	 * likeUser and dislikeUser send the same three ids under different action names;
	 * matchmakingUserId is a string while the other two ids are ints.
	 */
	@Override
	public MatchmakingResponsePayload likeUser(int senderId, int userId, String matchmakingUserId) {
		try {
			String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			return SinnapseApi.getServices(true).
					likeUser(token, "matchmaking-user-like", 139, senderId, userId, matchmakingUserId);
		} catch (RetrofitError e) {
			String msg = e.getKind().toString().equals("NETWORK") ? ObmebexApplication_.getInstance().getString(R.string.connection_error) : e.getMessage();
			return new MatchmakingResponsePayload(false, msg);
		}
	}

	@Override
	public MatchmakingResponsePayload dislikeUser(int senderId, int userId, String matchmakingUserId) {
		try {
			String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			return SinnapseApi.getServices(true).
					dislikeUser(token, "matchmaking-user-dislike", 139, senderId, userId, matchmakingUserId);
		} catch (RetrofitError e) {
			String msg = e.getKind().toString().equals("NETWORK") ? ObmebexApplication_.getInstance().getString(R.string.connection_error) : e.getMessage();
			return new MatchmakingResponsePayload(false, msg);
		}
	}

	/**
	 * calledFromMyScore is forwarded unchanged as part of the score request.
	 */
	@Override
	public MatchmakingResponsePayload generateScore(int matchId, int targetId, boolean calledFromMyScore) {
		try {
			String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			return SinnapseApi.getServices(true).
					generateScore(token, "matchmaking-score-generate", 139, matchId, targetId, calledFromMyScore);
		} catch (RetrofitError e) {
			String msg = e.getKind().toString().equals("NETWORK") ? ObmebexApplication_.getInstance().getString(R.string.connection_error) : e.getMessage();
			return new MatchmakingResponsePayload(false, msg);
		}
	}

	/**
	 * The updated profile fields also go positionally to updateMatchmakingUser, so adding or
	 * reordering a parameter means matching the API method exactly.
	 */
	@Override
	public MatchmakingResponsePayload updateMatchmakingUser(int userId, int matchId, int categoryId, String userNick, int circleId, String companyName, String bio,
	                                       String twitter, String facebook, String mainPassion, String biggestStruggles, String opportunities,
	                                       String guideToPrivateContact, String communities, String desiredPartnerType, String idealMeetingTypes, String meetingLocations) {
		try {
			String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			return SinnapseApi.getServices(true).
					updateMatchmakingUser(token, "matchmaking-user-update", 139, userId, matchId, categoryId, userNick, circleId,
					companyName, bio, twitter, facebook, mainPassion, biggestStruggles, opportunities, guideToPrivateContact,
					communities, desiredPartnerType, idealMeetingTypes, meetingLocations);
		} catch (RetrofitError e) {
			String msg = e.getKind().toString().equals("NETWORK") ? ObmebexApplication_.getInstance().getString(R.string.connection_error) : e.getMessage();
			return new MatchmakingResponsePayload(false, msg);
		}
	}

	/**
	 * Two tokens are in play: the stored session token goes into header, while the token parameter
	 * is forwarded as request data alongside the message, nick and picture.
	 */
	@Override
	public MatchmakingResponsePayload sendMMChatPush(int categoryId, int circleId, int userId, String token, String msg, String nick, String picture) {
		try {
			String header = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
			// Here the numeric argument comes before the action name, the reverse of the other
			// calls, so the order must follow sendMMChatPush's own signature.
			return SinnapseApi.getServices(true).
					sendMMChatPush(header, 139, "matchmaking-chat-notification", categoryId, circleId, userId, token, msg, nick, picture);
		} catch (RetrofitError e) {
			// The local is named msgCode because msg is already the parameter holding the chat
			// text.
			String msgCode = e.getKind().toString().equals("NETWORK") ? ObmebexApplication_.getInstance().getString(R.string.connection_error) : e.getMessage();
			return new MatchmakingResponsePayload(false, msgCode);
		}
	}
}
