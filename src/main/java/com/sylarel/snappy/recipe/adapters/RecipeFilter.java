/*
 * Holds the views of one recipe row and styles them when the holder is created. The row border
 * gets the list border colour, and the name, time and calorie texts get the list item colour. The
 * holder tags itself on the row's root view, so a click handler can get it back with getTag.
 */
package com.sylarel.snappy.recipe.adapters;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarel.snappy.R;
import com.sylarel.snappy.recipe.Styling;

class RecipeFilter extends RecyclerView.ViewHolder {

    public TextView recipeName;
    public TextView timeLeft;
    public TextView calories;
    public ImageView imageUrl;
    public CheckBox bookMark;
    public RelativeLayout relativeLayout;
    public ImageView shareOption;
    public ImageView edit;
    public View layout;
    public ImageView play;
    public RatingBar ratingBar;

    /**
     * Needs API 23 because the Styling.setListItems calls below are marked for that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public RecipeFilter(View v) {
        super(v);
        layout = v;
        layout.setTag(this);
        recipeName = (TextView) v.findViewById(R.id.recipe_name);
        timeLeft = (TextView) v.findViewById(R.id.time_left);
        calories = (TextView) v.findViewById(R.id.calories);
        imageUrl = (ImageView) v.findViewById(R.id.recipe_image);
        bookMark = (CheckBox) v.findViewById(R.id.bookmark_star);
        shareOption = (ImageView) v.findViewById(R.id.share_option);
        edit = (ImageView) v.findViewById(R.id.edit_recipe_content);
        play = (ImageView) v.findViewById(R.id.play_video);
        ratingBar = (RatingBar) v.findViewById(R.id.recipies_reviews);
        relativeLayout = v.findViewById(R.id.recipe_list_bar);
        Styling.getInstance().setListBorder(relativeLayout);
        Styling.getInstance().setListItems(recipeName);
        Styling.getInstance().setListItems(timeLeft);
        Styling.getInstance().setListItems(calories);

    }
}
