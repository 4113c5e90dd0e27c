package com.sylarel.snappy.recipe.model;

import java.util.List;

/**
 * The page settings read from the app's JSON with Gson; fields are named as its keys.
 */
public class PageData {
    /**
     * A section missing from the JSON stays null; StylingTest builds one holding only
     * styleAndNavigation.
     */
    private StyleAndNavigation styleAndNavigation;
    private LanguageSettings language_settings;
    private GeneralSettings general_settings;
    /**
     * Its order is the order of the category rows and of the positions onCatClicked gets.
     */
    private List<CategoryList> categoryList;

    public StyleAndNavigation getStyleAndNavigation() {
        return styleAndNavigation;
    }

    public LanguageSettings getLanguage_settings() {
        return language_settings;
    }

    public GeneralSettings getGeneral_settings() {
        return general_settings;
    }

    public List<CategoryList> getCategoryList() {
        return categoryList;
    }
}
