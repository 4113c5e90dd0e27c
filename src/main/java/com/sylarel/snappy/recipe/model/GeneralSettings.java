/*
 * Gson target for general_settings; only image_value is read.
 */
package com.sylarel.snappy.recipe.model;

public class GeneralSettings {
    private String image_value;

    public String getImage_value() {
        return image_value;
    }
}
