/*
 * Contract with three reads: a categories payload by int id, venues with their sessions by string
 * id, and a HasCategoriesPayload.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.values.Venue;

import java.util.List;

public interface CategoriesRepository {

    GeneralCategoriesPayLoad fetchCategories(int id);

    List<Venue> fetchTalksByCategory(String id);

    HasCategoriesPayload getHasCategories();
}
