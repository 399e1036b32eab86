package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * 单个分类
 */
public class CategoryDetailActivity extends BaseFragmentActivity { 

    /**
     * categoryItem, categoryDataManager and container are package-private, so the listener classes
     * read them directly; previewView is private and goes through access$2300.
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
    static ImageView access$2300(CategoryDetailActivity activity) {
        return activity.previewView;
    }

    public CategoryDetailActivity() {
    }

    @Override  
    protected native void onCreate(Bundle savedInstanceState);

    private native void initViews();
 
    @Override
    protected native void onStop();

    @Override
    public native void onBackPressed();
}
