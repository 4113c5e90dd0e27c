/*
 * Applies the app's configured colours to views. Each setter reads a colour string at call time,
 * from the style settings in the RecipeData singleton or, for the header, from the "appData"
 * object in StaticData.jsonObject. It converts that string to an Android colour and sets it on the
 * given view or drawable. Strings in the "rgb(r,g,b)" and "rgba(r,g,b,a)" forms are split by hand,
 * and the rest go through Color.parseColor. Most setters catch any exception and leave the view
 * unchanged. setSearchView, setRating, setButtonColor, setGradient and setCalorieBg have no catch,
 * so a missing or badly formed colour reaches their caller.
 */
package com.sylarel.snappy.recipe;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylarel.snappy.recipe.model.PageData;
import com.sylarel.snappy.utils.StaticData;

import org.json.JSONObject;

public class Styling {
    /**
     * Single shared instance, created on the first getInstance call and returned by every later
     * call.
     */
    private static Styling ourInstance;

    private PageData pageData;

    /**
     * Last header colour string read by setHeader; it is "" when appData has no header colour.
     */
    private String headerColor;

    public static Styling getInstance() {
        if (ourInstance == null) {
            ourInstance = new Styling();
        }
        return ourInstance;
    }

    private Styling() {
    }

    /**
     * Leaves the view as it was when the colour is missing or not "rgb(r,g,b)".
     */
    public void setHeader(View mToolbar) {
        try {
            JSONObject app_data = StaticData.jsonObject.getJSONObject("appData");

            // A missing key becomes "", which has no part after a parenthesis, so indexing [1]
            // below throws and the catch leaves the view untouched.
            headerColor = app_data != null && app_data.has("headerBarBackgroundColor") ?
                    app_data.getString("headerBarBackgroundColor") != null ? app_data.getString("headerBarBackgroundColor").trim()
                            : "" : "";
            // Colour is given as "rgb(r,g,b)"; take the part inside the parentheses
            String[] colors = headerColor.split("\\s*[()]\\s*")[1].split("\\s*,\\s*");
            // For "rgb(12, 34, 56)" the first split gives ["rgb", "12, 34, 56"] and the second
            // gives ["12", "34", "56"], so the toolbar gets Color.rgb(12, 34, 56).
            mToolbar.setBackgroundColor(Color.rgb(Integer.parseInt(colors[0]), Integer.parseInt(colors[1]), Integer.parseInt(colors[2])));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setIcon(Drawable searchIcon) {
        try{
            // Parses the first icon colour from its rgb(...) form the same way as setHeader. A
            // missing entry or a bad number is caught, and the icon keeps its tint.
            String[] icon=RecipeData.getInstance().getPageData().getStyleAndNavigation().getIconColor().get(0).split("\\s*[()]\\s*")[1].split("\\s*,\\s*");
            searchIcon.setTint(Color.rgb(Integer.parseInt(icon[0]), Integer.parseInt(icon[1]), Integer.parseInt(icon[2])));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSearchView(GradientDrawable background) {
        // Here the same first icon colour goes to Color.parseColor, which takes forms such as
        // "#RRGGBB" or a colour name and throws IllegalArgumentException otherwise. Nothing is
        // caught.
        background.setColor(Color.parseColor(RecipeData.getInstance().getPageData().getStyleAndNavigation().getIconColor().get(0)));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setRating(GradientDrawable background) {
        // Fills the drawable with content colour 4, the entry that several setters below also use.
        // A bad value throws to the caller.
        background.setColor(Color.parseColor(RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(4)));
    }

    public void setPageBackground(View layout) {
        try {
            String pageBgColor = RecipeData.getInstance().getPageData().getStyleAndNavigation().getPageBgColor();
            // Colour is given as "rgba(r,g,b,a)" with alpha in the range 0..1
            String[] colors = pageBgColor.split("\\s*[()]\\s*")[1].split("\\s*,\\s*");
            int red = Integer.parseInt(colors[0]);
            int green =Integer.parseInt(colors[1]);
            int blue = Integer.parseInt(colors[2]);
            float alpha = Float.parseFloat(colors[3]);

            // Alpha is scaled from 0..1 to 0..255 and truncated: "rgba(255, 255, 255, 0.5)" gives
            // (int) 127.5 = 127, a half-transparent white.
            layout.setBackgroundColor(Color.argb((int) (alpha * 255), red, green, blue));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e){
            Log.e("Styling", e.getMessage());
        }
    }
    public void setListBorder(View background) {
        try{
            // List entry 1 is read in the rgba form, as in setPageBackground, and painted as the
            // row background.
            String[] color=RecipeData.getInstance().getPageData().getStyleAndNavigation().getList().get(1).split("\\s*[()]\\s*")[1].split("\\s*,\\s*");
            int red = Integer.parseInt(color[0]);
            int green =Integer.parseInt(color[1]);
            int blue = Integer.parseInt(color[2]);
            float alpha = Float.parseFloat(color[3]);
            background.setBackgroundColor(Color.argb((int) (alpha * 255), red, green, blue));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A true borderStyle picks button colour 0 and false picks 1, while entry 2 is always the text
     * colour. Both go through Color.parseColor without a catch, and a null borderStyle throws on
     * unboxing.
     */
    public void setButtonColor(Button button, Boolean borderStyle) {
        String buttonColor;
        if(borderStyle){
            buttonColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getButton().get(0);
        }
        else
            buttonColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getButton().get(1);
        String textColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getButton().get(2);
        button.setBackgroundColor(Color.parseColor(buttonColor));
        button.setTextColor(Color.parseColor(textColor));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setIconColour(TextView icon) {
        try {
            String bgColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(4);
            // Tints the TextView's compound drawables, the icons beside its text, and leaves the
            // text colour as it was.
            icon.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(bgColor)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setListItems(TextView listName) {
        try {
            // List entry 2 colours both the text and its compound drawables, so the icon matches
            // the label.
            String subcatColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getList().get(2);
            listName.setTextColor(Color.parseColor(subcatColor));
            listName.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(subcatColor)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTextColours(TextView headingText) {
        try {
        // Content entry 3 is the plain text colour.
        String textColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(3);
            headingText.setTextColor(Color.parseColor(textColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setEditText(EditText editText) {
        try {
            Drawable drawable=editText.getBackground();
            String editColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(4);
            editText.setTextColor(Color.parseColor(editColor));
            editText.setHintTextColor(Color.parseColor(editColor));
            // SRC_ATOP repaints the existing background drawable's visible pixels in the accent
            // colour, so the field's background matches its text and hint.
            drawable.setColorFilter(Color.parseColor(editColor),PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setHeadingText(TextView headingText) {
        try {
        // Content entry 1 is the heading colour, which the ingredient form uses for its labels and
        // checkbox.
        String subTitleColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(1);
            headingText.setTextColor(Color.parseColor(subTitleColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGradient(LinearLayout upper) {
        // Needs the background's current drawable to be a GradientDrawable, or a
        // ClassCastException reaches the caller. Only the 3 px stroke is recoloured and the fill
        // stays.
        GradientDrawable shape = (GradientDrawable) upper.getBackground().getCurrent();
        shape.setStroke(3,Color.parseColor(RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(4)));
    }

    public void setCalorieBg(RadioButton radioButton) {
       String caloriesColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(4);
        radioButton.setTextColor(Color.parseColor(caloriesColor));
        // Same cast rule as setGradient. Here the stroke is 4 px and the text also takes the
        // accent colour.
        GradientDrawable shape = (GradientDrawable) radioButton.getBackground().getCurrent();
        shape.setStroke(4,Color.parseColor(caloriesColor));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setNoContent(ImageView trash) {
        try {
            String trashColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(4);
            // Tints the image itself through an image tint list, which needs API 21.
            trash.setImageTintList(ColorStateList.valueOf(Color.parseColor(trashColor)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setRadioButton(RadioButton fat) {
        try {
            String fatBtnColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(4);
            // The button tint recolours the radio button's check mark, not its text.
            fat.setButtonTintList(ColorStateList.valueOf(Color.parseColor(fatBtnColor)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setSpinnerTextColor(View autoStarTxt) {
        try {
            // Expects a LinearLayout whose first child is a TextView. Any other layout throws
            // ClassCastException, or NullPointerException when there is no child, and the catch
            // swallows it.
            LinearLayout layout = (LinearLayout)autoStarTxt;
            String spinnerTxtColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(4);
            TextView view = (TextView)layout.getChildAt(0);
            view.setTextColor(Color.parseColor(spinnerTxtColor));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setSteps(TextView textView) {
        try {
            // Content entry 5 becomes the label's background tint.
            String stepsColor= RecipeData.getInstance().getPageData().getStyleAndNavigation().getContent().get(5);
            textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(stepsColor)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setNavView(NavigationView navigationView) {
        try {
            String navbar= RecipeData.getInstance().getPageData().getStyleAndNavigation().getMenu().get(0);
            String menuText= RecipeData.getInstance().getPageData().getStyleAndNavigation().getMenu().get(1);
            String navIcon= RecipeData.getInstance().getPageData().getStyleAndNavigation().getMenu().get(2);
            String backgroudColorValue = RecipeData.getInstance().getPageData().getStyleAndNavigation().getMenu().get(3);
            // Only menu entries 1 and 2 are applied: entry 2 tints the item icons and entry 1
            // colours the item text.
            navigationView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor(navIcon)));
            navigationView.setItemTextColor(ColorStateList.valueOf(Color.parseColor(menuText)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
