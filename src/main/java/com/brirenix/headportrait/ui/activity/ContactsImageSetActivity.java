/*
 * Screen for setting a contact's picture. Its onCreate, initViews, initData and onActivityResult
 * are declared native, so none of their work is written in Java here. The only Java body is the
 * static accessor for the selected index.
 */
package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.ralmeza.common.ui.base.BaseActivity;

/**
 * 设置联系人头像
 */
@Deprecated
public class ContactsImageSetActivity extends BaseActivity { 
 
	private ImageView imageView; 
	private RelativeLayout layout;  
	private Button confirmButton;  
	/**
	 * Starts at 0 until assigned; getSelectedIndex lets code outside the class read it.
	 */
	private int selectedIndex; 
	private String imagePath; 
	private byte[] imageData; 
	private Bitmap bitmap;  

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{8260, 8261, 8262, 8263, 8264});
	}

	/**
	 * Static and package-private, taking the activity as an argument, so callers in the package
	 * read the field without an instance method.
	 */
	static int getSelectedIndex(ContactsImageSetActivity activity) {
		return activity.selectedIndex;
	}

	public ContactsImageSetActivity() {
	}
 
	@Override
	protected native void onCreate(Bundle savedInstanceState);
	
	private native void initViews();

	private native void initData();
	
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);
}
