/*
 * Contract for exhibitor reads: a list by int id, a list narrowed by a filter string, business
 * category payloads, and one exhibitor by long id.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.values.Exhibitor;

import java.util.List;

public interface ExhibitorRepository {

    List<Exhibitor> fetchAll(int id);

    List<Exhibitor> fetchFiltered(String filter, int id);

    List<BussinessCategoryPayload> fetchBussinessCategories();

    Exhibitor fetchDetails(long id);
}
