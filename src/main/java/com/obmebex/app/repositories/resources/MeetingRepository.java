/*
 * Contract for meetings. Scheduling, accepting or declining, and inviting report success as a
 * boolean. Listings by date string return MeetingsPayload, and details and guest searches return
 * Meeting and Guest values.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.MeetingsPayload;
import com.obmebex.app.values.Guest;
import com.obmebex.app.values.Meeting;

import java.util.ArrayList;

public interface MeetingRepository {

    boolean scheduleMeeting(String title, String startDate, String endDate);

    MeetingsPayload getMyMeeting(String date);

    MeetingsPayload getMyInvites(String date);

    boolean acceptDeclineMeeting(String meetingId, String action);

    Meeting getMeetingDetails(String meetingId, String token);

    ArrayList<Guest> getGuests(String filter);

    boolean inviteGuests(String meetingId, String friendsList);
}
