// Stand-in for ImagePicker (com.lcw.library.imagepicker), not served by any registry: how the picker loads its pictures.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
