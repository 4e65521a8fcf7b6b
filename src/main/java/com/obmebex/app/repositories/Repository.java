/*
 * An eagerly built singleton shares one login repository and one categories repository with every
 * caller of get(), together with any state those two objects keep.
 */
package com.obmebex.app.repositories;

import com.obmebex.app.repositories.production.ProductionCategoriesRepository;
import com.obmebex.app.repositories.production.ProductionLoginRepository;
import com.obmebex.app.repositories.resources.CategoriesRepository;
import com.obmebex.app.repositories.resources.LoginRepository;

/**
 * Hands the screens the repositories they use, backed by the event API.
 */
public class Repository {

    /**
     * Created during class initialization, which the JVM runs once, so get() needs no locking and
     * never returns null.
     */
    private static final Repository INSTANCE = new Repository();

    private final LoginRepository loginRepository = new ProductionLoginRepository();
    private final CategoriesRepository categoriesRepository = new ProductionCategoriesRepository();

    public static Repository get() {
        return INSTANCE;
    }

    public LoginRepository forLogin() {
        return loginRepository;
    }

    public CategoriesRepository forCategories() {
        return categoriesRepository;
    }
}
