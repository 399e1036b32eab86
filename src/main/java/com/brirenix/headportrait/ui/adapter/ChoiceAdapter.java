package com.brirenix.headportrait.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ali.fixHelper;

import java.util.List;

/**
 * This is a raw adapter type, so bound holders arrive as plain RecyclerView.ViewHolder and need a
 * cast to reach ChoiceViewHolder fields.
 */
public class ChoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until assigned elsewhere; the constructor stores only context.
     */
    private List<String> items;
    private OnChoiceListener listener;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9760, 9761, 9762, 9763, 9764, 9765, 9766, 9767, 9768, 9769, 9770});
    }

    static Context access$2300(ChoiceAdapter adapter) {
        return adapter.context;
    }

    /**
     * Forwards to the private applySelection so code outside this class can call it; view, index
     * and count pass through unchanged.
     */
    static void access$3300(ChoiceAdapter adapter, View view, int index, int count) {
        adapter.applySelection(view, index, count);
    }

    /**
     * Can return null when no listener has been assigned.
     */
    static OnChoiceListener access$3400(ChoiceAdapter adapter) {
        return adapter.listener;
    }

    public ChoiceAdapter(Context context) {
        this.context = context;
    }

    private native void applySelection(View view, int index, int count);

    private native void styleButton(String item, Button button);

    private native int countChoices();

    @Override
    public native int getItemCount();

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public native void bindChoice(ChoiceViewHolder holder, int position);

    public native void setOnChoiceListener(OnChoiceListener listener);

    public native void setItems(List<String> items);

    public native ChoiceViewHolder createHolder(ViewGroup parent, int viewType);

    /**
     * Reports the chosen option as its string value.
     */
    public interface OnChoiceListener {
        void onChoice(String option);
    }

    /**
     * Each row has three button slots; the constructor leaves them and adapter null.
     */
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
        }
    }
}
