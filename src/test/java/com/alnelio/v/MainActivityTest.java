/*
 * Robolectric tests that drive MainActivity through its real views. save fills both text fields
 * and clicks the save button. rows lays out the list and turns its visible items into a "name
 * number;" string that the tests compare with the expected entries.
 */
package com.alnelio.v;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test instance builds and fully starts its own activity. The activity and list fields
     * belong to that first instance only.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final ListView list = activity.findViewById(R.id.list);

    private void save(String name, String number) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.number)).setText(number);
        activity.findViewById(R.id.save).performClick();
    }

    private static String rows(ListView list) {
        // Turns the adapter's items into child views; without this, getChildCount and getChildAt
        // would find no rows.
        shadowOf(list).populateItems();
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += ((TextView) list.getChildAt(i).findViewById(R.id.name_u)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.number_u)).getText() + ";";
        }
        return rows;
    }

    @Test
    public void savedEntriesAreListedAndKeptAcrossRestarts() {
        save("Ann", "111");
        save("Bob", "222");
        assertEquals("Ann 111;Bob 222;", rows(list));

        // The second check reads a new activity built after the first was destroyed, so the two
        // entries must come back from storage, not from memory.
        controller.pause().stop().destroy();
        assertEquals("Ann 111;Bob 222;", rows(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list)));
    }

    @Test
    public void longPressDeletesTheRowsNumber() {
        save("Ann", "111");
        save("Bob", "222");
        // Called only for its side effect, so that getChildAt(0) below returns Ann's row view
        // instead of null.
        rows(list);
        // Calls the listener directly rather than simulating a touch. Position 0 is Ann's row, so
        // only Bob's should remain.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertEquals("Bob 222;", rows(list));
    }
}
