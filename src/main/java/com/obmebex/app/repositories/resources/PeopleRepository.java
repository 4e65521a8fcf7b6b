/*
 * Contract for people and friendships, with listings paged by an int page. acceptInvitation takes
 * the invitation id as a string, but denyInvitation takes an int, so callers must convert between
 * the two.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.values.Person;

import java.util.List;

public interface PeopleRepository {

    ResultWithMessagePayload requestFriendship(int id, int person, String category);

    List<Person> fetchAll(int[] filters, int page, String query);

    List<Person> fetchInvitations(int page);

    List<Person> fetchFriends(int page);

    Person fetchDetails(int id);

    boolean acceptInvitation(String invitationId);

    boolean denyInvitation(int invitationId);
}
