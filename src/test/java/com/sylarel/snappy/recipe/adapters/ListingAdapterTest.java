/*
 * Checks category rows in the running activity: that Glide loads the image, and that the row
 * background and name take the style colours. It then installs an adapter with its own listener to
 * check updateList and the click positions.
 */
package com.sylarel.snappy.recipe.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.sylarel.snappy.R;
import com.sylarel.snappy.recipe.RecipeActivity;
import com.sylarel.snappy.recipe.RecipeData;
import com.sylarel.snappy.recipe.model.CategoryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListingAdapterTest {

    /** Glide shows its image alone, or cross-faded in a TransitionDrawable. */
    private static boolean loaded(ImageView image) {
        // A cross-fade shows the new image as layer 1 of the TransitionDrawable, with layer 0 the
        // drawable shown before.
        Drawable drawable = image.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        return drawable instanceof GlideDrawable;
    }

    @Test
    public void rowsShowStyledNamesAndImagesAndTapsHandOnThePosition() throws Exception {
        // Glide is a static singleton: start it anew so no load of an earlier test is in flight.
        Field glide = Glide.class.getDeclaredField("glide");
        // The field is private static, so access must be opened first. Setting it to null makes
        // the next Glide use build a new instance.
        glide.setAccessible(true);
        glide.set(null, null);
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        RecyclerView categories = (RecyclerView) activity.findViewById(R.id.category_list);
        ImageView image = (ImageView) categories.getChildAt(0).findViewById(R.id.category_image);
        // Polls up to 200 times with 10 ms sleeps, about 2 s, idling the main looper each time so
        // Glide's main-thread callbacks can run.
        for (int i = 0; i < 200 && !loaded(image); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure the message shows what drawable the image holds instead.
        assertTrue(String.valueOf(image.getDrawable()), loaded(image));
        // The same background and name colour are expected on recipe rows in RecipeFilterTest.
        assertEquals(Color.argb(127, 200, 230, 201), ((ColorDrawable) categories.getChildAt(0).getBackground()).getColor());
        TextView name = (TextView) categories.getChildAt(0).findViewById(R.id.category_name);
        assertEquals(Color.parseColor("#1B5E20"), name.getCurrentTextColor());

        final List<Integer> taps = new ArrayList<>();
        // A copy, so clearing it below leaves the page data's list untouched.
        List<CategoryList> list = new ArrayList<>(RecipeData.getInstance().getPageData().getCategoryList());
        ListingAdapter adapter = new ListingAdapter(list, new ListingAdapter.CategoryListener() {
            @Override
            public void onCatClicked(int position) {
                taps.add(position);
            }
        });
        categories.setAdapter(adapter);
        // subList(1, 3) is Lunch and Dinner. The backing list is cleared right after, so the two
        // rows checked below, with Dinner at index 1, can only show if the adapter kept its own
        // entries.
        adapter.updateList(list.subList(1, 3));
        list.clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, categories.getChildCount());
        assertEquals("Dinner", ((TextView) categories.getChildAt(1).findViewById(R.id.category_name)).getText().toString());
        categories.getChildAt(1).performClick();
        // The listener gets the position in the two-entry list, not the index in the full category
        // list.
        assertEquals(1, (int) taps.get(0));
    }
}
