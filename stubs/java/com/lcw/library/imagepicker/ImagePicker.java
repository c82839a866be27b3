// Stand-in for ImagePicker (com.lcw.library.imagepicker), not served by any registry. Written from the app's caller:
// start() opens ImagePickerActivity (same package), which lists the pictures and hands back the chosen file's path in the extra
// "selectItems" (ArrayList<String>). One picture is chosen; camera, video and mixed-type options are not kept.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();

    String title;
    boolean filterGif;
    ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
