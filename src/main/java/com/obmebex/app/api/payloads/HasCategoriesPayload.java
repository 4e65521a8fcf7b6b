/*
 * Wraps one flag one level down, as msg.hasCategories; getMsg returns null when msg is absent.
 */
package com.obmebex.app.api.payloads;

public class HasCategoriesPayload {

    private Msg msg;

    public Msg getMsg() {
        return msg;
    }

    public static class Msg {

        private boolean hasCategories;

        public boolean hasCategories() {
            return hasCategories;
        }
    }
}
