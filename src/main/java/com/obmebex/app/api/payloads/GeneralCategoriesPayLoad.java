/*
 * The categories answer: success, message and the eventCategories array of CategoryPayload, each
 * field filled by Gson from its key or set through its setter.
 */
package com.obmebex.app.api.payloads;

public class GeneralCategoriesPayLoad {

    private boolean success;
    private String message;
    private CategoryPayload[] eventCategories;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEventCategories(CategoryPayload[] eventCategories) {
        this.eventCategories = eventCategories;
    }
}
