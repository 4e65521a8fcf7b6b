/*
 * Shared compile-time constants: string keys, tags and channel names, plus numeric factors and
 * identifiers. As interface fields they are implicitly public static final, so any class can read
 * them through Constants.
 */
package com.obmebex.app.utils;

public interface Constants {

    int SHARE_PICK =444;

    String LIVESTREAM_TAG = "livestream";

    String PERSON_MM_TAG = "PERSON_MM";

    String NOTIFICATION_DATA_TAG = "NOTIFICATION_DATA";
    String NOTIFICATION_TYPE_TAG = "NOTIFICATION_TYPE";

    String MATCHES_TAG = "matches";
    String MM_CHAT = "mm_chat";

    String CHAT_TOKEN_TAG = "CHAT_TOKEN";

    int LENTGH_VERY_LONG = 2;

    String EVENT_TAG = "event";
    String SESSION_TAG = "SESSION";
    /**
     * TIME_TOKEN_FACTOR is TIME_TOKEN_FACTOR_MS times 1000 (10,000 × 1,000 = 10,000,000). Both are
     * long, while the iOS factor is a double, so arithmetic with it yields a double.
     */
    long TIME_TOKEN_FACTOR = 10_000_000;
    double TIME_TOKEN_FACTOR_IOS = 1000d;
    long TIME_TOKEN_FACTOR_MS = 10_000;

    // LIVE BROADCAST
    String LIVE_CHAT_TAG = "chat";
    String LIVE_SURVEY_TAG = "surveys";
    String LIVE_ADS_TAG = "ads";
    //LIVE SURVEY
    String LIVE_SURVEY_ANSWERS_TAG = "answers";
    String LIVE_SURVEY_ANSWERS_IDS_TAG = "user_ids";

    String REGISTRATION_COMPLETE = "registrationComplete";
    String PUSH_NOTIFICATION = "pushNotification";
    String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    String PUSH_NOTIFICATION_CHANNEL = "NOTIFICATION_CHANNEL";

    String CHAT_NOTIFICATION_ID = "CHAT_CHANNEL";

    String BEACONS_NOTIFICATION_ID = "BEACONS_CHANNEL";

    int NOTICIATION_ID = 999222;


}
