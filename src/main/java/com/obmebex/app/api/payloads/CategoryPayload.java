package com.obmebex.app.api.payloads;

/**
 * An event category, its id kept as a string and a name, set by Gson or through the setters.
 */
public class CategoryPayload {

    private String categoryId;
    private String name;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
