/*
 * Inflates recipe_list_items outside any list and builds a RecipeFilter holder on it. The test
 * checks that the holder tags itself on the row and that each field is bound to its id. It also
 * checks that the row background and the three texts take the shipped colours.
 */
package com.sylarel.snappy.recipe.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylarel.snappy.R;
import com.sylarel.snappy.recipe.RecipeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipeFilterTest {

    @Test
    public void holderFindsEveryViewOfTheRecipeRowAndStylesIt() {
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.recipe_list_items, null);
        RecipeFilter holder = new RecipeFilter(row);
        // The holder stores itself as the row's tag, so the row can give back its holder.
        assertSame(holder, row.getTag());
        // Parallel arrays: views[i] must carry ids[i], so both must change together and in the
        // same order.
        View[] views = {holder.recipeName, holder.timeLeft, holder.calories, holder.imageUrl, holder.bookMark,
                holder.shareOption, holder.edit, holder.play, holder.ratingBar, holder.relativeLayout};
        int[] ids = {R.id.recipe_name, R.id.time_left, R.id.calories, R.id.recipe_image, R.id.bookmark_star,
                R.id.share_option, R.id.edit_recipe_content, R.id.play_video, R.id.recipies_reviews, R.id.recipe_list_bar};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], views[i].getId());
        }
        assertEquals(Color.argb(127, 200, 230, 201), ((ColorDrawable) row.getBackground()).getColor());
        // Name, time and calories share one text colour; the other views are not colour-checked
        // here.
        for (TextView text : new TextView[]{holder.recipeName, holder.timeLeft, holder.calories}) {
            assertEquals(Color.parseColor("#1B5E20"), text.getCurrentTextColor());
        }
    }
}
