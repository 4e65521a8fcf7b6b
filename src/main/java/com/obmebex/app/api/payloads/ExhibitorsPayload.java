/*
 * The exhibitor list answer, whose entries are read from the sponsors key.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Exhibitor;

import java.util.List;

public class ExhibitorsPayload {

    private List<Exhibitor> sponsors;

    public List<Exhibitor> getSponsors() {
        return sponsors;
    }
}
