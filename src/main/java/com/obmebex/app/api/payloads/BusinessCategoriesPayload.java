/*
 * Wraps the businessCategories list of the business-categories route, each entry an id and a name.
 */
package com.obmebex.app.api.payloads;

import java.util.List;

public class BusinessCategoriesPayload {

    private List<BussinessCategoryPayload> businessCategories;

    public List<BussinessCategoryPayload> getBusinessCategories() {
        return businessCategories;
    }
}
