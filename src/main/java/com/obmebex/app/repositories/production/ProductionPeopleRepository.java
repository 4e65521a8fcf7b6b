/*
 * Fetches and manages people for the current user through SinnapseApi, using the token stored in
 * UserPrefs_: paged people lists, friends, invitations, friendship requests and person details.
 * fetchAll picks between two list endpoints depending on whether any filter or query is given.
 * List calls fall back to an empty list on a RetrofitError, boolean actions fall back to false,
 * and details fall back to null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.InvitationActionPayload;
import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.PeopleRepository;
import com.obmebex.app.values.Person;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionPeopleRepository implements PeopleRepository {

	@Override
	public List<Person> fetchAll (int[] filters, int page, String query) {
		try {
            // No filter ids plus a null or empty query selects the plain paged list. For example,
            // filters {} with query "" goes unfiltered, while filters {3} or query "abc" goes
            // filtered.
            if (filters.length == 0 && (query == null || query.length() == 0))
                return fetchUnfilteredUsers(page);

            return fetchFilteredUsers(filters, page, query);
		} catch (RetrofitError e) {
			return new ArrayList<>();
		}
	}

    /**
     * Declares no catch of its own; a RetrofitError here propagates to fetchAll, which turns it
     * into an empty list.
     */
    private List<Person> fetchFilteredUsers(int[] filters, int page, String query) {
        String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
        // Arrays.toString gives "[1, 2, 3]", and the regex strips the brackets and spaces, so the
        // filters are sent as "1,2,3".
        return SinnapseApi.getServices(true).fetchPersonsFiltered(
                token, "usr-event", 139, Arrays.toString(filters).replaceAll("[\\[\\]\\ ]", ""), query, page
        ).getPersons();
    }

    /**
     * Uses getServices(false) and no action name, unlike the filtered variant.
     */
    private List<Person> fetchUnfilteredUsers(int page) {
        return SinnapseApi.getServices(false)
                .fetchPersons(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 139, page).getPersons();
    }
	
	@Override
	public List<Person> fetchInvitations (int page) {
		try {
			return SinnapseApi.getServices(false).fetchInvitations(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 139, page).getPersons();
		} catch (RetrofitError e) {
			return new ArrayList<>();
		}
	}
	
	@Override
	public boolean acceptInvitation (String invitationId) {
		try {
			return SinnapseApi.getServices(true).acceptInvitation(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "chat-acceptfriend", 139, invitationId).isResult();
		} catch (RetrofitError e) {
			return false;
		}
	}
	
	/**
	 * Unlike acceptInvitation, which sends a string id with an action name, denying wraps an int
	 * id in an InvitationActionPayload sent through getServices(false).
	 */
	@Override
	public boolean denyInvitation (int invitationId) {
		try {
			InvitationActionPayload invitationActionPayload = new InvitationActionPayload(invitationId);
			return SinnapseApi.getServices(false).denyInvitation(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 139, invitationActionPayload).isResult();
		} catch (RetrofitError e) {
			return false;
		}
	}

	@Override
	public ResultWithMessagePayload requestFriendship(int id, int person, String category) {
		try {
			return SinnapseApi.getServices(true).requestFriendship(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "chat-addfriend", 139, id, person, category);
		} catch (RetrofitError e) {
			// On failure the result code 0 comes with a fixed Portuguese message asking the user
			// to try the friendship request again.
			return new ResultWithMessagePayload(0, "Erro ao requisitar amizade, tente novamente");
		}
	}
	
	@Override
	public List<Person> fetchFriends (int page) {
		try {
			return SinnapseApi.getServices(false).fetchFriends(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 139, page).getPersons();
		} catch (RetrofitError e) {
			return new ArrayList<>();
		}
	}

	/**
	 * Converts the details response to a Person; returns null on a RetrofitError.
	 */
	@Override
	public Person fetchDetails(int user_id) {
		try {
			return SinnapseApi.getServices(false)
					.fetchPersonDetails(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),139,user_id ).toPerson();
		} catch (RetrofitError e) {
			return null;
		}
	}
}
