/*
 * Mutable data for one row of the ingredient form. Name, quantity and substitute are set only at
 * construction, while status, expanded and checked can change afterwards. Status has no getter, so
 * the adapter tests read it as "true" or "false" through Gson serialisation.
 */
package com.sylarel.snappy.recipe.model;

/**
 * One row of the ingredient form; status is "true" when the row has a substitute.
 */
public class AddIngredients {
    private String ingredientName;
    private String ingredientQty;
    private String ingredientSubstitute;
    private String status;
    /**
     * Marks a row whose child layout is open; a new item starts closed and unchecked.
     */
    private boolean expanded;
    private boolean checked;

    public AddIngredients(String ingredientName, String ingredientQty, String ingredientSubstitute, String status) {
        this.ingredientName = ingredientName;
        this.ingredientQty = ingredientQty;
        this.ingredientSubstitute = ingredientSubstitute;
        this.status = status;
    }

    public String getIngredientName() {
        return ingredientName;
    }

    public String getIngredientQty() {
        return ingredientQty;
    }

    public String getIngredientSubstitute() {
        return ingredientSubstitute;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
