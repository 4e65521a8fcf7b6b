/*
 * One page of persons for the people routes, read from the persons key.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Person;

import java.util.List;

public class PersonsPayload {

    private List<Person> persons;

    public List<Person> getPersons() {
        return persons;
    }
}
