package com.sylarel.snappy.recipe;

import com.sylarel.snappy.recipe.model.PageData;

/**
 * Holds the page data that the start reads, for Styling and the adapters.
 */
public class RecipeData {
    private static RecipeData ourInstance;

    private PageData pageData;

    /**
     * Created on first use. setPageData replaces what every later caller reads, so the last value
     * set wins.
     */
    public static RecipeData getInstance() {
        if (ourInstance == null) {
            ourInstance = new RecipeData();
        }
        return ourInstance;
    }

    private RecipeData() {
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }
}
