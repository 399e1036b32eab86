/*
 * Runs the avatar design tab: one button opens the gallery picker, the other the favourites list,
 * and the picture picked comes back through onActivityResult. cropPicked copies it into the app
 * cache on a worker thread behind a progress dialog, then sends the copy to CutPhotoActivity for a
 * square crop, whose result opens in EditImageActivity. The request codes route each result along
 * this chain. Separately, layoutHead sizes the face and hair previews from the container's height
 * once the view is laid out.
 */
package com.brirenix.headportrait.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.activity.CollectionActivity;
import com.brirenix.headportrait.ui.activity.CutPhotoActivity;
import com.brirenix.headportrait.ui.activity.EditImageActivity;
import com.ralmeza.common.ui.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImageDesignFragment extends BaseFragment {

    int position;

    /**
     * Created anew for each pick and dismissed on the main thread when the copy ends, whether it
     * worked or not.
     */
    SweetAlertDialog loadingDialog;
    private RelativeLayout container;
    private ImageView hairImage;
    private ImageView faceImage;
    private Button leftButton;
    private Button rightButton;
    private ImageView backImage;
    private TextView titleView;
    private ImageView closeView;
    /**
     * Set by the copy thread to the cache file's path, or to null when the copy failed, then read
     * on the main thread.
     */
    private String imagePath;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{717, 718, 719, 720, 721, 722, 723, 724, 725, 726, 727, 728, 729, 730, 731});
    }

    /**
     * Package-level entry points to the private pickers.
     */
    static boolean openGallery(ImageDesignFragment fragment) {
        return fragment.pickFromGallery();
    }

    static boolean openFavorites(ImageDesignFragment fragment) {
        return fragment.pickFromFavorites();
    }

    public static ImageDesignFragment newInstance(int index) {
        ImageDesignFragment fragment = new ImageDesignFragment();
        Bundle args = new Bundle();
        args.putInt("val", index);
        fragment.setArguments(args);
        return fragment;
    }

    public ImageDesignFragment() {
    }

    /** Request codes of the pickers and of the crop. */
    static final int REQUEST_PICK = 1;
    static final int REQUEST_FAVORITE = 2;
    static final int REQUEST_CROP = 3;
    /** The size of the cropped picture, a square avatar. */
    static final int OUTPUT_SIZE = 400;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_design, container, false);
        this.container = (RelativeLayout) view.findViewById(R.id.design_container);
        hairImage = (ImageView) view.findViewById(R.id.design_hair);
        faceImage = (ImageView) view.findViewById(R.id.design_face);
        backImage = (ImageView) view.findViewById(R.id.design_back);
        titleView = (TextView) view.findViewById(R.id.design_title);
        leftButton = (Button) view.findViewById(R.id.design_gallery);
        rightButton = (Button) view.findViewById(R.id.design_favorites);
        leftButton.setOnClickListener(new ImageDesignFirstClickListener(this));
        rightButton.setOnClickListener(new ImageDesignSecondClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so layoutHead runs from the view's message queue, normally after the first
        // layout, when the container has a height.
        container.post(this::layoutHead);
    }

    /** A picked picture goes to the crop, and the crop to the editor. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop, or a result without data, ends the chain here.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The crop's result carries a file path; a picker's carries a Uri that needs copying
        // first. Other request codes are ignored.
        if (requestCode == REQUEST_CROP) {
            openEditor(data);
        } else if (requestCode == REQUEST_PICK || requestCode == REQUEST_FAVORITE) {
            cropPicked(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments() == null ? 0 : getArguments().getInt("val");
    }

    @Override
    public void onTabShown() {
    }

    @Override
    public void onTabHidden() {
    }

    /** Opens the cropped picture in the editor. */
    private void openEditor(Intent iResult) {
        // A crop result without the path opens nothing.
        String path = iResult.getStringExtra(CutPhotoActivity.EXTRA_IMAGE_PATH);
        if (path != null) {
            startActivity(new Intent(getActivity(), EditImageActivity.class)
                    .putExtra(EditImageActivity.EXTRA_IMAGE_PATH, path));
        }
    }

    /**
     * The picker's result names the picture by its Uri (content or file from the gallery, a web
     * address from the favourites): a copy goes into the cache, off the main thread, and the
     * copy to the crop.
     */
    private void cropPicked(Intent data) {
        final Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        // The application context stays usable from the worker thread even if the activity goes
        // away during the copy.
        final Context context = getActivity().getApplicationContext();
        loadingDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText(getString(R.string.design_loading));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        new Thread(() -> {
            // A timestamped name keeps each pick's copy apart from earlier ones in the cache.
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
            String scheme = uri.getScheme();
            // Web addresses (from the favourites) are read over the network; content and file Uris
            // (from the gallery) through the content resolver.
            try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                    ? new URL(uri.toString()).openStream()
                    : context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                imagePath = file.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                // Any I/O or runtime failure while opening or reading leaves no path.
                imagePath = null;
            }
            // The result is handled on the main thread, which the dialog and the activity start
            // need.
            new Handler(Looper.getMainLooper()).post(() -> {
                loadingDialog.dismiss();
                // If the fragment was detached during the copy, no crop starts, since
                // startActivityForResult needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                if (imagePath == null) {
                    Toast.makeText(context, R.string.design_picture_unreadable, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The crop is asked for a picture of OUTPUT_SIZE by OUTPUT_SIZE pixels (400 by
                // 400) and answers under REQUEST_CROP.
                startActivityForResult(new Intent(getActivity(), CutPhotoActivity.class)
                        .putExtra(CutPhotoActivity.EXTRA_IMAGE_PATH, imagePath)
                        .putExtra(CutPhotoActivity.EXTRA_OUTPUT_WIDTH, OUTPUT_SIZE)
                        .putExtra(CutPhotoActivity.EXTRA_OUTPUT_HEIGHT, OUTPUT_SIZE), REQUEST_CROP);
            });
        }).start();
    }

    /** The view's height once laid out, else the given default. */
    private int heightOr(View view, int defaultVal) {
        int height = view.getHeight();
        // A height of 0 means the view has not been laid out yet.
        return height > 0 ? height : defaultVal;
    }

    /** Sizes the child and centres it in a container of the given height. */
    private void centerChild(View child, int childWidth, int childHeight, int containerHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
        params.width = childWidth;
        params.height = childHeight;
        // Equal space above and below: a 100 px child in a 480 px container gets a top margin of
        // 190.
        params.topMargin = (containerHeight - childHeight) / 2;
        child.setLayoutParams(params);
    }

    /** Lays out the head drawing: a face in the middle of the container and the hair over it. */
    private void layoutHead() {
        if (container == null) {
            return;
        }
        // Falls back to 240 dp in pixels, e.g. 480 at density 2, when the container has no height
        // yet.
        int height = heightOr(container, (int) (240 * getResources().getDisplayMetrics().density));
        int face = height / 2;
        centerChild(faceImage, face, face, height);
        // For height 480 the face is 240 square with top margin 120; the hair is 288 wide and 120
        // tall.
        centerChild(hairImage, face * 6 / 5, face / 2, height);
        // Overrides the centred margin: (480 - 240) / 2 - 240 / 5 = 72, so the hair runs from 72
        // to 192 and covers the face's top 72 px.
        setTopMargin(hairImage, (height - face) / 2 - face / 5);
    }

    /** Puts the view at the given distance from the container's top. */
    private void setTopMargin(View view, int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        view.setLayoutParams(params);
    }

    /** The favourites picker: the favourites list, opened to hand one picture back. */
    private boolean pickFromFavorites() {
        // CollectionFragment, opened with isFromDesign, finishes with the favourite's web address
        // as the result's data Uri.
        startActivityForResult(new Intent(getActivity(), CollectionActivity.class)
                .putExtra("isFromDesign", true), REQUEST_FAVORITE);
        return true;
    }

    /** The gallery picker; false (and a word to the user) when there is none. */
    private boolean pickFromGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        // Any app that picks from the shared image store can answer; its result's data is the
        // picture's Uri.
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            startActivityForResult(pick, REQUEST_PICK);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.design_no_gallery, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

}
