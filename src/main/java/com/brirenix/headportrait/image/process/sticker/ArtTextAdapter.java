/*
 * Feeds a horizontal RecyclerView of art texts, with each cell showing one text's string.
 * setArtTexts copies the given list and redraws, and getItemCount and bindArtText read that copy.
 * createArtTextHolder inflates a cell, keeps its title view and a back-reference to this adapter
 * in the holder, and puts a click listener on the cell that is built from the holder and this
 * adapter. The listener set through setListener stays private; other classes in the package read
 * it through the static getListener.
 */
package com.brirenix.headportrait.image.process.sticker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;

import java.util.ArrayList;
import java.util.List;

public class ArtTextAdapter extends RecyclerView.Adapter {

    /**
     * Nine colour resource ids, filled once by __clinit__ from the static block, in the same order
     * as ArtTextFragment's table.
     */
    private static int[] colorResources = null;

    private List<SimpleArtText> artTexts;
    private OnArtTextClickListener listener;
    Context context;

    static {
        fixHelper.fixfunc(new int[]{3122, 3123, 3124, 3125, 3126, 3127, 3128, 3129});
        // __clinit__ runs when the class is initialised, so colorResources is filled before any
        // instance exists.
        __clinit__();
    }

    /**
     * Gives other classes in the package the private listener; it returns null until setListener
     * has been called.
     */
    static OnArtTextClickListener getListener(ArtTextAdapter adapter) {
        return adapter.listener;
    }

    static void __clinit__() {
        colorResources = new int[] {
                R.color.circle_shape_fill_color_red,
                R.color.circle_shape_fill_color_orange,
                R.color.circle_shape_fill_color_yellow,
                R.color.circle_shape_fill_color_green,
                R.color.circle_shape_fill_color_cyan,
                R.color.circle_shape_fill_color_blue,
                R.color.circle_shape_fill_color_purple,
                R.color.circle_shape_fill_color_pink,
                R.color.circle_shape_fill_color_black
        };
    }

    ArtTextAdapter(Context context) {
        this.context = context;
        this.artTexts = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but there is only one kind of cell.
        return createArtTextHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes ArtTextHolder cells.
        bindArtText((ArtTextHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return artTexts.size();
    }

    public void bindArtText(ArtTextHolder holder, int position) {
        holder.titleView.setText(artTexts.get(position).getText());
    }

    public void setListener(OnArtTextClickListener listener) {
        this.listener = listener;
    }

    public void setArtTexts(List<SimpleArtText> artTexts) {
        // Copying means later changes to the caller's list do not show until setArtTexts is called
        // again; a null list throws from the ArrayList copy constructor. notifyDataSetChanged
        // rebinds every visible cell.
        this.artTexts = new ArrayList<>(artTexts);
        notifyDataSetChanged();
    }

    /** A cell shows the text; a tap on it reports its position and text. */
    public ArtTextHolder createArtTextHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself, while the layout params
        // still come from parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_art_text, parent, false);
        ArtTextHolder holder = new ArtTextHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.art_text_title);
        // The back-reference lets code that only has the holder reach this adapter.
        holder.adapter = this;
        view.setOnClickListener(new ArtTextAdapterTextClickListener(holder, this));
        return holder;
    }

    /**
     * Holds a cell's views; of its fields, only titleView and adapter are set, by
     * createArtTextHolder.
     */
    class ArtTextHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;
        ImageView deleteView;
        ImageView thumbView;
        ArtTextAdapter adapter;

        static {
            fixHelper.fixfunc(new int[]{8954, 1});
        }

        public ArtTextHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position and the string of a tapped text.
     */
    public interface OnArtTextClickListener {
        void onArtTextClick(int position, String text);
    }
}
