package com.obmebex.app.api.payloads;

/**
 * A business category of the exhibitors: the same fields as an event category.
 */
public class BussinessCategoryPayload extends CategoryPayload {
}
