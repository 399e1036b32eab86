package com.brirenix.headportrait.image.process.filter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.image.process.filter.tool.FilterTool;
import com.brirenix.headportrait.image.process.filter.Slider.Slider;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;
import com.brirenix.headportrait.ui.view.EndlessRecyclerView;

public class FilterFragment extends Fragment {

    private EndlessRecyclerView recyclerView;
    private FilterAdapter adapter;
    private Slider slider;

    /**
     * The listener classes also read and write this through the static accessors below.
     */
    private int selectedIndex;

    private ImageProcessManager.FilterListener filterListener;

    static {
        fixHelper.fixfunc(new int[]{9501, 9502, 9503, 9504, 9505});
    }

    /**
     * Static accessors give the FilterFragment$N listener classes access to private fields; this
     * one stores the index and returns it.
     */
    static int setSelectedIndex(FilterFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    static FilterAdapter getAdapter(FilterFragment fragment) {
        return fragment.adapter;
    }

    static int getSelectedIndex(FilterFragment fragment) {
        return fragment.selectedIndex;
    }

    static Slider getSlider(FilterFragment fragment) {
        return fragment.slider;
    }

    static EndlessRecyclerView getRecyclerView(FilterFragment fragment) {
        return fragment.recyclerView;
    }

    public FilterFragment() {
    }

    /** The filter page: the strength slider over the list of the server's filters. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (EndlessRecyclerView) getView().findViewById(R.id.filter_list);
        slider = (Slider) getView().findViewById(R.id.filter_slider);
        slider.setMax(FilterTool.MAX_STRENGTH);
        slider.setValue(FilterTool.MAX_STRENGTH);
        slider.setOnValueChangeListener(new FilterFragment$3(this));
        adapter = new FilterAdapter(getActivity());
        adapter.setItemClickListener(new FilterFragment$2(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        filterListener = new FilterFragmentLoadListener(this);
        ImageProcessManager.getInstance().registerFilterListener(filterListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
