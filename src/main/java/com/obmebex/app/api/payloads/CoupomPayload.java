/*
 * The coupon answer: a single coupom object read from the coupom key.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Coupom;

public class CoupomPayload {

    private Coupom coupom;

    public Coupom getCoupom() {
        return coupom;
    }
}
