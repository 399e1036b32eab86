package com.brirenix.headportrait.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.ralmeza.common.ui.base.BaseFragment;

public class ImageDesignFragment extends BaseFragment {

    int position;

    SweetAlertDialog loadingDialog;
    private RelativeLayout container;
    private ImageView hairImage;
    private ImageView faceImage;
    private Button leftButton;
    private Button rightButton;
    private ImageView backImage;
    private TextView titleView;
    private ImageView closeView;
    private String imagePath;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{717, 718, 719, 720, 721, 722, 723, 724, 725, 726, 727, 728, 729, 730, 731});
    }

    /**
     * Package-level entry points to the private boolean checks. access$2300 maps to d() and
     * access$3300 to c(), which is not name order.
     */
    static boolean access$2300(ImageDesignFragment fragment) {
        return fragment.d();
    }

    static boolean access$3300(ImageDesignFragment fragment) {
        return fragment.c();
    }

    /**
     * The index is stored under "val" in the arguments Bundle, which survives recreation. The key
     * must match where it is read back.
     */
    public static ImageDesignFragment newInstance(int index) {
        ImageDesignFragment fragment = new ImageDesignFragment();
        Bundle args = new Bundle();
        args.putInt("val", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor, needed so the framework can re-create the fragment.
     */
    public ImageDesignFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_design, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void c_() {
    }

    @Override
    public void b() {
    }

    private native void a(Intent iResult);

    private native void b(Intent data);

    private native int a(View view, int defaultVal);

    private native void a(View child, int childWidth, int childHeight, int containerHeight);

    private native void e();

    private native void b(View view, int margin);

    private native boolean c();

    private native boolean d();

}
