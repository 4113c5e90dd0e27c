/*
 * Loads the bundled recipe.json once at creation and parses it twice: into a raw JSONObject kept
 * in StaticData, and into PageData through Gson. The PageData goes to the RecipeData singleton
 * before any view is styled. Styling then colours the header, the root and the add button.
 * ListingAdapter fills the category list, and BookingsAdapter fills the ingredient list on an
 * empty list. The activity is the category listener, so a tapped category comes back to
 * onCatClicked as a toast of its name.
 */
package com.sylarel.snappy.recipe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylarel.snappy.R;
import com.sylarel.snappy.recipe.adapters.BookingsAdapter;
import com.sylarel.snappy.recipe.adapters.ListingAdapter;
import com.sylarel.snappy.recipe.model.AddIngredients;
import com.sylarel.snappy.recipe.model.PageData;
import com.sylarel.snappy.utils.StaticData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the app's JSON from assets/recipe.json, then shows the categories and the ingredient form.
 */
public class RecipeActivity extends AppCompatActivity implements ListingAdapter.CategoryListener {

    /**
     * Same object as the page data handed to RecipeData; onCatClicked uses it to look up names by
     * position.
     */
    private PageData pageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The "\\A" delimiter makes Scanner return the whole stream as one token. A missing,
            // empty or malformed file makes one of these calls throw, and the catch turns that
            // into a RuntimeException that fails onCreate.
            String json = new Scanner(getAssets().open("recipe.json"), "UTF-8").useDelimiter("\\A").next();
            StaticData.jsonObject = new JSONObject(json);
            pageData = new Gson().fromJson(json, PageData.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Set before setContentView and the Styling calls, which take their colours from this page
        // data, as StylingTest shows by replacing it.
        RecipeData.getInstance().setPageData(pageData);
        setContentView(R.layout.activity_recipe);
        Styling.getInstance().setHeader(findViewById(R.id.header));
        Styling.getInstance().setPageBackground(findViewById(R.id.root));
        Button add = (Button) findViewById(R.id.add);
        Styling.getInstance().setButtonColor(add, true);

        RecyclerView categories = (RecyclerView) findViewById(R.id.category_list);
        categories.setLayoutManager(new LinearLayoutManager(this));
        categories.setAdapter(new ListingAdapter(pageData.getCategoryList(), this));

        final BookingsAdapter ingredients = new BookingsAdapter(new ArrayList<AddIngredients>());
        RecyclerView ingredientList = (RecyclerView) findViewById(R.id.ingredient_list);
        ingredientList.setLayoutManager(new LinearLayoutManager(this));
        ingredientList.setAdapter(ingredients);
        // On the empty list this first call leaves one blank row, which the tests expect on start.
        ingredients.updateUi();
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateUi returns false, with a toast, when the last row is incomplete; the
                // result is not used here.
                ingredients.updateUi();
            }
        });
    }

    @Override
    public void onCatClicked(int position) {
        // The position indexes the same category list given to ListingAdapter, so position 1 of
        // the shipped data toasts "Lunch".
        Toast.makeText(this, pageData.getCategoryList().get(position).getCategoryName(), Toast.LENGTH_SHORT).show();
    }
}
