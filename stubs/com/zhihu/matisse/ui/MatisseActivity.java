// Stand-in for Matisse's picker screen: lists the image files of the Pictures folders (shared and
// the app's own); once maxSelectable files are checked it answers RESULT_OK with their paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends Activity {

    public static final String EXTRA_EXTENSIONS = "matisse_extensions";
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> extensions = getIntent().getStringArrayListExtra(EXTRA_EXTENSIONS);
        int maxSelectable = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        final List<String> paths = new ArrayList<>();
        File[] folders = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)};
        for (File folder : folders) {
            File[] files = folder == null ? null : folder.listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName();
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (file.isFile() && extensions != null && extensions.contains(extension)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            SparseBooleanArray checked = list.getCheckedItemPositions();
            ArrayList<String> picked = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                if (checked.get(i)) picked.add(paths.get(i));
            }
            // Matisse's picker instead sends any count from one up to maxSelectable when its apply
            // button is pressed.
            if (picked.size() >= maxSelectable) {
                // Only the paths extra is set in this stub; Matisse also returns the picked items'
                // content Uris.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
                finish();
            }
        });
        setContentView(list);
    }
}
