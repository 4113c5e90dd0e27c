/*
 * Shows category rows, each with a name and an image loaded by Glide, and passes a tapped row's
 * position to an optional CategoryListener. Row borders and text colours come from Styling when
 * each holder is created. updateList swaps in a copy of a new list and rebinds every row.
 */
package com.sylarel.snappy.recipe.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarel.snappy.R;
import com.sylarel.snappy.recipe.RecipeData;
import com.sylarel.snappy.recipe.Styling;
import com.sylarel.snappy.recipe.model.CategoryList;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {

    private Context context;
    private List<CategoryList> categoryList;

    @Nullable
    private CategoryListener listen;
    private View.OnClickListener onItemClickListener;

    public interface CategoryListener {
        void onCatClicked(int position);

    }

    public ListingAdapter(List<CategoryList> list, CategoryListener listener) {
        this.categoryList = list;
        listen = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryName;
        public ImageView imageUrl;
        public RelativeLayout relativeLayout;
        public View layout;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            categoryName = (TextView) v.findViewById(R.id.category_name);
            imageUrl = (ImageView) v.findViewById(R.id.category_image);
            relativeLayout = v.findViewById(R.id.cat_list_bar);
            // Styling runs once per holder, so recycled rows keep the colours they were created
            // with.
            Styling.getInstance().setListBorder(relativeLayout);
            Styling.getInstance().setListItems(categoryName);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CategoryList obj = categoryList.get(position);
        Log.i("Bind", obj.getCategoryName());
        holder.categoryName.setText(obj.getCategoryName());
        // The main image is loaded from the item's URL, and the configured placeholder image is
        // requested as a thumbnail to show until it arrives.
        Glide.with(context).load(obj.getImageUrl()).thumbnail(Glide.with(context).load(RecipeData.getInstance().getPageData().getGeneral_settings().getImage_value())).into(holder.imageUrl);
        // The position is read when the row is bound and kept for the click, so a tap reports that
        // index until the row is bound again.
        final int boundPosition = holder.getAdapterPosition();

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listen != null) {
                    listen.onCatClicked(boundPosition);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public void updateList(List<CategoryList> list) {
        // Copies into a new list so later changes to the caller's list don't reach the adapter,
        // then rebinds every row.
        categoryList = new ArrayList<>();
        categoryList.addAll(list);
        notifyDataSetChanged();
        Log.i("HomeAdapter", "" + categoryList);
    }

    public void setItemClickListener(View.OnClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }
}
