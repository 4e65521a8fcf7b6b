/*
 * Mutable question with its int id and the list of Answer choices.
 */
package com.obmebex.app.values;

import java.util.List;

public class Survey {

    public int id;
    public String question;
    public List<Answer> answers;
}
