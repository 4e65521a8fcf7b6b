/*
 * Wraps the meeting calls to SinnapseApi, each sending the token stored in UserPrefs_: scheduling,
 * listing one's own meetings and invites, answering an invite, loading details, listing guests and
 * inviting them. Boolean operations return the response's status and fall back to false on a
 * RetrofitError. Lookups return the unwrapped body and fall back to null, so callers must check
 * for null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.MeetingsPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.MeetingRepository;
import com.obmebex.app.values.Guest;
import com.obmebex.app.values.Meeting;

import java.util.ArrayList;

import retrofit.RetrofitError;

public class ProductionMeetingRepository implements MeetingRepository {

    /**
     * Returns the status flag from the create response, so a server-side refusal and a transport
     * error both show up as false.
     */
    @Override
    public boolean scheduleMeeting (String title, String startDate, String endDate) {
        try {
            return SinnapseApi.getServices(true).scheduleMeeting(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "meetings-create", title, startDate, endDate).getStatus();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
    }
    
    @Override
    public MeetingsPayload getMyMeeting (String date) {
    	try {
            return SinnapseApi.getServices(true).getMyMeeting(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "meetings-mine", date);
        } catch (RetrofitError e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Calls the same API method as getMyMeeting; the two differ only in the action name,
     * "meetings-invites" versus "meetings-mine".
     */
    @Override
    public MeetingsPayload getMyInvites (String date) {
    	try {
            return SinnapseApi.getServices(true).getMyMeeting(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "meetings-invites", date);
        } catch (RetrofitError e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * action is forwarded as given; this method does not check its value.
     */
    @Override
    public boolean acceptDeclineMeeting (String meetingId, String action) {
        try {
            return SinnapseApi.getServices(true).acceptDeclineMeeting(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "meetings-acceptinvite", meetingId, action).getStatus();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * The Meeting comes from the response's getMsg(); the token parameter is sent separately from
     * the stored session token.
     */
    @Override
    public Meeting getMeetingDetails(String meetingId, String token) {
        try {
            return SinnapseApi.getServices(true).getMeetingDetails(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "meetings-get", meetingId, token).getMsg();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * getMsg() again carries the data, here the guest list matching filter.
     */
    @Override
	public ArrayList<Guest> getGuests(String filter) {
		try {
            return SinnapseApi.getServices(true).getGuests(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "friends", filter).getMsg();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return null;
        }
	}

	/**
	 * friendsList is sent as one string, so the caller must build the whole list in the form the
	 * server expects.
	 */
	@Override
	public boolean inviteGuests(String meetingId, String friendsList) {
		try {
            return SinnapseApi.getServices(true).inviteGuests(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "meetings-invite", meetingId, friendsList, 139).getStatus();
        } catch (RetrofitError e) {
            e.printStackTrace();
            return false;
        }
	}
}
