/*
 * Checks the home search adapter's suggestions. With a paid student logged in, typing "new ZEA"
 * into a plain AutoCompleteTextView must give exactly one suggestion, New Zealand, so the match
 * ignores case. The item's toString is also its name, which is what the dropdown shows.
 */
package in.zenrodex.mydreamcampus.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AfterRegAutoCompleteHomeAdapterTest {

    @Test
    public void suggestsTheNamesThatMatchTheTypedText() {
        Backend.logIn(Backend.newStudent(true));
        // A bare Activity hosts the search box, so the test needs no home screen around it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // As AfterRegHomeFragment builds its search box.
        final AfterRegAutoCompleteHomeAdapter adapter = new AfterRegAutoCompleteHomeAdapter(home, android.R.layout.simple_dropdown_item_1line);
        AutoCompleteTextView search = new AutoCompleteTextView(home);
        search.setAdapter(adapter);

        search.setText("new ZEA");
        Wait.until(() -> adapter.getCount() > 0);
        assertEquals(1, adapter.getCount());
        assertEquals("New Zealand", adapter.getItem(0).getName());
        assertEquals("New Zealand", adapter.getItem(0).toString());
    }
}
