/*
 * setItems takes the slice of categories for one row, hides all four cells, then shows one cell
 * per category. Each shown cell gets its name, its icon loaded through the RequestManager, and a
 * tag holding its index. A CategoryItemViewHolder$1 on each shown cell reads that index back
 * against the stored row list and passes the category to openCategory.
 */
package com.brirenix.headportrait.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.activity.CategoryDetailActivity;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * A row of up to CELLS categories (layout item_category_row), each its icon over its name; a tap
 * opens that category.
 */
public class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * WuliaoGridAdapter slices its categories into rows of this size.
     */
    public static final int CELLS = 4;

    private ImageView cover;
    private ImageView avatar;
    private ImageView frame;
    private ImageView badge;
    private TextView title;
    private TextView subtitle;
    private TextView tag;
    private TextView count;
    /**
     * Exposed through getItems; stays null until assigned elsewhere.
     */
    private List<CategoryItem> items;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{6390, 6391, 6392, 6393, 6394, 6395});
    }

    /**
     * Lets the cell click handler read the row's current categories.
     */
    static List getItems(CategoryItemViewHolder holder) {
        return holder.items;
    }

    private RequestManager requestManager;

    /** The four cells' views: cover/title, avatar/subtitle, frame/tag, badge/count. */
    public CategoryItemViewHolder(View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(R.id.categoryImage1);
        avatar = (ImageView) itemView.findViewById(R.id.categoryImage2);
        frame = (ImageView) itemView.findViewById(R.id.categoryImage3);
        badge = (ImageView) itemView.findViewById(R.id.categoryImage4);
        title = (TextView) itemView.findViewById(R.id.categoryName1);
        subtitle = (TextView) itemView.findViewById(R.id.categoryName2);
        tag = (TextView) itemView.findViewById(R.id.categoryName3);
        count = (TextView) itemView.findViewById(R.id.categoryName4);
    }

    private void setupClick(View view, int position) {
        // The index within this row (0 to 3), not within all categories.
        view.setTag(position);
        // Each setItems attaches a fresh listener to the visible cells.
        view.setOnClickListener(new CategoryItemViewHolder$1(this));
    }

    private void loadImage(ImageView imageView, int position, RequestManager glide) {
        // Needs setRequestManager first; a null manager here throws.
        glide.load(items.get(position).getIcon()).into(imageView);
    }

    private void clearViews() {
        for (ImageView image : new ImageView[]{cover, avatar, frame, badge}) {
            ((View) image.getParent()).setVisibility(View.INVISIBLE);
            image.setImageDrawable(null);
        }
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /** Shows the row's categories, at most CELLS. */
    public void setItems(List<CategoryItem> items) {
        // Stored so the click handler can look up a cell's category later.
        this.items = items;
        clearViews();
        ImageView[] images = {cover, avatar, frame, badge};
        TextView[] names = {title, subtitle, tag, count};
        // With 2 categories, cells 0 and 1 are shown and cells 2 and 3 stay hidden by clearViews;
        // categories past CELLS are ignored.
        for (int i = 0; i < Math.min(CELLS, items.size()); i++) {
            View cell = (View) images[i].getParent();
            cell.setVisibility(View.VISIBLE);
            names[i].setText(items.get(i).getItemName());
            loadImage(images[i], i, requestManager);
            setupClick(cell, i);
        }
    }

    /** Opens the category: CategoryDetailActivity reads it as the extra "category". */
    static void openCategory(View view, CategoryItem item) {
        Intent intent = new Intent(view.getContext(), CategoryDetailActivity.class);
        intent.putExtra("category", item);
        view.getContext().startActivity(intent);
    }
}
