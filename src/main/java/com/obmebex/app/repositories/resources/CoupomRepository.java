/*
 * Contract returning one Coupom for an int id, nome and email.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Coupom;

public interface CoupomRepository {

    Coupom fetchAll(int id, String nome, String email);
}
