/*
 * Runs the search screen and fetches its hot words through the default EventBus. onCreate gets the
 * SearchDataManager singleton, builds resultListener and registers the fragment; onDestroy
 * unregisters it. onActivityCreated wires the views and then posts BusEvent_FetchHotWords, which
 * reaches onEventMainThread and starts a request with resultListener as its callback. Text from
 * the bar's Enter key or the search button goes through search(), which drops blank text and
 * otherwise opens SearchDetailActivity with the keyword. The order matters: onCreate must set
 * dataManager and resultListener before the event is handled, and initViews must run before the
 * post.
 */
package com.brirenix.headportrait.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.provider2.SearchDataManager;
import com.brirenix.headportrait.ui.activity.SearchDetailActivity;
import com.brirenix.headportrait.ui.adapter.ChoiceAdapter;
import com.brirenix.headportrait.ui.view.EndlessRecyclerView;
import com.brirenix.headportrait.ui.view.IOSSearchBar;
import com.ralmeza.common.ui.base.BaseFragment;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Search screen fragment: the search bar and the hot words in rows of three; a hot word, or the
 * bar's text submitted, opens SearchDetailActivity.
 */
public class SearchFragment extends BaseFragment {
    /**
     * Carries no data: EventBus routes a post to onEventMainThread by this type alone.
     */
    private static class BusEvent_FetchHotWords {
        static {
            // Native method bodies are supplied through fixHelper
            fixHelper.fixfunc(new int[]{10098, 10099});
        }

        private BusEvent_FetchHotWords() {
        }
    }

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{4855, 4856, 4857, 4858, 4859, 4860, 4861, 4862, 4863, 4864, 4865, 4866, 4867, 4868});
    }

    /*package*/int pageType;
    private IOSSearchBar searchBar;
    private TextView hintView;
    private RelativeLayout hotLayout;
    private RelativeLayout resultLayout;
    private ChoiceAdapter hotWordAdapter;

    private SearchDataManager dataManager;
    /**
     * Made once in onCreate as a SearchFragmentHotWordsCallback and passed to every hot-word
     * request.
     */
    SearchDataManager.SearchCallback resultListener;
    private EndlessRecyclerView recyclerView;
    /**
     * The last trimmed text that search() accepted; blank input leaves it unchanged.
     */
    private String keyword;

    /**
     * The type is stored under "val"; onCreate reads it back into pageType, or uses 0 when there
     * are no arguments.
     */
    public static SearchFragment newInstance(int type) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("val", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SearchFragment() {
    }

    /** Lets SearchFragmentHintClickListener ask for the hot words again. */
    static void fetchHotWords(SearchFragment fragment) {
        // The event names no fragment, so EventBus delivers it to every registered subscriber of
        // this type, including this fragment.
        EventBus.getDefault().post(new BusEvent_FetchHotWords());
    }

    /** Lets SearchFragmentHotWordsCallback show the hot words (null: they failed, and the hint offers to retry). */
    static void showHotWords(SearchFragment fragment, List<String> words) {
        // A null list keeps the adapter's current items and only shows the hint; a list, even an
        // empty one, replaces the items and hides the hint.
        if (words != null) {
            fragment.hotWordAdapter.setItems(words);
        }
        fragment.hintView.setVisibility(words == null ? View.VISIBLE : View.GONE);
    }

    static IOSSearchBar getSearchBar(SearchFragment fragment) {
        return fragment.searchBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views must exist before the post: a post from the main thread to an
        // onEventMainThread subscriber runs at once and uses hintView.
        initViews(getView());
        EventBus.getDefault().post(new BusEvent_FetchHotWords());
    }
    public void onEventMainThread(BusEvent_FetchHotWords event) {
        // The hint is hidden while the request runs; a failed result shows it again through
        // showHotWords.
        hintView.setVisibility(View.GONE);
        dataManager.search(this, resultListener, null);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTabHidden() {
    }
    @Override
    public void onTabShown() {
    }

    private void initViews(View v) {
        searchBar = (IOSSearchBar) v.findViewById(R.id.search_bar);
        searchBar.setOnStateChangeListener(new SearchFragment$3(this));
        v.findViewById(R.id.search).setOnClickListener(new SearchFragment$4(this));
        hintView = (TextView) v.findViewById(R.id.hint);
        hintView.setOnClickListener(new SearchFragmentHintClickListener(this));
        hotLayout = (RelativeLayout) v.findViewById(R.id.hot_layout);
        recyclerView = (EndlessRecyclerView) v.findViewById(R.id.hot_words);
        // EndlessRecyclerView reports scroll callbacks only for a LinearLayoutManager, so this
        // manager keeps them working.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotWordAdapter = new ChoiceAdapter(getActivity());
        hotWordAdapter.setOnChoiceListener(new SearchFragmentChoiceListener(this));
        recyclerView.setAdapter(hotWordAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Opens the results for the keyword. */
    private void openResults(String keyword) {
        Intent intent = new Intent(getActivity(), SearchDetailActivity.class);
        // SearchDetailActivity reads the search term from the "keyword" extra.
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so no further events reach this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /** Searches the text; an empty one searches nothing. */
    public void search(String searchText) {
        // Null becomes "" and surrounding spaces are removed; "  cats " is searched as "cats",
        // while "   " returns here without opening anything.
        String text = searchText == null ? "" : searchText.trim();
        // The blank check uses the filtered text, but the unfiltered trimmed text is what gets
        // stored and opened.
        if (SearchDataManager.filterKeyword(text).length() == 0) {
            return;
        }
        keyword = text;
        openResults(keyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments() == null ? 0 : getArguments().getInt("val");
        dataManager = SearchDataManager.getInstance();
        resultListener = new SearchFragmentHotWordsCallback(this);
        // Registration comes last, so dataManager and resultListener are already set when an event
        // is handled.
        EventBus.getDefault().register(this);
    }

}
