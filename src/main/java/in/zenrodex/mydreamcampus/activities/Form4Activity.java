/*
 * Presents a five-row education history form. Each row pairs a qualification spinner and a status
 * spinner with text inputs for institution, course, year, percentage and CGPA. onCreate builds
 * each spinner's fixed option list and wires a listener that records the chosen option into a
 * matching string field as position, an asterisk and the label. It then applies one shared asset
 * font to every label, input and button. The activity handles its own clicks: close and previous
 * end it, and next opens Form5Activity on top of it with an intent that carries no extras.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own buttons and close icon, so onClick below dispatches by
 * comparing the clicked view against the stored fields.
 */
public class Form4Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static labels above each row. onCreate only looks them up and restyles them with the shared
     * font, and the digit in each name matches the row it labels.
     */
    TextView name_institution1_txt, name_institution2_txt, name_institution3_txt, name_institution4_txt, name_institution5_txt,
            u_c_s1_tittle, u_c_s2_tittle, u_c_s3_tittle, u_c_s4_tittle, u_c_s5_tittle,
            status1_tittle, status2_tittle, status3_tittle, status4_tittle, status5_tittle;

    /**
     * Loaded once from the bundled font asset in onCreate and reused by every setTypeface call
     * that follows, so it must be assigned before the first of them.
     */
    Typeface typeface;
    TextView toolbar_title;

    /**
     * The u_c_s spinners list qualification levels and the status spinners list progress states.
     * Both kinds reserve index 0 for a placeholder entry that the listeners ignore.
     */
    Spinner u_c_s1_spinner, u_c_s2_spinner, u_c_s3_spinner, u_c_s4_spinner, u_c_s5_spinner,
            status1_spinner, status2_spinner, status3_spinner, status4_spinner, status5_spinner;

    /**
     * Selections recorded by the spinner listeners as position, an asterisk and the label, for
     * example "3*Bachelor of Degree". Each stays null until its spinner lands on a non-placeholder
     * entry. Choosing the placeholder afterwards leaves the last value in place.
     */
    String u_c_s1_string, u_c_s2_string, u_c_s3_string, u_c_s4_string, u_c_s5_string,
            status1_string, status2_string, status3_string, status4_string, status5_string;

    /**
     * Wrappers around the edit texts of the same row and column, matched by the digit and field
     * name. In this class they only receive the shared font.
     */
    TextInputLayout institution_name1_til, course_name1_til, yop1_til, percentage1_til, cgpa1_til,
            institution_name2_til, course_name2_til, yop2_til, percentage2_til, cgpa2_til,
            institution_name3_til, course_name3_til, yop3_til, percentage3_til, cgpa3_til,
            institution_name4_til, course_name4_til, yop4_til, percentage4_til, cgpa4_til,
            institution_name5_til, course_name5_til, yop5_til, percentage5_til, cgpa5_til;

    /**
     * Per-row inputs for institution, course, year, percentage and CGPA. onCreate looks them up
     * and sets their font, and their contents stay in the views themselves.
     */
    EditText institution_name1_edt, course_name1_edt, yop1_edt, percentage1_edt, cgpa1_edt,
            institution_name2_edt, course_name2_edt, yop2_edt, percentage2_edt, cgpa2_edt,
            institution_name3_edt, course_name3_edt, yop3_edt, percentage3_edt, cgpa3_edt,
            institution_name4_edt, course_name4_edt, yop4_edt, percentage4_edt, cgpa4_edt,
            institution_name5_edt, course_name5_edt, yop5_edt, percentage5_edt, cgpa5_edt;

    /**
     * All seven buttons route to onClick. The add buttons carry a row number in their names, while
     * previous and next move between form steps.
     */
    Button add1_btn, add2_btn, add3_btn, add4_btn, add5_btn,
            previous_btn, next_btn;

    /**
     * Built in onCreate with a waiting message and a style argument.
     */
    ProgressDialog progressDialog;

    private boolean checkInternet;

    /**
     * Close icon. Clicking it finishes the activity exactly as the previous button does.
     */
    ImageView close;

    /**
     * Builds the whole form in one pass: spinners and their listeners first, then fonts on every
     * view, then click listeners on the buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below. Otherwise the lookups
        // return null and the first setAdapter or setTypeface call throws.
        setContentView(R.layout.activity_form4);

        // Logs the fully qualified class name under a fixed tag, which shows in logcat which form
        // step is on screen.
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        // createFromAsset throws if the font file is missing from assets, so a renamed or deleted
        // font stops onCreate at this line.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        // PROGRESS BAR
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        // Registering the activity itself means this view is recognised in onClick by reference
        // equality with the close field.
        close.setOnClickListener(this);

        u_c_s1_spinner = findViewById(R.id.u_c_s1_spinner);
        // The order of entries fixes the numeric prefix stored in u_c_s1_string. SSC is 1,
        // Intermediate 2, Bachelor of Degree 3, and so on up to Post graduate diploma at 7.
        // Reordering or inserting entries changes every recorded code after the change.
        List<String> u_c_s1_spinnerList = new ArrayList<>();
        // Placeholder at index 0. The spinner shows it at first layout, so the row starts with
        // nothing chosen.
        u_c_s1_spinnerList.add("--Select--");
        u_c_s1_spinnerList.add("SSC");
        u_c_s1_spinnerList.add("Intermediate");
        u_c_s1_spinnerList.add("Bachelor of Degree");
        u_c_s1_spinnerList.add("Masters");
        u_c_s1_spinnerList.add("PhD");
        u_c_s1_spinnerList.add("Diploma");
        u_c_s1_spinnerList.add("Post graduate diploma");
        // simple_spinner_item renders the collapsed selection, and the dropdown resource set on
        // the next line renders the open list. Both are stock framework layouts.
        ArrayAdapter<String> u_c_s1_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, u_c_s1_spinnerList);
        u_c_s1_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter supplies the eight strings above. Position numbers in the listener index
        // into this same list through parent.getItemAtPosition.
        u_c_s1_spinner.setAdapter(u_c_s1_spinnerAdapter1);
        u_c_s1_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the placeholder, including the callback a spinner fires for its initial
                // position once it is laid out. Without this check the field would become
                // "0*--Select--".
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    // Builds the code from the index and label. Picking Masters gives position 4,
                    // so the field becomes "4*Masters". A later pick overwrites it.
                    u_c_s1_string = position + "*" + item;
                    // Only this first qualification spinner logs its selection. The other nine
                    // listeners just store the value.
                    Log.d("SELECTEDDATA", u_c_s1_string);
                }
            }

            // No reaction when the selection disappears, so the last recorded value is kept.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Rows 2 to 5 repeat the row 1 setup, each with its own list, adapter and field. A change
        // to the option list must be copied into every row to keep the codes consistent across
        // rows.
        u_c_s2_spinner = findViewById(R.id.u_c_s2_spinner);
        List<String> u_c_s2_spinnerList = new ArrayList<>();
        u_c_s2_spinnerList.add("--Select--");
        u_c_s2_spinnerList.add("SSC");
        u_c_s2_spinnerList.add("Intermediate");
        u_c_s2_spinnerList.add("Bachelor of Degree");
        u_c_s2_spinnerList.add("Masters");
        u_c_s2_spinnerList.add("PhD");
        u_c_s2_spinnerList.add("Diploma");
        u_c_s2_spinnerList.add("Post graduate diploma");
        ArrayAdapter<String> u_c_s2_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, u_c_s2_spinnerList);
        u_c_s2_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s2_spinner.setAdapter(u_c_s2_spinnerAdapter1);
        u_c_s2_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    // Same encoding as row 1 without the log line. For example, Intermediate
                    // stores "2*Intermediate" in u_c_s2_string.
                    u_c_s2_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Third row. It uses the same eight options and codes as row 1 and writes u_c_s3_string.
        u_c_s3_spinner = findViewById(R.id.u_c_s3_spinner);
        List<String> u_c_s3_spinnerList = new ArrayList<>();
        u_c_s3_spinnerList.add("--Select--");
        u_c_s3_spinnerList.add("SSC");
        u_c_s3_spinnerList.add("Intermediate");
        u_c_s3_spinnerList.add("Bachelor of Degree");
        u_c_s3_spinnerList.add("Masters");
        u_c_s3_spinnerList.add("PhD");
        u_c_s3_spinnerList.add("Diploma");
        u_c_s3_spinnerList.add("Post graduate diploma");
        ArrayAdapter<String> u_c_s3_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, u_c_s3_spinnerList);
        u_c_s3_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s3_spinner.setAdapter(u_c_s3_spinnerAdapter1);
        u_c_s3_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    u_c_s3_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fourth row. It uses the same options and codes and writes u_c_s4_string.
        u_c_s4_spinner = findViewById(R.id.u_c_s4_spinner);
        List<String> u_c_s4_spinnerList = new ArrayList<>();
        u_c_s4_spinnerList.add("--Select--");
        u_c_s4_spinnerList.add("SSC");
        u_c_s4_spinnerList.add("Intermediate");
        u_c_s4_spinnerList.add("Bachelor of Degree");
        u_c_s4_spinnerList.add("Masters");
        u_c_s4_spinnerList.add("PhD");
        u_c_s4_spinnerList.add("Diploma");
        u_c_s4_spinnerList.add("Post graduate diploma");
        ArrayAdapter<String> u_c_s4_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, u_c_s4_spinnerList);
        u_c_s4_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s4_spinner.setAdapter(u_c_s4_spinnerAdapter1);
        u_c_s4_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    u_c_s4_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fifth row. It uses the same options and codes and writes u_c_s5_string.
        u_c_s5_spinner = findViewById(R.id.u_c_s5_spinner);
        List<String> u_c_s5_spinnerList = new ArrayList<>();
        u_c_s5_spinnerList.add("--Select--");
        u_c_s5_spinnerList.add("SSC");
        u_c_s5_spinnerList.add("Intermediate");
        u_c_s5_spinnerList.add("Bachelor of Degree");
        u_c_s5_spinnerList.add("Masters");
        u_c_s5_spinnerList.add("PhD");
        u_c_s5_spinnerList.add("Diploma");
        u_c_s5_spinnerList.add("Post graduate diploma");
        ArrayAdapter<String> u_c_s5_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, u_c_s5_spinnerList);
        u_c_s5_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s5_spinner.setAdapter(u_c_s5_spinnerAdapter1);
        u_c_s5_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    u_c_s5_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Status spinners use a separate four-entry list. Their codes therefore range from 1 to 3:
        // In Progress is 1, Completed 2 and Failed 3.
        status1_spinner = findViewById(R.id.status1_spinner);
        List<String> status1_spinnerList = new ArrayList<>();
        status1_spinnerList.add("--Select--");
        status1_spinnerList.add("In Progress");
        status1_spinnerList.add("Completed");
        status1_spinnerList.add("Failed");
        ArrayAdapter<String> status1_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, status1_spinnerList);
        status1_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status1_spinner.setAdapter(status1_spinnerAdapter1);
        status1_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same placeholder guard as the qualification spinners, so status1_string stays
                // null until a real state is chosen.
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    // Picking Failed stores "3*Failed" here, and picking Completed stores
                    // "2*Completed".
                    status1_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Rows 2 to 5 of the status spinners follow the same pattern, each writing only its own
        // numbered status field.
        status2_spinner = findViewById(R.id.status2_spinner);
        List<String> status2_spinnerList = new ArrayList<>();
        status2_spinnerList.add("--Select--");
        status2_spinnerList.add("In Progress");
        status2_spinnerList.add("Completed");
        status2_spinnerList.add("Failed");
        ArrayAdapter<String> status2_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, status2_spinnerList);
        status2_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status2_spinner.setAdapter(status2_spinnerAdapter1);
        status2_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status2_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        status3_spinner = findViewById(R.id.status3_spinner);
        List<String> status3_spinnerList = new ArrayList<>();
        status3_spinnerList.add("--Select--");
        status3_spinnerList.add("In Progress");
        status3_spinnerList.add("Completed");
        status3_spinnerList.add("Failed");
        ArrayAdapter<String> status3_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, status3_spinnerList);
        status3_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status3_spinner.setAdapter(status3_spinnerAdapter1);
        status3_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status3_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        status4_spinner = findViewById(R.id.status4_spinner);
        List<String> status4_spinnerList = new ArrayList<>();
        status4_spinnerList.add("--Select--");
        status4_spinnerList.add("In Progress");
        status4_spinnerList.add("Completed");
        status4_spinnerList.add("Failed");
        ArrayAdapter<String> status4_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, status4_spinnerList);
        status4_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status4_spinner.setAdapter(status4_spinnerAdapter1);
        status4_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status4_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        status5_spinner = findViewById(R.id.status5_spinner);
        List<String> status5_spinnerList = new ArrayList<>();
        status5_spinnerList.add("--Select--");
        status5_spinnerList.add("In Progress");
        status5_spinnerList.add("Completed");
        status5_spinnerList.add("Failed");
        ArrayAdapter<String> status5_spinnerAdapter1 = new ArrayAdapter<String>(Form4Activity.this,
                android.R.layout.simple_spinner_item, status5_spinnerList);
        status5_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status5_spinner.setAdapter(status5_spinnerAdapter1);
        status5_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status5_string = position + "*" + item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // From here on, views are only looked up and given the shared font. The order of these
        // lookups does not matter as long as they follow setContentView and the typeface
        // assignment.
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);

        // Row labels: an institution heading, a qualification title and a status title for each of
        // the five rows.
        name_institution1_txt = findViewById(R.id.name_institution1_txt);
        name_institution1_txt.setTypeface(typeface);

        u_c_s1_tittle = findViewById(R.id.u_c_s1_tittle);
        u_c_s1_tittle.setTypeface(typeface);

        status1_tittle = findViewById(R.id.status1_tittle);
        status1_tittle.setTypeface(typeface);

        name_institution2_txt = findViewById(R.id.name_institution2_txt);
        name_institution2_txt.setTypeface(typeface);

        u_c_s2_tittle = findViewById(R.id.u_c_s2_tittle);
        u_c_s2_tittle.setTypeface(typeface);

        status2_tittle = findViewById(R.id.status2_tittle);
        status2_tittle.setTypeface(typeface);

        name_institution3_txt = findViewById(R.id.name_institution3_txt);
        name_institution3_txt.setTypeface(typeface);

        u_c_s3_tittle = findViewById(R.id.u_c_s3_tittle);
        u_c_s3_tittle.setTypeface(typeface);

        status3_tittle = findViewById(R.id.status3_tittle);
        status3_tittle.setTypeface(typeface);

        name_institution4_txt = findViewById(R.id.name_institution4_txt);
        name_institution4_txt.setTypeface(typeface);

        u_c_s4_tittle = findViewById(R.id.u_c_s4_tittle);
        u_c_s4_tittle.setTypeface(typeface);

        status4_tittle = findViewById(R.id.status4_tittle);
        status4_tittle.setTypeface(typeface);

        name_institution5_txt = findViewById(R.id.name_institution5_txt);
        name_institution5_txt.setTypeface(typeface);

        u_c_s5_tittle = findViewById(R.id.u_c_s5_tittle);
        u_c_s5_tittle.setTypeface(typeface);

        status5_tittle = findViewById(R.id.status5_tittle);
        status5_tittle.setTypeface(typeface);

        // On a TextInputLayout, setTypeface styles the floating hint and its helper views such as
        // error text. The wrapped edit texts get the font separately below for the text the user
        // types.
        institution_name1_til = findViewById(R.id.institution_name1_til);
        institution_name1_til.setTypeface(typeface);

        course_name1_til = findViewById(R.id.course_name1_til);
        course_name1_til.setTypeface(typeface);

        yop1_til = findViewById(R.id.yop1_til);
        yop1_til.setTypeface(typeface);

        percentage1_til = findViewById(R.id.percentage1_til);
        percentage1_til.setTypeface(typeface);

        cgpa1_til = findViewById(R.id.cgpa1_til);
        cgpa1_til.setTypeface(typeface);

        institution_name2_til = findViewById(R.id.institution_name2_til);
        institution_name2_til.setTypeface(typeface);

        course_name2_til = findViewById(R.id.course_name2_til);
        course_name2_til.setTypeface(typeface);

        yop2_til = findViewById(R.id.yop2_til);
        yop2_til.setTypeface(typeface);

        percentage2_til = findViewById(R.id.percentage2_til);
        percentage2_til.setTypeface(typeface);

        cgpa2_til = findViewById(R.id.cgpa2_til);
        cgpa2_til.setTypeface(typeface);

        institution_name3_til = findViewById(R.id.institution_name3_til);
        institution_name3_til.setTypeface(typeface);

        course_name3_til = findViewById(R.id.course_name3_til);
        course_name3_til.setTypeface(typeface);

        yop3_til = findViewById(R.id.yop3_til);
        yop3_til.setTypeface(typeface);

        percentage3_til = findViewById(R.id.percentage3_til);
        percentage3_til.setTypeface(typeface);

        cgpa3_til = findViewById(R.id.cgpa3_til);
        cgpa3_til.setTypeface(typeface);

        institution_name4_til = findViewById(R.id.institution_name4_til);
        institution_name4_til.setTypeface(typeface);

        course_name4_til = findViewById(R.id.course_name4_til);
        course_name4_til.setTypeface(typeface);

        yop4_til = findViewById(R.id.yop4_til);
        yop4_til.setTypeface(typeface);

        percentage4_til = findViewById(R.id.percentage4_til);
        percentage4_til.setTypeface(typeface);

        cgpa4_til = findViewById(R.id.cgpa4_til);
        cgpa4_til.setTypeface(typeface);

        institution_name5_til = findViewById(R.id.institution_name5_til);
        institution_name5_til.setTypeface(typeface);

        course_name5_til = findViewById(R.id.course_name5_til);
        course_name5_til.setTypeface(typeface);

        yop5_til = findViewById(R.id.yop5_til);
        yop5_til.setTypeface(typeface);

        percentage5_til = findViewById(R.id.percentage5_til);
        percentage5_til.setTypeface(typeface);

        cgpa5_til = findViewById(R.id.cgpa5_til);
        cgpa5_til.setTypeface(typeface);

        // Edit texts take the font for typed input. Their lookups use the same row and column
        // naming as the wrappers above.
        institution_name1_edt = findViewById(R.id.institution_name1_edt);
        institution_name1_edt.setTypeface(typeface);

        course_name1_edt = findViewById(R.id.course_name1_edt);
        course_name1_edt.setTypeface(typeface);

        yop1_edt = findViewById(R.id.yop1_edt);
        yop1_edt.setTypeface(typeface);

        percentage1_edt = findViewById(R.id.percentage1_edt);
        percentage1_edt.setTypeface(typeface);

        cgpa1_edt = findViewById(R.id.cgpa1_edt);
        cgpa1_edt.setTypeface(typeface);

        institution_name2_edt = findViewById(R.id.institution_name2_edt);
        institution_name2_edt.setTypeface(typeface);

        course_name2_edt = findViewById(R.id.course_name2_edt);
        course_name2_edt.setTypeface(typeface);

        yop2_edt = findViewById(R.id.yop2_edt);
        yop2_edt.setTypeface(typeface);

        percentage2_edt = findViewById(R.id.percentage2_edt);
        percentage2_edt.setTypeface(typeface);

        cgpa2_edt = findViewById(R.id.cgpa2_edt);
        cgpa2_edt.setTypeface(typeface);

        institution_name3_edt = findViewById(R.id.institution_name3_edt);
        institution_name3_edt.setTypeface(typeface);

        course_name3_edt = findViewById(R.id.course_name3_edt);
        course_name3_edt.setTypeface(typeface);

        yop3_edt = findViewById(R.id.yop3_edt);
        yop3_edt.setTypeface(typeface);

        percentage3_edt = findViewById(R.id.percentage3_edt);
        percentage3_edt.setTypeface(typeface);

        cgpa3_edt = findViewById(R.id.cgpa3_edt);
        cgpa3_edt.setTypeface(typeface);

        institution_name4_edt = findViewById(R.id.institution_name4_edt);
        institution_name4_edt.setTypeface(typeface);

        course_name4_edt = findViewById(R.id.course_name4_edt);
        course_name4_edt.setTypeface(typeface);

        yop4_edt = findViewById(R.id.yop4_edt);
        yop4_edt.setTypeface(typeface);

        percentage4_edt = findViewById(R.id.percentage4_edt);
        percentage4_edt.setTypeface(typeface);

        cgpa4_edt = findViewById(R.id.cgpa4_edt);
        cgpa4_edt.setTypeface(typeface);

        institution_name5_edt = findViewById(R.id.institution_name5_edt);
        institution_name5_edt.setTypeface(typeface);

        course_name5_edt = findViewById(R.id.course_name5_edt);
        course_name5_edt.setTypeface(typeface);

        yop5_edt = findViewById(R.id.yop5_edt);
        yop5_edt.setTypeface(typeface);

        percentage5_edt = findViewById(R.id.percentage5_edt);
        percentage5_edt.setTypeface(typeface);

        cgpa5_edt = findViewById(R.id.cgpa5_edt);
        cgpa5_edt.setTypeface(typeface);

        add1_btn = findViewById(R.id.add1_btn);
        add1_btn.setTypeface(typeface);
        // Each of the five add buttons shares this activity as listener. onClick has branches only
        // for close, previous and next.
        add1_btn.setOnClickListener(this);

        add2_btn = findViewById(R.id.add2_btn);
        add2_btn.setTypeface(typeface);
        add2_btn.setOnClickListener(this);

        add3_btn = findViewById(R.id.add3_btn);
        add3_btn.setTypeface(typeface);
        add3_btn.setOnClickListener(this);

        add4_btn = findViewById(R.id.add4_btn);
        add4_btn.setTypeface(typeface);
        add4_btn.setOnClickListener(this);

        add5_btn = findViewById(R.id.add5_btn);
        add5_btn.setTypeface(typeface);
        add5_btn.setOnClickListener(this);

        // previous_btn finishes this activity, returning to whichever screen started it.
        previous_btn = findViewById(R.id.previous_btn);
        previous_btn.setTypeface(typeface);
        previous_btn.setOnClickListener(this);

        // next_btn advances to the following form step.
        next_btn = findViewById(R.id.next_btn);
        next_btn.setTypeface(typeface);
        next_btn.setOnClickListener(this);
    }

    /**
     * Receives every view registered with setOnClickListener(this) in onCreate.
     */
    @Override
    public void onClick(View v) {
        // Reference comparison works because each field holds the exact view instance found in
        // onCreate. The checks are separate ifs, but a view equals at most one field, so at most
        // one branch runs.
        if (v == close) {
            // Ending the activity drops its fields and views, including any recorded selections.
            finish();
        }

        if (v == previous_btn) {
            finish();
        }

        if (v == next_btn) {
            // The intent carries no extras, so Form5Activity receives nothing from this step's
            // fields or inputs.
            Intent intent = new Intent(Form4Activity.this, Form5Activity.class);
            // This activity is not finished here. It stays on the back stack beneath the next
            // screen, and going back from there returns to this form.
            startActivity(intent);
        }
    }
}
