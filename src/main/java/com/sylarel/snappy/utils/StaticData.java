package com.sylarel.snappy.utils;

import org.json.JSONObject;

/**
 * The app's JSON as read at start; its "appData" holds the header bar colour.
 */
public class StaticData {
    /**
     * Set by RecipeActivity.onCreate before styling; tests overwrite it to feed setHeader.
     */
    public static JSONObject jsonObject;
}
