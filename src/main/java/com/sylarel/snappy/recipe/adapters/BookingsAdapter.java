/*
 * Backs a list of editable ingredient rows, each with a name, a quantity and an optional
 * substitute that a checkbox shows or hides. Tapping a row expands it and collapses the others. To
 * add a row, updateUi checks the last row's fields through lastHolder, which onBindViewHolder
 * records. addItem then writes that row back into the list, and updateUi appends a placeholder row
 * named with the forum-name label, which binds as an empty name field. Rows are removed in place
 * through their delete icon. updateUi and addItem can only work after the last position has been
 * bound at least once.
 */
package com.sylarel.snappy.recipe.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylarel.snappy.R;
import com.sylarel.snappy.recipe.RecipeData;
import com.sylarel.snappy.recipe.Styling;
import com.sylarel.snappy.recipe.model.AddIngredients;

import java.util.List;

public class BookingsAdapter extends RecyclerView.Adapter<BookingsAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's list itself, not a copy, so rows added, replaced or removed here are seen by
     * whoever passed it in.
     */
    private List<AddIngredients> list;
    /**
     * Holder bound at the last position; updateUi and addItem read its fields and throw
     * NullPointerException if no last row has been bound yet.
     */
    private MyViewHolder lastHolder;
    /**
     * Taken from the parent in onCreateViewHolder and used for the validation toasts.
     */
    private Context context;
    private View.OnClickListener onItemClickListener;

    public BookingsAdapter(List<AddIngredients> ingreidentsList) {
        this.list = ingreidentsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.enter_ingredients_layout, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // Set after the holder's constructor has run, so this adapter replaces the listener set
        // there. The tag lets onClick find the holder from the tapped view.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setTag(viewHolder);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AddIngredients ingredients = list.get(position);

        // A name equal, ignoring case, to the forum-name label is the placeholder added by
        // updateUi, so the field is left empty for typing.
        if (!TextUtils.isEmpty(ingredients.getIngredientName()) && !ingredients.getIngredientName().equalsIgnoreCase(RecipeData.getInstance().getPageData().getLanguage_settings().getForum_name())) {
            holder.ingreidentName.setText(ingredients.getIngredientName());
        } else {
            holder.ingreidentName.setText("");
        }
        if (!TextUtils.isEmpty(ingredients.getIngredientQty())) {
            holder.ingreidentQty.setText(ingredients.getIngredientQty());
        } else {
            holder.ingreidentQty.setText("");
        }
        if (!TextUtils.isEmpty(ingredients.getIngredientSubstitute())) {
            // A stored substitute ticks the box, shows its fields and marks the status "true".
            // setChecked runs before this bind attaches its own listener below.
            holder.checkBox.setChecked(true);
            holder.substitute.setVisibility(View.VISIBLE);
            holder.ingreidentSubstitute.setVisibility(View.VISIBLE);
            ingredients.setStatus("true");
            holder.ingreidentSubstitute.setText(ingredients.getIngredientSubstitute());
        } else {
            holder.ingreidentSubstitute.setText("");
        }
        // The delete icon is hidden only while a single row exists, and shown again once there
        // are more.
        if (list.size() == 1) {
            holder.delete.setVisibility(View.INVISIBLE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
        }
        holder.textView_parentName.setText(ingredients.getIngredientName());
        if (ingredients.isExpanded()) {
            holder.subItem.setVisibility(View.VISIBLE);
        } else {
            holder.subItem.setVisibility(View.GONE);
        }
        // The delete listener is set only on visible icons. It reads the adapter position at click
        // time, so it removes the right row after earlier removals.
        if (holder.delete.getVisibility() == View.VISIBLE) {
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAt(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    holder.substitute.setVisibility(View.VISIBLE);
                    holder.ingreidentSubstitute.setVisibility(View.VISIBLE);
                    ingredients.setStatus("true");
                } else {
                    holder.substitute.setVisibility(View.GONE);
                    holder.ingreidentSubstitute.setVisibility(View.GONE);
                    ingredients.setStatus("false");
                }
            }
        });
        // The ingredient's checked flag mirrors whether the substitute label is currently shown.
        if (holder.substitute.getVisibility() == View.VISIBLE) {
            ingredients.setChecked(true);
        } else {
            ingredients.setChecked(false);
        }

        // Records the holder of the list's last row, which updateUi and addItem validate and commit.
        if (position == list.size() - 1) {
            lastHolder = holder;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        MyViewHolder holder = (MyViewHolder) v.getTag();
        // Tapping an expanded row collapses it. Tapping a collapsed row first collapses every
        // other row, then expands it: with row 0 open, tapping row 2 closes 0 and opens 2.
        if (list.get(holder.getAdapterPosition()).isExpanded()) {
            list.get(holder.getAdapterPosition()).setExpanded(false);
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isExpanded()) {
                    list.get(i).setExpanded(false);
                }
            }
            list.get(holder.getAdapterPosition()).setExpanded(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Checks the last row in the order name, quantity, then substitute (only when ticked), shows a
     * toast for the first empty field and returns false. When all pass, addItem commits the row, a
     * placeholder row is appended and true is returned. An empty list just gets its first
     * placeholder row and returns false.
     */
    public boolean updateUi() {
        if (this.list.size() > 0) {
            if (TextUtils.isEmpty(lastHolder.ingreidentName.getText().toString())) {
                Toast.makeText(context, RecipeData.getInstance().getPageData().getLanguage_settings().getPlease_enter_the_Name(), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(lastHolder.ingreidentQty.getText().toString())) {
                Toast.makeText(context, RecipeData.getInstance().getPageData().getLanguage_settings().getPlease_enter_the_Quantity(), Toast.LENGTH_LONG).show();
            } else if (lastHolder.checkBox.isChecked() && TextUtils.isEmpty(lastHolder.ingreidentSubstitute.getText().toString())) {
                Toast.makeText(context, RecipeData.getInstance().getPageData().getLanguage_settings().getPlease_enter_the_Substitute(), Toast.LENGTH_LONG).show();
            } else {
                Log.i("Last View", "" + lastHolder.ingreidentName.getText().toString());
                addItem();
                // The placeholder's name is the forum-name label, which onBindViewHolder shows as
                // an empty field.
                this.list.add(new AddIngredients(RecipeData.getInstance().getPageData().getLanguage_settings().getForum_name(), "", "", "false"));
                notifyDataSetChanged();
                return true;
            }
        } else {
            this.list.add(new AddIngredients(RecipeData.getInstance().getPageData().getLanguage_settings().getForum_name(), "", "", "false"));
            notifyDataSetChanged();
        }
        return false;
    }

    public List<AddIngredients> addItem() {
        // Replaces the last entry with one rebuilt from the last holder's current text, so typed
        // values reach the list. The returned list is the same instance the adapter holds.
        list.remove(list.size() - 1);
        if (lastHolder.checkBox.isChecked() && !TextUtils.isEmpty(lastHolder.ingreidentSubstitute.getText().toString())) {
            list.add(new AddIngredients(lastHolder.ingreidentName.getText().toString(), lastHolder.ingreidentQty.getText().toString(), lastHolder.ingreidentSubstitute.getText().toString(), "true"));
        } else {
            list.add(new AddIngredients(lastHolder.ingreidentName.getText().toString(), lastHolder.ingreidentQty.getText().toString(), "", "false"));
            // Without a ticked substitute, the checkbox is cleared to match the stored status "false".
            lastHolder.checkBox.setChecked(false);
        }
        return list;
    }

    public void removeAt(int position) {
        // Rebinds the rows from the removed index onward so each keeps an up-to-date position. The
        // delete click then also calls notifyDataSetChanged.
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_parentName;
        private EditText ingreidentName;
        private TextView qtyText;
        private EditText ingreidentQty;
        private TextView ingredientText;
        private CheckBox checkBox;
        private EditText ingreidentSubstitute;
        private View subItem;
        private ImageView delete;
        private TextView substitute;

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public MyViewHolder(View view) {
            // Labels, hints and colours are applied once here, when the holder is created, not on
            // every bind.
            super(view);
            view.setTag(this);
            view.setOnClickListener(onItemClickListener);
            textView_parentName = (TextView) itemView.findViewById(R.id.enter_ingredients_text_parent);
            textView_parentName.setText(RecipeData.getInstance().getPageData().getLanguage_settings().getForum_name());
            Styling.getInstance().setHeadingText(textView_parentName);
            ingreidentName = (EditText) itemView.findViewById(R.id.enter_ingredients_value);
            ingreidentName.setHint(RecipeData.getInstance().getPageData().getLanguage_settings().getRECIPE_NAME());
            Styling.getInstance().setEditText(ingreidentName);
            qtyText = (TextView) itemView.findViewById(R.id.enter_ingredients_qty_text);
            qtyText.setText(RecipeData.getInstance().getPageData().getLanguage_settings().getQuantity_mcom());
            Styling.getInstance().setHeadingText(qtyText);
            ingreidentQty = (EditText) itemView.findViewById(R.id.enter_ingredients_qty_value);
            ingreidentQty.setHint(RecipeData.getInstance().getPageData().getLanguage_settings().getRECIPE_QUANTITY());
            Styling.getInstance().setEditText(ingreidentQty);
            ingreidentSubstitute = (EditText) itemView.findViewById(R.id.enter_ingredients_sbs_value);
            ingreidentSubstitute.setHint(RecipeData.getInstance().getPageData().getLanguage_settings().getRECIPE_SUBSTITU());
            Styling.getInstance().setEditText(ingreidentSubstitute);
            substitute = (TextView) itemView.findViewById(R.id.enter_ingredients_sbs_text);
            Styling.getInstance().setHeadingText(substitute);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_substitute);
            checkBox.setText(RecipeData.getInstance().getPageData().getLanguage_settings().getWANT_TO_ADD_SUBSTITUDE_INGREDIENT());
            Styling.getInstance().setHeadingText(checkBox);
            delete = (ImageView) itemView.findViewById(R.id.trash);
            Styling.getInstance().setNoContent(delete);
            subItem = itemView.findViewById(R.id.ingredients_child_layout);
        }
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
