/*
 * Contract with one call that takes nothing and returns a list of strings.
 */
package com.obmebex.app.repositories.resources;

import java.util.List;

public interface BeaconsRepository {

    List<String> fetchAll();
}
