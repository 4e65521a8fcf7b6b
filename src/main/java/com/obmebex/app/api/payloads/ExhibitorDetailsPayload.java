/*
 * The exhibitor detail answer: one exhibitor under the exhibitor key.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Exhibitor;

public class ExhibitorDetailsPayload {

    private Exhibitor exhibitor;

    public Exhibitor getExhibitor() {
        return exhibitor;
    }
}
