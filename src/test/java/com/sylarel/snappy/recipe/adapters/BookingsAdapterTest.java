/*
 * Tests the ingredient form, through the activity's own BookingsAdapter or, via ownList, through
 * one on a list the test holds. The h800dp qualifier gives a tall screen, so several rows lay out
 * at once. row() idles the main looper first, so layout posted after a change is done before a
 * child is read. The cases cover committing the last row, the validation toasts, the substitute
 * box and status, a commit after scrolling, and one-row-at-a-time expansion.
 */
package com.sylarel.snappy.recipe.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylarel.snappy.R;
import com.sylarel.snappy.recipe.RecipeActivity;
import com.sylarel.snappy.recipe.model.AddIngredients;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class BookingsAdapterTest {
    private RecipeActivity activity;
    private RecyclerView ingredients;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        ingredients = (RecyclerView) activity.findViewById(R.id.ingredient_list);
    }

    private View row(int row) {
        // Child indexes count laid-out children, so they match adapter positions only while the
        // list is scrolled to the top.
        shadowOf(Looper.getMainLooper()).idle();
        return ingredients.getChildAt(row);
    }

    private View view(int row, int id) {
        return row(row).findViewById(id);
    }

    /**
     * Writes into the row's name and quantity fields; add and updateUi check and commit these
     * texts for the last row.
     */
    private void type(int row, String name, String quantity) {
        ((TextView) view(row, R.id.enter_ingredients_value)).setText(name);
        ((TextView) view(row, R.id.enter_ingredients_qty_value)).setText(quantity);
    }

    /** Puts the form on a list that the test holds, as RecipeActivity does with its own. */
    private List<AddIngredients> ownList() {
        // A fresh adapter on an empty list plus updateUi gives the same one blank row as onCreate.
        // The returned list lets the test inspect the items the adapter writes.
        List<AddIngredients> list = new ArrayList<>();
        BookingsAdapter adapter = new BookingsAdapter(list);
        ingredients.setAdapter(adapter);
        adapter.updateUi();
        return list;
    }

    /**
     * Status has no getter, so it is read from Gson's serialisation of the private field.
     */
    private static String status(AddIngredients item) {
        return new Gson().toJsonTree(item).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void addCommitsTheLastRowAndTrashDeletesIt() {
        // Clicking add runs updateUi. The Flour row is committed and a blank row is appended, so
        // the count is 2 and both rows show a trash icon.
        type(0, "Flour", "200 g");
        activity.findViewById(R.id.add).performClick();
        assertEquals(2, ingredients.getAdapter().getItemCount());
        assertEquals("Flour", ((TextView) view(0, R.id.enter_ingredients_value)).getText().toString());
        assertEquals(View.VISIBLE, view(0, R.id.trash).getVisibility());
        assertEquals(View.VISIBLE, view(1, R.id.trash).getVisibility());

        // Deleting Flour leaves only the blank row, and a lone row keeps its trash INVISIBLE, not
        // GONE.
        view(0, R.id.trash).performClick();
        assertEquals(1, ingredients.getAdapter().getItemCount());
        assertEquals("", ((TextView) view(0, R.id.enter_ingredients_value)).getText().toString());
        assertEquals(View.INVISIBLE, view(0, R.id.trash).getVisibility());
    }

    /**
     * A refused add returns false, toasts the reason and leaves the single row in place.
     */
    private void assertAddRefused(String toast) {
        BookingsAdapter adapter = (BookingsAdapter) ingredients.getAdapter();
        assertFalse(adapter.updateUi());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void addRefusesAnIncompleteLastRow() {
        // The checks run in order: name first, then quantity, then the substitute only when the
        // box is ticked.
        assertAddRefused("Please enter the name");
        type(0, "Milk", "");
        assertAddRefused("Please enter the quantity");
        type(0, "Milk", "1 l");
        ((CheckBox) view(0, R.id.check_substitute)).setChecked(true);
        assertAddRefused("Please enter the substitute");
    }

    @Test
    public void substituteBoxAndCommitSetTheStatus() {
        List<AddIngredients> list = ownList();
        CheckBox box = (CheckBox) view(0, R.id.check_substitute);
        box.setChecked(true);
        // Ticking sets the status at once, before any commit, and shows the substitute label and
        // field. Unticking sets "false" and hides the field as GONE.
        assertEquals("true", status(list.get(0)));
        assertEquals(View.VISIBLE, view(0, R.id.enter_ingredients_sbs_text).getVisibility());
        assertEquals(View.VISIBLE, view(0, R.id.enter_ingredients_sbs_value).getVisibility());
        box.setChecked(false);
        assertEquals("false", status(list.get(0)));
        assertEquals(View.GONE, view(0, R.id.enter_ingredients_sbs_value).getVisibility());

        // Ticked but left empty: the committed row has no substitute and the box is cleared.
        type(0, "Milk", "1 l");
        box.setChecked(true);
        ((BookingsAdapter) ingredients.getAdapter()).addItem();
        // addItem is called directly here. The item at index 0 then has status "false" for a
        // ticked box with an empty substitute, and the box is cleared.
        assertEquals("false", status(list.get(0)));
        assertFalse(box.isChecked());

        // Typed, then unticked: the substitute is dropped.
        box.setChecked(true);
        ((TextView) view(0, R.id.enter_ingredients_sbs_value)).setText("Soy milk");
        box.setChecked(false);
        ((BookingsAdapter) ingredients.getAdapter()).addItem();
        // Text typed before unticking is not kept: the committed substitute is "".
        assertEquals("", list.get(0).getIngredientSubstitute());
        assertEquals("false", status(list.get(0)));

        box.setChecked(true);
        ((TextView) view(0, R.id.enter_ingredients_sbs_value)).setText("Oat milk");
        // updateUi commits and appends, so the list grows to 2. After rebinding, the committed row
        // keeps its ticked box and "Oat milk".
        assertTrue(((BookingsAdapter) ingredients.getAdapter()).updateUi());
        assertEquals(2, list.size());
        assertEquals("Oat milk", list.get(0).getIngredientSubstitute());
        assertEquals("true", status(list.get(0)));
        assertTrue(((CheckBox) view(0, R.id.check_substitute)).isChecked());
        assertEquals("Oat milk", ((TextView) view(0, R.id.enter_ingredients_sbs_value)).getText().toString());
    }

    @Test
    public void addCommitsTheLastRowAfterScrollingBackUp() {
        // One blank row, plus 19 commits in the loop, plus the final one, gives 21 items.
        List<AddIngredients> list = ownList();
        BookingsAdapter adapter = (BookingsAdapter) ingredients.getAdapter();
        for (int i = 0; i < 20; i++) {
            ingredients.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Looked up by adapter position, because child indexes stop matching positions once
            // the list scrolls.
            View last = ingredients.findViewHolderForAdapterPosition(i).itemView;
            ((TextView) last.findViewById(R.id.enter_ingredients_value)).setText("Item " + i);
            ((TextView) last.findViewById(R.id.enter_ingredients_qty_value)).setText("1");
            // Row 19 is typed but not committed in the loop.
            if (i < 19) {
                assertTrue(adapter.updateUi());
            }
        }
        // Scrolling back to the top means row 19's view may be off screen or recycled. updateUi
        // must still commit "Item 19" into index 19.
        ingredients.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.updateUi());
        assertEquals("Item 19", list.get(19).getIngredientName());
        assertEquals(21, list.size());
    }

    @Test
    public void aTapExpandsOneRowAndCollapsesTheOthers() {
        type(0, "Flour", "200 g");
        activity.findViewById(R.id.add).performClick();
        // Each entry is {row tapped, expected child visibility of row 0, of row 1}. Tap 0 opens
        // row 0; tap 1 opens row 1 and closes row 0; tapping 1 again closes it.
        int[][] taps = {{0, View.VISIBLE, View.GONE}, {1, View.GONE, View.VISIBLE}, {1, View.GONE, View.GONE}};
        for (int[] tap : taps) {
            row(tap[0]).performClick();
            assertEquals(tap[1], view(0, R.id.ingredients_child_layout).getVisibility());
            assertEquals(tap[2], view(1, R.id.ingredients_child_layout).getVisibility());
        }
    }
}
