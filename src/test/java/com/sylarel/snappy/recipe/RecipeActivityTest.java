/*
 * Starts the activity with the shipped recipe.json and checks the first screen: the header colour,
 * three category rows in JSON order, and one blank ingredient row with its label. It also checks
 * that tapping a category toasts its name.
 */
package com.sylarel.snappy.recipe;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylarel.snappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecipeActivityTest {

    @Test
    public void startShowsHeaderCategoriesAndFirstBlankIngredientRow() {
        // setup() drives create, start and resume, so the lists are laid out before their children
        // are read.
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        assertEquals(Color.rgb(46, 125, 50), ((ColorDrawable) activity.findViewById(R.id.header).getBackground()).getColor());

        RecyclerView categories = (RecyclerView) activity.findViewById(R.id.category_list);
        String[] names = {"Breakfast", "Lunch", "Dinner"};
        assertEquals(names.length, categories.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) categories.getChildAt(i).findViewById(R.id.category_name)).getText().toString());
        }

        RecyclerView ingredients = (RecyclerView) activity.findViewById(R.id.ingredient_list);
        // One child because the updateUi call in onCreate adds the first blank row to the empty
        // list.
        assertEquals(1, ingredients.getChildCount());
        View row = ingredients.getChildAt(0);
        assertEquals("", ((EditText) row.findViewById(R.id.enter_ingredients_value)).getText().toString());
        assertEquals("Ingredient", ((TextView) row.findViewById(R.id.enter_ingredients_text_parent)).getText().toString());

        // Tapping the child at index 1 reaches onCatClicked(1), which toasts the name at that
        // position.
        categories.getChildAt(1).performClick();
        assertEquals("Lunch", ShadowToast.getTextOfLatestToast());
    }
}
