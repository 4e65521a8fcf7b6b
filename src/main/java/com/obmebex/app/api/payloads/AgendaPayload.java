/*
 * The talks answer, with its venues list filled by Gson from JSON.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Venue;

import java.util.List;

public class AgendaPayload {

    private List<Venue> venues;

    public List<Venue> getVenues() {
        return venues;
    }
}
