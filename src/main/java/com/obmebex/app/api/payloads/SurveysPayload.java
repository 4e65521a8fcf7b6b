/*
 * The surveys answer, with the user's surveys under surveyList.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Survey;

import java.util.List;

public class SurveysPayload {

    private List<Survey> surveyList;

    public List<Survey> getSurveyList() {
        return surveyList;
    }
}
