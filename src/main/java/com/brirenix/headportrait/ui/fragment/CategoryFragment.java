package com.brirenix.headportrait.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventUpdateServerConfig;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.brirenix.headportrait.ui.adapter.CategoryAdapter;
import com.brirenix.headportrait.ui.view.EndlessRecyclerView;
import com.ralmeza.common.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class CategoryFragment extends BaseFragment {
    int position;
    CategoryDataManager.ResultListener dataCallback;
    private CategoryDataManager dataManager;
    private CategoryAdapter adapter;

    private EndlessRecyclerView recyclerView;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{11967, 11968, 11969, 11970, 11971, 11972, 11973, 11974, 11975, 11976, 11977});
    }

    /**
     * Package-level reader of the private adapter field for other classes in this package.
     */
    static CategoryAdapter getAdapter(CategoryFragment fragment) {
        return fragment.adapter;
    }

    /**
     * The index is stored under "val" in the arguments Bundle, which survives recreation. The key
     * must match wherever it is read back.
     */
    public static CategoryFragment newInstance(int index) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("val", index);
        fragment.setArguments(args);
        return fragment;
    }

    public CategoryFragment() {
    }

    /** The list of first categories; a tap opens the category's A-Z index. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        recyclerView = (EndlessRecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CategoryAdapter(getActivity(), true);
        adapter.setOnItemClickListener(new CategoryItemClickListener(this));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Joins the bus and loads the categories (through the handler of a server config already there, if any). */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            boolean configured = EventBus.getDefault().getStickyEvent(BusEventUpdateServerConfig.class) != null;
            EventBus.getDefault().registerSticky(this);
            if (!configured) {
                EventBus.getDefault().post(new LocalBusEvent_RequestFirstCategories());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments() == null ? 0 : getArguments().getInt("val");
        dataManager = CategoryDataManager.getInstance();
        dataCallback = new CategoryDataCallback(this);
    }

    @Override
    public void onTabHidden() {
    }

    /** The tab is shown: with no categories yet (a failed first load), it asks for them again. */
    @Override
    public void onTabShown() {
        if (adapter.getItemCount() == 0) {
            onEventMainThread(new LocalBusEvent_RequestFirstCategories());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The two handlers are overloads told apart only by the event parameter type.
     */
    public void onEventMainThread(LocalBusEvent_RequestFirstCategories event) {
        dataManager.requestFirstCategory(this, dataCallback, event.bundle);
    }

    /**
     * The server's config (sticky) came or changed: load the categories again, at once (a sticky
     * event comes while registerSticky runs, maybe before the other handler is on the bus).
     */
    public void onEventMainThread(BusEventUpdateServerConfig event) {
        onEventMainThread(new LocalBusEvent_RequestFirstCategories());
    }

    /**
     * Private nested type, so only code inside CategoryFragment can create this event. Each
     * instance gets its own Bundle.
     */
    private static class LocalBusEvent_RequestFirstCategories implements Serializable {
        Bundle bundle = new Bundle();
    }
}
