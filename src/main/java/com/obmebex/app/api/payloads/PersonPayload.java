/*
 * The person details answer; toPerson returns the parsed person object as it is.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Person;

public class PersonPayload {

    private Person person;

    public Person toPerson() {
        return person;
    }
}
