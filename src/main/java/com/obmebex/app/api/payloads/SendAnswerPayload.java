/*
 * The reply to a survey answer: one string under sendAnswer.
 */
package com.obmebex.app.api.payloads;

public class SendAnswerPayload {

    private String sendAnswer;

    public String getSendAnswer() {
        return sendAnswer;
    }
}
