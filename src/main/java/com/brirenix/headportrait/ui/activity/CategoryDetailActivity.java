package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.ad.AdConfig;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.brirenix.headportrait.ui.fragment.TiledImageFragment;
import com.bumptech.glide.Glide;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * 单个分类
 */
public class CategoryDetailActivity extends BaseFragmentActivity { 

    /**
     * categoryItem, categoryDataManager and container are package-private, so the listener classes
     * read them directly; previewView is private and goes through getPreviewView.
     */
    CategoryItem categoryItem;
    CategoryDataManager categoryDataManager; 
    ViewGroup container; 
    private ImageView previewView;

    static {
        // method bodies are supplied natively by the hotfix runtime
        fixHelper.fixfunc(new int[]{3383, 3384, 3385, 3386, 3387});
    }

    /**
     * Static accessor, so code outside this class can read the private previewView.
     */
    static ImageView getPreviewView(CategoryDetailActivity activity) {
        return activity.previewView;
    }

    public CategoryDetailActivity() {
    }

    /** Intent extra: the CategoryItem whose pictures are shown. */
    public static final String EXTRA_CATEGORY = "category";
    /** Pictures a page. */
    static final int PAGE_SIZE = 30;

    /** The category's pictures as a grid that loads page by page (a tap opens the viewer). */
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        categoryItem = (CategoryItem) getIntent().getSerializableExtra(EXTRA_CATEGORY);
        categoryDataManager = CategoryDataManager.getInstance();
        initViews();
        if (savedInstanceState == null) {
            TiledImageFragment fragment = TiledImageFragment.newInstance(PAGE_SIZE, PAGE_SIZE);
            Bundle extras = new Bundle();
            extras.putInt(CategoryDataManager.KEY_CATEGORY_ID, categoryItem.getCategoryID());
            fragment.setLoader(categoryDataManager.buildHandler(extras));
            getSupportFragmentManager().beginTransaction().add(R.id.grid, fragment).commit();
        }
    }

    /** The title bar (a tap goes back), the category's picture (a tap folds it away) and the banner slot. */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.back);
        title.setText(categoryItem.getItemName());
        title.setOnClickListener(new CategoryDetailBackClickListener(this));
        previewView = (ImageView) findViewById(R.id.preview);
        Glide.with(this).load(categoryItem.getIcon()).into(previewView);
        previewView.setOnClickListener(new CategoryDetailPreviewClickListener(this));
        container = (ViewGroup) findViewById(R.id.bannerContainer);
        AdConfig.showBanner(this, container, new CategoryDetailActivity$3(this));
    }
 
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
