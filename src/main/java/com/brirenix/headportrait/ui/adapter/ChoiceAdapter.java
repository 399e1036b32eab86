/*
 * Lays out a list of strings as rows of three buttons and reports the label of a tapped button.
 * getItemCount divides the choices into rows, and bindChoice maps row r to choices 3r, 3r+1 and
 * 3r+2 through applySelection. createHolder gives each button a ChoiceAdapter$1 that reads the
 * listener held here. setItems keeps the caller's list itself and redraws.
 */
package com.brirenix.headportrait.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;
    private OnChoiceListener listener;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9760, 9761, 9762, 9763, 9764, 9765, 9766, 9767, 9768, 9769, 9770});
    }

    /**
     * Static accessors let the click handler class reach private state.
     */
    static Context getContext(ChoiceAdapter adapter) {
        return adapter.context;
    }

    static void applySelection(ChoiceAdapter adapter, View view, int index, int count) {
        adapter.applySelection(view, index, count);
    }

    static OnChoiceListener getListener(ChoiceAdapter adapter) {
        return adapter.listener;
    }

    public ChoiceAdapter(Context context) {
        this.context = context;
    }

    /** The button shows the choice at index, or nothing when there are only count choices. */
    private void applySelection(View view, int index, int count) {
        // A missing choice hides the button as INVISIBLE, not GONE, so the remaining buttons keep
        // their columns.
        if (index < count) {
            styleButton(items.get(index), (Button) view);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void styleButton(String item, Button button) {
        button.setText(item);
        // A recycled row may have hidden this button before, so it is made visible again.
        button.setVisibility(View.VISIBLE);
    }

    private int countChoices() {
        // No list yet counts as zero choices.
        return items == null ? 0 : items.size();
    }

    /** Rows of three choices. */
    @Override
    public int getItemCount() {
        // Rounds up: 7 choices give (7 + 2) / 3 = 3 rows, and 0 choices give 0.
        return (countChoices() + 2) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChoice((ChoiceViewHolder) holder, position);
    }

    public void bindChoice(ChoiceViewHolder holder, int position) {
        int count = countChoices();
        // On the last row of 7 choices (position 2) the indices are 6, 7 and 8, so button1 shows
        // choice 6 and the other two are hidden.
        applySelection(holder.button1, position * 3, count);
        applySelection(holder.button2, position * 3 + 1, count);
        applySelection(holder.button3, position * 3 + 2, count);
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** A row (layout item_choice_row) whose buttons report their text to the listener. */
    public ChoiceViewHolder createHolder(ViewGroup parent, int viewType) {
        ChoiceViewHolder holder = new ChoiceViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_choice_row, parent, false));
        for (Button button : new Button[]{holder.button1, holder.button2, holder.button3}) {
            // Each button gets its own handler, which reads the text off the view it is attached
            // to and so needs no index.
            button.setOnClickListener(new ChoiceAdapter$1(this));
        }
        return holder;
    }

    public interface OnChoiceListener {
        void onChoice(String option);
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public Button button1;
        public Button button2;
        public Button button3;
        ChoiceAdapter adapter;

        static {
            fixHelper.fixfunc(new int[]{29, 1});
        }

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            adapter = ChoiceAdapter.this;
            button1 = (Button) itemView.findViewById(R.id.button1);
            button2 = (Button) itemView.findViewById(R.id.button2);
            button3 = (Button) itemView.findViewById(R.id.button3);
        }
    }
}
