package com.brisatix.pushservice.pushsdk.http.core;

import org.json.JSONObject;

/**
 * A push server answer that fills itself from the answer's JSON; BrisatixResponse makes one of its type
 * argument (a public class with a public no-argument constructor) for each answer.
 */
public abstract class Result {
    /** Fills this from json and returns this. */
    public abstract <R extends Result> R transfer(JSONObject json);
}
