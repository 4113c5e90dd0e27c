/*
 * Checks which colour Styling gives each view, first with the shipped data and then with small
 * styleAndNavigation JSONs. @Before starts the activity, which loads recipe.json into RecipeData
 * and StaticData. Each later test then replaces one or both statics and styles fresh views. The
 * test colours are distinct low values, such as 0xff000003 for content entry 3, so each assertion
 * shows which list entry a setter reads. A "#RRGGBB" value parses opaque, hence the ff alpha.
 */
package com.sylarel.snappy.recipe;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylarel.snappy.R;
import com.sylarel.snappy.recipe.model.PageData;
import com.sylarel.snappy.utils.StaticData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StylingTest {
    private RecipeActivity activity;
    /**
     * Styling is a singleton; it reads whatever page data RecipeData holds at call time.
     */
    private final Styling styling = Styling.getInstance();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
    }

    /**
     * Wraps the given JSON as the styleAndNavigation key, so the PageData has only that part and
     * its other parts are null. Gson's fromJson reads leniently, which lets the single-quoted JSON
     * through.
     */
    private static void style(String styleAndNavigation) {
        RecipeData.getInstance().setPageData(new Gson().fromJson("{'styleAndNavigation':" + styleAndNavigation + "}", PageData.class));
    }

    /**
     * Casts, so it throws ClassCastException if the view's background is not a ColorDrawable.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void pageIsColouredFromTheShippedStyle() {
        assertEquals(Color.argb(255, 255, 248, 225), background(activity.findViewById(R.id.root)));
        Button add = (Button) activity.findViewById(R.id.add);
        assertEquals(Color.parseColor("#2E7D32"), background(add));
        assertEquals(Color.WHITE, add.getCurrentTextColor());
        // The blank row that onCreate added.
        View row = ((RecyclerView) activity.findViewById(R.id.ingredient_list)).getChildAt(0);
        assertEquals(Color.parseColor("#1B5E20"), ((TextView) row.findViewById(R.id.enter_ingredients_text_parent)).getCurrentTextColor());
        assertEquals(Color.parseColor("#E65100"), ((TextView) row.findViewById(R.id.enter_ingredients_value)).getCurrentTextColor());
        assertEquals(Color.parseColor("#E65100"), ((ImageView) row.findViewById(R.id.trash)).getImageTintList().getDefaultColor());
    }

    @Test
    public void rgbAndRgbaColoursAreParsedWithAlphaScaled() throws Exception {
        // The spaces around the value show that the header colour is parsed with surrounding
        // blanks.
        StaticData.jsonObject = new JSONObject("{'appData':{'headerBarBackgroundColor':' rgb(1, 2, 3) '}}");
        // The list has an empty entry 0 because setListBorder reads entry 1. In
        // eachSetterReadsItsEntry, setListItems reads entry 2.
        style("{'pageBgColor':'rgba(10, 20, 30, 0.5)','list':['','rgba(40, 50, 60, 0.2)'],'iconColor':['rgb(7, 8, 9)']}");
        View view = new View(activity);
        styling.setHeader(view);
        assertEquals(Color.rgb(1, 2, 3), background(view));
        styling.setPageBackground(view);
        // The alpha is scaled to 0..255 and truncated: 0.5 × 255 = 127.5 gives 127, and 0.2 × 255
        // = 51 gives 51.
        assertEquals(Color.argb(127, 10, 20, 30), background(view));
        styling.setListBorder(view);
        assertEquals(Color.argb(51, 40, 50, 60), background(view));
        // A one-element array, since the anonymous class can only capture effectively final
        // locals. Overriding setTintList catches the tint that setIcon sets.
        final int[] tint = {0};
        styling.setIcon(new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList list) {
                tint[0] = list.getDefaultColor();
            }
        });
        assertEquals(Color.rgb(7, 8, 9), tint[0]);
    }

    @Test
    public void eachSetterReadsItsEntry() {
        style("{'content':['#000000','#000001','#000002','#000003','#000004','#000005'],'list':['','','#000012'],"
                + "'button':['#000020','#000021','#000022'],'iconColor':['#000030']}");
        TextView text = new TextView(activity);
        styling.setHeadingText(text);
        // Heading text reads content entry 1 and setTextColours reads entry 3; setSteps tints the
        // background with entry 5. Hint and radio tint both take entry 4.
        assertEquals(0xff000001, text.getCurrentTextColor());
        styling.setTextColours(text);
        assertEquals(0xff000003, text.getCurrentTextColor());
        styling.setListItems(text);
        assertEquals(0xff000012, text.getCurrentTextColor());
        styling.setSteps(text);
        assertEquals(0xff000005, text.getBackgroundTintList().getDefaultColor());
        EditText edit = new EditText(activity);
        styling.setEditText(edit);
        assertEquals(0xff000004, edit.getCurrentHintTextColor());
        RadioButton radio = new RadioButton(activity);
        styling.setRadioButton(radio);
        assertEquals(0xff000004, radio.getButtonTintList().getDefaultColor());
        GradientDrawable shape = new GradientDrawable();
        styling.setSearchView(shape);
        assertEquals(0xff000030, shape.getColor().getDefaultColor());
        Button button = new Button(activity);
        // With false, the background comes from button entry 1 and the text from entry 2. With
        // true, the add button gets #2E7D32 and white text in pageIsColouredFromTheShippedStyle.
        styling.setButtonColor(button, false);
        assertEquals(0xff000021, background(button));
        assertEquals(0xff000022, button.getCurrentTextColor());
    }

    @Test
    public void aBadColourIsCaughtAndLeavesTheViewAsItWas() throws Exception {
        StaticData.jsonObject = new JSONObject("{'appData':{}}");
        // 'rgba(1,2)' has too few parts, 'x' is not a colour, and appData lacks
        // headerBarBackgroundColor.
        style("{'pageBgColor':'rgba(1,2)','content':['x','x','x','x','x','x'],'list':['x','x','x']}");
        TextView text = new TextView(activity);
        text.setBackgroundColor(Color.BLUE);
        text.setTextColor(Color.RED);
        styling.setHeader(text);
        styling.setPageBackground(text);
        styling.setListBorder(text);
        styling.setHeadingText(text);
        styling.setListItems(text);
        // No setter threw, and each left the blue background and red text set above.
        assertEquals(Color.BLUE, background(text));
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void navigationViewTakesMenuTextAndIconColours() {
        // Menu entry 1 sets the item text and entry 2 the icon tint; entries 0 and 3 are not
        // checked here.
        style("{'menu':['#000040','#000041','#000042','#000043']}");
        NavigationView navigation = new NavigationView(activity);
        styling.setNavView(navigation);
        assertEquals(0xff000041, navigation.getItemTextColor().getDefaultColor());
        assertEquals(0xff000042, navigation.getItemIconTintList().getDefaultColor());
    }
}
