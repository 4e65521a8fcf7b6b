/*
 * Binds msg to a list of Meeting, so Gson parses a list.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Meeting;

import java.util.List;

public class MeetingsPayload extends MeetingResponsePayload<List<Meeting>> {
}
