/**
 * Stand-in for io.rong.imkit.MyPictureSelectorActivity, the IM kit's picture selector as the app used it (absent
 * from the repo, SDK not served): lists the device's pictures (MediaStore; else the files under DCIM and Pictures),
 * lets the user tick up to "imgMaxNumber" of them (one with "editheaad"), and on the send button (text "sendName")
 * returns RESULT_OK with Intent.EXTRA_RETURN_RESULT = the ticked pictures as file:// Uris.
 */
package io.rong.imkit;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyPictureSelectorActivity extends RongBaseNoActionbarActivity {
    private final List<String> paths = new ArrayList<>();
    private ListView list;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean single = intent.getBooleanExtra("editheaad", false);
        int max = intent.getIntExtra("imgMaxNumber", 9);
        maxCount = single ? 1 : max > 0 ? max : 9;
        String sendName = intent.getStringExtra("sendName");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("返回");
        bar.addView(back);
        Button send = new Button(this);
        send.setText(sendName != null ? sendName : "发送");
        bar.addView(send);
        root.addView(bar);

        loadPictures();
        list = new ListView(this);
        list.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (String path : paths) names.add(new File(path).getName());
        // Rows show only file names, whereas the kit's selector shows a grid of picture
        // thumbnails.
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getCheckedItemCount() > maxCount) {
                    list.setItemChecked(position, false);
                    Toast.makeText(MyPictureSelectorActivity.this, "你最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Uri> picked = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) picked.add(Uri.fromFile(new File(paths.get(i))));
                }
                if (picked.isEmpty()) return;
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, picked)
                        .putExtra("sendOrigin", false));
                finish();
            }
        });
    }

    private void loadPictures() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (RuntimeException ignored) {
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) paths.add(path);
            }
            cursor.close();
        }
        if (paths.isEmpty()) {
            addPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
            addPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        }
    }

    private void addPictures(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                addPictures(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                paths.add(file.getAbsolutePath());
            }
        }
    }
}
