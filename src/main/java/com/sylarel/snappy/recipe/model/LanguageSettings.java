/*
 * Texts read by Gson from language_settings. Each field matches its JSON key exactly, case and
 * underscores included, so renaming a field without its key leaves it null. Every getter returns
 * its field as is.
 */
package com.sylarel.snappy.recipe.model;

/**
 * The texts of the ingredient form.
 */
public class LanguageSettings {
    /**
     * These three prompts and the labels below stay null when their key is absent, since Gson sets
     * only keys it finds.
     */
    private String Please_enter_the_Name;
    private String Please_enter_the_Quantity;
    private String Please_enter_the_Substitute;
    private String Forum_name;
    private String RECIPE_NAME;
    private String Quantity_mcom;
    private String RECIPE_QUANTITY;
    private String RECIPE_SUBSTITU;
    private String WANT_TO_ADD_SUBSTITUDE_INGREDIENT;

    public String getPlease_enter_the_Name() {
        return Please_enter_the_Name;
    }

    public String getPlease_enter_the_Quantity() {
        return Please_enter_the_Quantity;
    }

    public String getPlease_enter_the_Substitute() {
        return Please_enter_the_Substitute;
    }

    public String getForum_name() {
        return Forum_name;
    }

    public String getRECIPE_NAME() {
        return RECIPE_NAME;
    }

    public String getQuantity_mcom() {
        return Quantity_mcom;
    }

    public String getRECIPE_QUANTITY() {
        return RECIPE_QUANTITY;
    }

    public String getRECIPE_SUBSTITU() {
        return RECIPE_SUBSTITU;
    }

    public String getWANT_TO_ADD_SUBSTITUDE_INGREDIENT() {
        return WANT_TO_ADD_SUBSTITUDE_INGREDIENT;
    }
}
