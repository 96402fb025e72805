/*
 * Opens the nationality picker dialog of Form1Activity for a student from newStudent(false) and
 * checks its SearchView filter. There are 12 entries at first. "LAND" narrows them to three in
 * list order, and an empty query brings back all 12 with United Kingdom first again.
 */
package in.zenrodex.mydreamcampus.filters;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.Form1Activity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerFilterTest {

    /**
     * Reads only the rows the RecyclerView has laid out as children, not the adapter's data, so it
     * checks what is on screen.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.nationality_name_txt)).getText().toString());
        }
        return names;
    }

    @Test
    public void typingNarrowsTheNationalityPickerAndClearingRestoresIt() {
        Backend.logIn(Backend.newStudent(false));
        Form1Activity form = Robolectric.buildActivity(Form1Activity.class).setup().get();
        form.findViewById(R.id.nationality_txt).performClick();
        // The wait requires the picker's search view, not just any dialog, so an earlier dialog
        // does not end it.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.nationality_search) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.nationality_recyclerview);
        SearchView search = (SearchView) picker.findViewById(R.id.nationality_search);
        assertEquals(12, list.getAdapter().getItemCount());

        search.setQuery("LAND", false);
        // "LAND" finds Ireland, New Zealand and Netherlands, so matching ignores case. Waiting on
        // the child count lets filtering and relayout finish before reading.
        Wait.until(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("Ireland", "New Zealand", "Netherlands"), rows(list));

        search.setQuery("", false);
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("United Kingdom", rows(list).get(0));
    }
}
