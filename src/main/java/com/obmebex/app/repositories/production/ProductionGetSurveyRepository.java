/*
 * Lists available surveys and submits survey answers through the remote service, reading the
 * stored token on each call. A RetrofitError yields an empty list from fetchAll or an empty string
 * from fetchSendAnswer.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SurveyRepository;
import com.obmebex.app.values.Answer;
import com.obmebex.app.values.Survey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.RetrofitError;

public class ProductionGetSurveyRepository implements SurveyRepository {

    @Override
    public List<Survey> fetchAll(int id) {
        try {

            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            return SinnapseApi.getServices(true).fetchGetSurvey(auth,"sur-available",
                    id, 139).getSurveyList();

        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public String fetchSendAnswer(int id, String text, List<Answer> arr) {
        try {

            List<String> array = new ArrayList<>();

            // Answer ids become strings, so answers with ids 3 and 7 are sent as ["3","7"] and an
            // empty answer list sends an empty JSON array. A null arr throws NullPointerException
            // at size(), outside the RetrofitError handler.
            for (int i = 0; i < arr.size(); i++) {
                array.add(String.valueOf(arr.get(i).id));
            }

            JSONArray a = new JSONArray(array);

            String auth = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            // Unlike fetchAll, this call passes no 139 and sends id, the free text and the id
            // array with the sur-answer action.
            return SinnapseApi.getServices(true).fetchSendSurveyAnswer(auth,"sur-answer",
                    id, text, a).getSendAnswer();

        } catch (RetrofitError error) {
            return "";
        }
    }
}
