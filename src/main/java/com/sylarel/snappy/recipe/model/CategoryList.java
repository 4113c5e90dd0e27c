/*
 * One category read by Gson from categoryList: its shown name and image URL.
 */
package com.sylarel.snappy.recipe.model;

public class CategoryList {
    private String categoryName;
    private String imageUrl;

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
