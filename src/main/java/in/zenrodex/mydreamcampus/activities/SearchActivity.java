/*
 * Opens the screen for a chosen search suggestion: the autocomplete adapter supplies the
 * suggestions, and the item click builds an Intent from the chosen model's ids.
 */
package in.zenrodex.mydreamcampus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUniversitesCollegesActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterUCListofCourseActivity;
import in.zenrodex.mydreamcampus.adapters.AfterRegAutoCompleteHomeAdapter;
import in.zenrodex.mydreamcampus.models.AfterRegAutoCompleteHomeModel;

/**
 * The search screen of the paid home. Suggestions for the typed key come from
 * AUTO_COMPLETE_SEARCH, as in the home's search box; a university or college opens its courses,
 * a country (both ids "0") its universities and colleges, as a preferred country does.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AutoCompleteTextView search = findViewById(R.id.autoComplete);
        // Declared final because the click listener reads the chosen item back from this same
        // adapter.
        final AfterRegAutoCompleteHomeAdapter adapter = new AfterRegAutoCompleteHomeAdapter(this, android.R.layout.simple_dropdown_item_1line);
        search.setAdapter(adapter);
        search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current suggestions, the ones shown in the
                // dropdown.
                AfterRegAutoCompleteHomeModel item = adapter.getItem(position);
                Intent intent;
                // Example: a row with university_id "0" and college_id "0" is a country, and its
                // name goes to AfterRegUniversitesCollegesActivity as search_key. A row with
                // university_id "7" and college_id "0" opens the course list instead.
                if (item.getUniversity_id().equals("0") && item.getCollege_id().equals("0")) {
                    intent = new Intent(SearchActivity.this, AfterRegUniversitesCollegesActivity.class);
                    intent.putExtra("search_key", item.getName());
                } else {
                    intent = new Intent(SearchActivity.this, AfterUCListofCourseActivity.class);
                    // The course list gets all three ids and the logo URL; whichever of university
                    // or college is "0" is passed as it is.
                    intent.putExtra("country_id", item.getCountry_id());
                    intent.putExtra("university_id", item.getUniversity_id());
                    intent.putExtra("college_id", item.getCollege_id());
                    intent.putExtra("university_log_url", item.getLogo());
                }
                startActivity(intent);
            }
        });
    }
}
