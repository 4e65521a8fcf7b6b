/*
 * Supplies canned people data. The list methods return ten identical persons built by
 * createPerson, friends come back as an empty list, invitation answers always succeed and
 * friendship requests return null. None of the methods reads its arguments.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.repositories.resources.PeopleRepository;
import com.obmebex.app.values.Person;

import java.util.ArrayList;
import java.util.List;

public class FixedPeopleRepository implements PeopleRepository {

    @Override
    public ResultWithMessagePayload requestFriendship(int id, int id2, String message) {
        // Returns null rather than a payload, so callers that read a result message must guard
        // against it.
        return null;
    }

    @Override
    public List<Person> fetchAll(int[] i, int id, String filter) {
        return createListOfPeople(10);
    }

    @Override
    public List<Person> fetchInvitations(int id) {
        return createListOfPeople(10);
    }

    @Override
    public List<Person> fetchFriends(int id) {
        // Returns a new empty list on each call, so the caller can add to it without touching
        // shared state.
        return new ArrayList<>();
    }

    @Override
    public Person fetchDetails(int id) {
        return createPerson();
    }

    private List<Person> createListOfPeople(int count) {

        List<Person> list = new ArrayList<>();

        for(int i = 0; i < count; i++)
            list.add(createPerson());

        return list;

    }

    private Person createPerson() {
        // Each call builds a new Person with id 1, and the two false flags and trailing empty
        // strings fill the rest of the create arguments.
        return Person.create(
                1, "John Doe", "9999-8989", "jhon@jhon.com",
                "Brogrammer", "android.resource://com.obmebex.cursoCelafiscs2020/2131231018",
                "Github", "Nashville", "", "", "", "", false, false, ""
        );
    }

    @Override
    public boolean acceptInvitation(String id) {
        // Both invitation answers report true whatever the id.
        return true;
    }

    @Override
    public boolean denyInvitation(int id) {
        return true;
    }
}
