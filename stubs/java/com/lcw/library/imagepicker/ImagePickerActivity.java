// Stand-in for ImagePicker (com.lcw.library.imagepicker), not served by any registry: lists the pictures in the
// shared Pictures and DCIM folders (with the caller's ImageLoader) and returns the tapped one's path in "selectItems".
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        ArrayList<String> paths = new ArrayList<>();
        // Only files directly inside these two folders are listed, not their subfolders; the
        // library instead gathers images from MediaStore across the device.
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || (name.endsWith(".gif") && !picker.filterGif)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(picker.title);
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                ImageView image = new ImageView(getContext());
                row.addView(image, new LinearLayout.LayoutParams(160, 160));
                TextView name = new TextView(getContext());
                name.setText(new File(getItem(position)).getName());
                row.addView(name);
                if (picker.imageLoader != null) picker.imageLoader.loadImage(image, getItem(position));
                return row;
            }
        });
        // One tap returns that single path and closes the screen, whereas the library lets the
        // user pick up to its set maximum and then confirm.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> selected = new ArrayList<>();
            selected.add(paths.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
            finish();
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
