/*
 * Keeps a list of name and number entries: the save button stores both text fields through
 * DataSource, and a long press deletes by the pressed row's number. Each change is followed by
 * showList. The data source is opened in onCreate before the first showList and closed in
 * onDestroy, and both handlers depend on it being open.
 */
package com.alnelio.v;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

public class MainActivity extends Activity {
    private DataSource dataSource;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dataSource = new DataSource(this);
        dataSource.open();
        final EditText name = findViewById(R.id.name);
        final EditText number = findViewById(R.id.number);
        list = findViewById(R.id.list);
        showList();

        findViewById(R.id.save).setOnClickListener(v -> {
            dataSource.saveResult(name.getText().toString(), number.getText().toString());
            showList();
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            dataSource.deleteNumber(((Data) parent.getItemAtPosition(position)).number);
            showList();
            return true;
        });
    }

    private void showList() {
        // A new adapter is built from a fresh getAllData result on every call, so the list shows
        // what the data source returns after each change.
        list.setAdapter(new DataArryAdpter(this, R.layout.menu_list_item, R.id.name_u, dataSource.getAllData()));
    }

    @Override
    protected void onDestroy() {
        dataSource.close();
        super.onDestroy();
    }
}
