/*
 * Contract that loads surveys by int id and sends the chosen answers with text, returning a
 * string.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Answer;
import com.obmebex.app.values.Survey;

import java.util.List;

public interface SurveyRepository {

    List<Survey> fetchAll(int id);

    String fetchSendAnswer(int id, String text, List<Answer> arr);
}
