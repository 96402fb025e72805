/*
 * Shows one step of a multi-screen form in which the user enters up to five rows of education
 * details. Each row has text inputs for institution, course, year, percentage, grade and CGPA,
 * plus a qualification spinner and a status spinner. onCreate inflates the layout and loads a
 * single custom font, which it applies to every label, input and button. It also wires each
 * spinner to its own listener, which records the chosen entry in a matching String field. onClick,
 * shared by the close icon and the buttons, either finishes this screen or opens Form6Activity on
 * top of it.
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
 * Implementing View.OnClickListener lets this one instance serve as the click listener for the
 * close icon and every button. onClick then tells the views apart by comparing references with the
 * fields below.
 */
public class Form5Activity extends AppCompatActivity implements View.OnClickListener {
    private boolean checkInternet;
    ProgressDialog progressDialog;
    ImageView close;
    /**
     * Static labels for the toolbar, each row's institution heading and each row's spinner titles.
     * This class changes only their font, never their text.
     */
    TextView toolbar_title, name_institution1_txt, name_institution2_txt, name_institution3_txt, name_institution4_txt,
            name_institution5_txt, u_c_s1_tittle, u_c_s2_tittle, u_c_s3_tittle, u_c_s4_tittle, u_c_s5_tittle,
            status1_tittle, status2_tittle, status3_tittle, status4_tittle, status5_tittle;
    /**
     * Wrappers around the EditTexts, six per row for rows 1 to 5. They draw the floating hint
     * above each input, so they need the custom font set separately from the EditText they wrap.
     */
    TextInputLayout institution_name1_til, course_name1_til, yop1_til, percentage1_til, grade1_til, cgpa1_til,
            institution_name2_til, course_name2_til, yop2_til, percentage2_til, grade2_til, cgpa2_til,
            institution_name3_til, course_name3_til, yop3_til, percentage3_til, grade3_til, cgpa3_til,
            institution_name4_til, course_name4_til, yop4_til, percentage4_til, grade4_til, cgpa4_til,
            institution_name5_til, course_name5_til, yop5_til, percentage5_til, grade5_til, cgpa5_til;
    /**
     * Text inputs matching the wrappers above, row by row. This class only sets their typeface, so
     * whatever the user types stays held by the views themselves.
     */
    EditText institution_name1_edt, course_name1_edt, yop1_edt, percentage1_edt, grade1_edt, cgpa1_edt,
            institution_name2_edt, course_name2_edt, yop2_edt, percentage2_edt, grade2_edt, cgpa2_edt,
            institution_name3_edt, course_name3_edt, yop3_edt, percentage3_edt, grade3_edt, cgpa3_edt,
            institution_name4_edt, course_name4_edt, yop4_edt, percentage4_edt, grade4_edt, cgpa4_edt,
            institution_name5_edt, course_name5_edt, yop5_edt, percentage5_edt, grade5_edt, cgpa5_edt;
    /**
     * One add button per row, plus previous_btn and next_btn, which onClick uses to leave this
     * screen backward or forward.
     */
    Button add1_btn, add2_btn, add3_btn, add4_btn, add5_btn, previous_btn, next_btn;
    /**
     * Each row has one qualification-level spinner (u_c_s) and one progress spinner (status). Each
     * spinner gets its own adapter and its own listener in onCreate.
     */
    Spinner u_c_s1_spinner, u_c_s2_spinner, u_c_s3_spinner, u_c_s4_spinner, u_c_s5_spinner, status1_spinner,
            status2_spinner, status3_spinner, status4_spinner, status5_spinner;
    /**
     * A single Typeface object shared by every styled view. It is loaded once per onCreate, before
     * any view uses it.
     */
    Typeface typeface;
    /**
     * Each field holds the latest real choice of its spinner as "index*label", for example
     * "4*Masters" or "2*Completed". A field stays null until the user picks an entry other than
     * the placeholder at index 0.
     */
    String u_c_s1_string, u_c_s2_string, u_c_s3_string, u_c_s4_string, u_c_s5_string, status1_string, status2_string,
            status3_string, status4_string, status5_string;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById call below. Without it the lookups
        // return null, and the first setTypeface or setOnClickListener call throws a
        // NullPointerException.
        setContentView(R.layout.activity_form5);
        // Logs the fully qualified name, "in.zenrodex.mydreamcampus.activities.Form5Activity",
        // under the tag CURRENTCLASSNAME. This happens every time the screen is created, including
        // re-creation after a configuration change.
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        // Reads leelawad.ttf from the app's assets folder. If the file is missing,
        // Typeface.createFromAsset throws a RuntimeException and the screen fails to open. The
        // load happens here because every later setTypeface call reads this field.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        /* *************** Image View ******************** */
        close = findViewById(R.id.close);
        // Routes taps on the close icon to onClick below, where the close branch finishes the
        // activity.
        close.setOnClickListener(this);

        /* *************** Spinner View ******************** */
        /* *************** u_c_s1_spinner View ********************/
        u_c_s1_spinner = findViewById(R.id.u_c_s1_spinner);
        // A fresh list per spinner, so no two adapters share a backing list. Index 0 is the
        // "--Select--" placeholder, and the seven real qualifications sit at indices 1 to 7.
        List<String> u_c_s1_spinnerList = new ArrayList<String>();
        u_c_s1_spinnerList.add("--Select--");
        u_c_s1_spinnerList.add("SSC");
        u_c_s1_spinnerList.add("Intermediate");
        u_c_s1_spinnerList.add("Bachelor of Degree");
        u_c_s1_spinnerList.add("Masters");
        u_c_s1_spinnerList.add("PhD");
        u_c_s1_spinnerList.add("Diploma");
        u_c_s1_spinnerList.add("Post graduate diploma");
        // simple_spinner_item renders the collapsed spinner showing the current choice. The
        // dropdown resource set on the next line renders the rows of the open list.
        ArrayAdapter<String> u_c_s1_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, u_c_s1_spinnerList);
        u_c_s1_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s1_spinner.setAdapter(u_c_s1_spinnerAdapter1);
        // The listener joins the selected position and its label with '*'. Choosing "Bachelor of
        // Degree" at index 3, for example, stores "3*Bachelor of Degree" in u_c_s1_string.
        u_c_s1_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner reports its starting selection, the placeholder at index 0, once after
                // the adapter is attached. This guard keeps that report from writing
                // "0*--Select--". It also means that picking the placeholder again later leaves
                // the previous choice stored.
                if (position != 0) {
                    // getItemAtPosition returns the String from u_c_s1_spinnerList, so toString
                    // yields the visible label unchanged.
                    String item = parent.getItemAtPosition(position).toString();
                    u_c_s1_string = position + "*" + item;
                    // Only this first qualification spinner logs its stored value, under the
                    // SELECTEDDATA tag. The other nine listeners store silently.
                    Log.d("SELECTEDDATA", u_c_s1_string);
                }
            }

            // Nothing is cleared here, so u_c_s1_string keeps whatever it last held.
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** u_c_s2_spinner View ********************/
        u_c_s2_spinner = findViewById(R.id.u_c_s2_spinner);
        // Same eight entries as row one, in the same order, so the index part of each stored value
        // means the same thing in every row.
        List<String> u_c_s2_spinnerList = new ArrayList<String>();
        u_c_s2_spinnerList.add("--Select--");
        u_c_s2_spinnerList.add("SSC");
        u_c_s2_spinnerList.add("Intermediate");
        u_c_s2_spinnerList.add("Bachelor of Degree");
        u_c_s2_spinnerList.add("Masters");
        u_c_s2_spinnerList.add("PhD");
        u_c_s2_spinnerList.add("Diploma");
        u_c_s2_spinnerList.add("Post graduate diploma");
        ArrayAdapter<String> u_c_s2_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, u_c_s2_spinnerList);
        u_c_s2_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s2_spinner.setAdapter(u_c_s2_spinnerAdapter1);
        // Same rule as row one: for example, picking "PhD" at index 5 stores "5*PhD" in
        // u_c_s2_string, and the placeholder is ignored.
        u_c_s2_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the placeholder at index 0, including the initial report made when the
                // adapter is attached.
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    u_c_s2_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** u_c_s3_spinner View ********************/
        u_c_s3_spinner = findViewById(R.id.u_c_s3_spinner);
        // Row three's qualification list, built separately from the others with the same eight
        // entries.
        List<String> u_c_s3_spinnerList = new ArrayList<String>();
        u_c_s3_spinnerList.add("--Select--");
        u_c_s3_spinnerList.add("SSC");
        u_c_s3_spinnerList.add("Intermediate");
        u_c_s3_spinnerList.add("Bachelor of Degree");
        u_c_s3_spinnerList.add("Masters");
        u_c_s3_spinnerList.add("PhD");
        u_c_s3_spinnerList.add("Diploma");
        u_c_s3_spinnerList.add("Post graduate diploma");
        ArrayAdapter<String> u_c_s3_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, u_c_s3_spinnerList);
        u_c_s3_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s3_spinner.setAdapter(u_c_s3_spinnerAdapter1);
        // Writes u_c_s3_string. Selecting "Diploma" at index 6, for example, gives "6*Diploma".
        u_c_s3_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    u_c_s3_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** u_c_s4_spinner View ********************/
        u_c_s4_spinner = findViewById(R.id.u_c_s4_spinner);
        // Row four's qualification list, again a separate list holding the same eight entries.
        List<String> u_c_s4_spinnerList = new ArrayList<String>();
        u_c_s4_spinnerList.add("--Select--");
        u_c_s4_spinnerList.add("SSC");
        u_c_s4_spinnerList.add("Intermediate");
        u_c_s4_spinnerList.add("Bachelor of Degree");
        u_c_s4_spinnerList.add("Masters");
        u_c_s4_spinnerList.add("PhD");
        u_c_s4_spinnerList.add("Diploma");
        u_c_s4_spinnerList.add("Post graduate diploma");
        ArrayAdapter<String> u_c_s4_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, u_c_s4_spinnerList);
        u_c_s4_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s4_spinner.setAdapter(u_c_s4_spinnerAdapter1);
        // Writes u_c_s4_string. Selecting "Intermediate" at index 2, for example, gives
        // "2*Intermediate".
        u_c_s4_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    u_c_s4_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** u_c_s5_spinner View ********************/
        u_c_s5_spinner = findViewById(R.id.u_c_s5_spinner);
        // Row five's qualification list, the last of the five identical lists.
        List<String> u_c_s5_spinnerList = new ArrayList<String>();
        u_c_s5_spinnerList.add("--Select--");
        u_c_s5_spinnerList.add("SSC");
        u_c_s5_spinnerList.add("Intermediate");
        u_c_s5_spinnerList.add("Bachelor of Degree");
        u_c_s5_spinnerList.add("Masters");
        u_c_s5_spinnerList.add("PhD");
        u_c_s5_spinnerList.add("Diploma");
        u_c_s5_spinnerList.add("Post graduate diploma");
        ArrayAdapter<String> u_c_s5_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, u_c_s5_spinnerList);
        u_c_s5_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        u_c_s5_spinner.setAdapter(u_c_s5_spinnerAdapter1);
        u_c_s5_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    u_c_s5_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** status1_spinner View ********************/
        status1_spinner = findViewById(R.id.status1_spinner);
        // Status lists hold the placeholder plus three states, so real choices run from index 1 to
        // 3.
        List<String> status1_spinnerList = new ArrayList<String>();
        status1_spinnerList.add("--Select--");
        status1_spinnerList.add("In Progress");
        status1_spinnerList.add("Completed");
        status1_spinnerList.add("Failed");
        ArrayAdapter<String> status1_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, status1_spinnerList);
        status1_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status1_spinner.setAdapter(status1_spinnerAdapter1);
        // Writes status1_string. Selecting "In Progress" at index 1 stores "1*In Progress", and
        // the placeholder is ignored as in the qualification spinners.
        status1_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status1_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** status2_spinner View ********************/
        status2_spinner = findViewById(R.id.status2_spinner);
        // Row two's status list, built separately with the same four entries in the same order.
        List<String> status2_spinnerList = new ArrayList<String>();
        status2_spinnerList.add("--Select--");
        status2_spinnerList.add("In Progress");
        status2_spinnerList.add("Completed");
        status2_spinnerList.add("Failed");
        ArrayAdapter<String> status2_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, status2_spinnerList);
        status2_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status2_spinner.setAdapter(status2_spinnerAdapter1);
        // Writes status2_string. Selecting "Completed" at index 2, for example, gives
        // "2*Completed".
        status2_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status2_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** status3_spinner View ********************/
        status3_spinner = findViewById(R.id.status3_spinner);
        // Row three's status list, a separate list with the same four entries.
        List<String> status3_spinnerList = new ArrayList<String>();
        status3_spinnerList.add("--Select--");
        status3_spinnerList.add("In Progress");
        status3_spinnerList.add("Completed");
        status3_spinnerList.add("Failed");
        ArrayAdapter<String> status3_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, status3_spinnerList);
        status3_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status3_spinner.setAdapter(status3_spinnerAdapter1);
        // Writes status3_string. Selecting "Failed" at index 3, for example, gives "3*Failed".
        status3_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status3_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** status4_spinner View ********************/
        status4_spinner = findViewById(R.id.status4_spinner);
        // Row four's status list, a separate list with the same four entries.
        List<String> status4_spinnerList = new ArrayList<String>();
        status4_spinnerList.add("--Select--");
        status4_spinnerList.add("In Progress");
        status4_spinnerList.add("Completed");
        status4_spinnerList.add("Failed");
        ArrayAdapter<String> status4_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, status4_spinnerList);
        status4_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status4_spinner.setAdapter(status4_spinnerAdapter1);
        // Writes status4_string, using the same index-and-label format as the other rows.
        status4_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status4_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** status5_spinner View ********************/
        status5_spinner = findViewById(R.id.status5_spinner);
        // Row five's status list, the last of the five identical status lists.
        List<String> status5_spinnerList = new ArrayList<String>();
        status5_spinnerList.add("--Select--");
        status5_spinnerList.add("In Progress");
        status5_spinnerList.add("Completed");
        status5_spinnerList.add("Failed");
        ArrayAdapter<String> status5_spinnerAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, status5_spinnerList);
        status5_spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status5_spinner.setAdapter(status5_spinnerAdapter1);
        // Writes status5_string. Like every listener here, it leaves the field unchanged when
        // nothing is selected or the placeholder is chosen.
        status5_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = parent.getItemAtPosition(position).toString();
                    status5_string = position + "*" + item;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        /* *************** Text View ******************** */
        /* *************** toolbar_title ********************/
        toolbar_title = findViewById(R.id.toolbar_title);
        // The toolbar title gets the same font as the rest of the form. If the layout lacks this
        // id, findViewById returns null and this call throws.
        toolbar_title.setTypeface(typeface);

        /* *************** name_institution1_txt ********************/
        name_institution1_txt = findViewById(R.id.name_institution1_txt);
        // Each row's heading and its two spinner titles are styled in row order, 1 through 5.
        name_institution1_txt.setTypeface(typeface);

        /* *************** u_c_s1_tittle ********************/
        u_c_s1_tittle = findViewById(R.id.u_c_s1_tittle);
        // Title shown above row one's qualification spinner. The spinner's own items keep the
        // default font, because only TextViews are restyled here.
        u_c_s1_tittle.setTypeface(typeface);

        /* *************** status1_tittle ********************/
        status1_tittle = findViewById(R.id.status1_tittle);
        // Title shown above row one's status spinner.
        status1_tittle.setTypeface(typeface);

        /* *************** name_institution2_txt ********************/
        name_institution2_txt = findViewById(R.id.name_institution2_txt);
        // Row two's labels follow the same three-step pattern as row one.
        name_institution2_txt.setTypeface(typeface);

        /* *************** u_c_s2_tittle ********************/
        u_c_s2_tittle = findViewById(R.id.u_c_s2_tittle);
        u_c_s2_tittle.setTypeface(typeface);

        /* *************** status2_tittle ********************/
        status2_tittle = findViewById(R.id.status2_tittle);
        status2_tittle.setTypeface(typeface);

        /* *************** name_institution3_txt ********************/
        name_institution3_txt = findViewById(R.id.name_institution3_txt);
        // Row three's labels.
        name_institution3_txt.setTypeface(typeface);

        /* *************** u_c_s3_tittle ********************/
        u_c_s3_tittle = findViewById(R.id.u_c_s3_tittle);
        u_c_s3_tittle.setTypeface(typeface);

        /* *************** status3_tittle ********************/
        status3_tittle = findViewById(R.id.status3_tittle);
        status3_tittle.setTypeface(typeface);

        /* *************** name_institution4_txt ********************/
        name_institution4_txt = findViewById(R.id.name_institution4_txt);
        // Row four's labels.
        name_institution4_txt.setTypeface(typeface);

        /* *************** u_c_s4_tittle ********************/
        u_c_s4_tittle = findViewById(R.id.u_c_s4_tittle);
        u_c_s4_tittle.setTypeface(typeface);

        /* *************** status4_tittle ********************/
        status4_tittle = findViewById(R.id.status4_tittle);
        status4_tittle.setTypeface(typeface);

        /* *************** name_institution5_txt ********************/
        name_institution5_txt = findViewById(R.id.name_institution5_txt);
        // Row five's labels, the last TextViews styled.
        name_institution5_txt.setTypeface(typeface);

        /* *************** u_c_s5_tittle ********************/
        u_c_s5_tittle = findViewById(R.id.u_c_s5_tittle);
        u_c_s5_tittle.setTypeface(typeface);

        /* *************** status5_tittle ********************/
        status5_tittle = findViewById(R.id.status5_tittle);
        status5_tittle.setTypeface(typeface);

        /* *************** TextInputLayout View ******************** */
        /* *************** institution_name1_til ********************/
        institution_name1_til = findViewById(R.id.institution_name1_til);
        // TextInputLayout.setTypeface changes the font of the hint and error text that the layout
        // draws itself. The matching EditText is styled separately further down.
        institution_name1_til.setTypeface(typeface);

        /* *************** course_name1_til ********************/
        course_name1_til = findViewById(R.id.course_name1_til);
        // The wrappers are styled row by row, in the order institution, course, year, percentage,
        // grade, CGPA.
        course_name1_til.setTypeface(typeface);

        /* *************** yop1_til ********************/
        yop1_til = findViewById(R.id.yop1_til);
        yop1_til.setTypeface(typeface);

        /* *************** percentage1_til ********************/
        percentage1_til = findViewById(R.id.percentage1_til);
        percentage1_til.setTypeface(typeface);

        /* *************** grade1_til ********************/
        grade1_til = findViewById(R.id.grade1_til);
        grade1_til.setTypeface(typeface);

        /* *************** cgpa1_til ********************/
        cgpa1_til = findViewById(R.id.cgpa1_til);
        cgpa1_til.setTypeface(typeface);

        /* *************** institution_name2_til ********************/
        institution_name2_til = findViewById(R.id.institution_name2_til);
        // Row two's six wrappers, in the same order as row one.
        institution_name2_til.setTypeface(typeface);

        /* *************** course_name2_til ********************/
        course_name2_til = findViewById(R.id.course_name2_til);
        course_name2_til.setTypeface(typeface);

        /* *************** yop2_til ********************/
        yop2_til = findViewById(R.id.yop2_til);
        yop2_til.setTypeface(typeface);

        /* *************** percentage2_til ********************/
        percentage2_til = findViewById(R.id.percentage2_til);
        percentage2_til.setTypeface(typeface);

        /* *************** grade2_til ********************/
        grade2_til = findViewById(R.id.grade2_til);
        grade2_til.setTypeface(typeface);

        /* *************** cgpa2_til ********************/
        cgpa2_til = findViewById(R.id.cgpa2_til);
        cgpa2_til.setTypeface(typeface);

        /* *************** institution_name3_til ********************/
        institution_name3_til = findViewById(R.id.institution_name3_til);
        // Row three's six wrappers.
        institution_name3_til.setTypeface(typeface);

        /* *************** course_name3_til ********************/
        course_name3_til = findViewById(R.id.course_name3_til);
        course_name3_til.setTypeface(typeface);

        /* *************** yop3_til ********************/
        yop3_til = findViewById(R.id.yop3_til);
        yop3_til.setTypeface(typeface);

        /* *************** percentage3_til ********************/
        percentage3_til = findViewById(R.id.percentage3_til);
        percentage3_til.setTypeface(typeface);

        /* *************** grade3_til ********************/
        grade3_til = findViewById(R.id.grade3_til);
        grade3_til.setTypeface(typeface);

        /* *************** cgpa3_til ********************/
        cgpa3_til = findViewById(R.id.cgpa3_til);
        cgpa3_til.setTypeface(typeface);

        /* *************** institution_name4_til ********************/
        institution_name4_til = findViewById(R.id.institution_name4_til);
        // Row four's six wrappers.
        institution_name4_til.setTypeface(typeface);

        /* *************** course_name4_til ********************/
        course_name4_til = findViewById(R.id.course_name4_til);
        course_name4_til.setTypeface(typeface);

        /* *************** yop4_til ********************/
        yop4_til = findViewById(R.id.yop4_til);
        yop4_til.setTypeface(typeface);

        /* *************** percentage4_til ********************/
        percentage4_til = findViewById(R.id.percentage4_til);
        percentage4_til.setTypeface(typeface);

        /* *************** grade4_til ********************/
        grade4_til = findViewById(R.id.grade4_til);
        grade4_til.setTypeface(typeface);

        /* *************** cgpa4_til ********************/
        cgpa4_til = findViewById(R.id.cgpa4_til);
        cgpa4_til.setTypeface(typeface);

        /* *************** institution_name5_til ********************/
        institution_name5_til = findViewById(R.id.institution_name5_til);
        // Row five's six wrappers, the last TextInputLayouts styled.
        institution_name5_til.setTypeface(typeface);

        /* *************** course_name5_til ********************/
        course_name5_til = findViewById(R.id.course_name5_til);
        course_name5_til.setTypeface(typeface);

        /* *************** yop5_til ********************/
        yop5_til = findViewById(R.id.yop5_til);
        yop5_til.setTypeface(typeface);

        /* *************** percentage5_til ********************/
        percentage5_til = findViewById(R.id.percentage5_til);
        percentage5_til.setTypeface(typeface);

        /* *************** grade5_til ********************/
        grade5_til = findViewById(R.id.grade5_til);
        grade5_til.setTypeface(typeface);

        /* *************** cgpa5_til ********************/
        cgpa5_til = findViewById(R.id.cgpa5_til);
        cgpa5_til.setTypeface(typeface);

        /* *************** EditText View ******************** */
        /* *************** institution_name1_edt ********************/
        institution_name1_edt = findViewById(R.id.institution_name1_edt);
        // EditText.setTypeface governs the text the user types. Without it, typed text would use
        // the default font while the hint above it uses the custom one.
        institution_name1_edt.setTypeface(typeface);

        /* *************** course_name1_edt ********************/
        course_name1_edt = findViewById(R.id.course_name1_edt);
        course_name1_edt.setTypeface(typeface);

        /* *************** yop1_edt ********************/
        yop1_edt = findViewById(R.id.yop1_edt);
        yop1_edt.setTypeface(typeface);

        /* *************** percentage1_edt ********************/
        percentage1_edt = findViewById(R.id.percentage1_edt);
        percentage1_edt.setTypeface(typeface);

        /* *************** grade1_edt ********************/
        grade1_edt = findViewById(R.id.grade1_edt);
        grade1_edt.setTypeface(typeface);

        /* *************** cgpa1_edt ********************/
        cgpa1_edt = findViewById(R.id.cgpa1_edt);
        cgpa1_edt.setTypeface(typeface);

        /* *************** institution_name2_edt ********************/
        institution_name2_edt = findViewById(R.id.institution_name2_edt);
        // Row two's six inputs, in the same order as the wrappers.
        institution_name2_edt.setTypeface(typeface);

        /* *************** course_name2_edt ********************/
        course_name2_edt = findViewById(R.id.course_name2_edt);
        course_name2_edt.setTypeface(typeface);

        /* *************** yop2_edt ********************/
        yop2_edt = findViewById(R.id.yop2_edt);
        yop2_edt.setTypeface(typeface);

        /* *************** percentage2_edt ********************/
        percentage2_edt = findViewById(R.id.percentage2_edt);
        percentage2_edt.setTypeface(typeface);

        /* *************** grade2_edt ********************/
        grade2_edt = findViewById(R.id.grade2_edt);
        grade2_edt.setTypeface(typeface);

        /* *************** cgpa2_edt ********************/
        cgpa2_edt = findViewById(R.id.cgpa2_edt);
        cgpa2_edt.setTypeface(typeface);

        /* *************** institution_name3_edt ********************/
        institution_name3_edt = findViewById(R.id.institution_name3_edt);
        // Row three's six inputs.
        institution_name3_edt.setTypeface(typeface);

        /* *************** course_name3_edt ********************/
        course_name3_edt = findViewById(R.id.course_name3_edt);
        course_name3_edt.setTypeface(typeface);

        /* *************** yop3_edt ********************/
        yop3_edt = findViewById(R.id.yop3_edt);
        yop3_edt.setTypeface(typeface);

        /* *************** percentage3_edt ********************/
        percentage3_edt = findViewById(R.id.percentage3_edt);
        percentage3_edt.setTypeface(typeface);

        /* *************** grade3_edt ********************/
        grade3_edt = findViewById(R.id.grade3_edt);
        grade3_edt.setTypeface(typeface);

        /* *************** cgpa3_edt ********************/
        cgpa3_edt = findViewById(R.id.cgpa3_edt);
        cgpa3_edt.setTypeface(typeface);

        /* *************** institution_name4_edt ********************/
        institution_name4_edt = findViewById(R.id.institution_name4_edt);
        // Row four's six inputs.
        institution_name4_edt.setTypeface(typeface);

        /* *************** course_name4_edt ********************/
        course_name4_edt = findViewById(R.id.course_name4_edt);
        course_name4_edt.setTypeface(typeface);

        /* *************** yop4_edt ********************/
        yop4_edt = findViewById(R.id.yop4_edt);
        yop4_edt.setTypeface(typeface);

        /* *************** percentage4_edt ********************/
        percentage4_edt = findViewById(R.id.percentage4_edt);
        percentage4_edt.setTypeface(typeface);

        /* *************** grade4_edt ********************/
        grade4_edt = findViewById(R.id.grade4_edt);
        grade4_edt.setTypeface(typeface);

        /* *************** cgpa4_edt ********************/
        cgpa4_edt = findViewById(R.id.cgpa4_edt);
        cgpa4_edt.setTypeface(typeface);

        /* *************** institution_name5_edt ********************/
        institution_name5_edt = findViewById(R.id.institution_name5_edt);
        // Row five's six inputs, the last EditTexts styled.
        institution_name5_edt.setTypeface(typeface);

        /* *************** course_name5_edt ********************/
        course_name5_edt = findViewById(R.id.course_name5_edt);
        course_name5_edt.setTypeface(typeface);

        /* *************** yop5_edt ********************/
        yop5_edt = findViewById(R.id.yop5_edt);
        yop5_edt.setTypeface(typeface);

        /* *************** percentage5_edt ********************/
        percentage5_edt = findViewById(R.id.percentage5_edt);
        percentage5_edt.setTypeface(typeface);

        /* *************** grade5_edt ********************/
        grade5_edt = findViewById(R.id.grade5_edt);
        grade5_edt.setTypeface(typeface);

        /* *************** cgpa5_edt ********************/
        cgpa5_edt = findViewById(R.id.cgpa5_edt);
        cgpa5_edt.setTypeface(typeface);

        /* *************** Button View ******************** */
        /* *************** add1_btn ********************/
        add1_btn = findViewById(R.id.add1_btn);
        // Each add button takes the shared font and, on the next line, the activity as its click
        // listener.
        add1_btn.setTypeface(typeface);
        add1_btn.setOnClickListener(this);

        /* *************** add2_btn ********************/
        add2_btn = findViewById(R.id.add2_btn);
        // Row two's add button, set up like row one's.
        add2_btn.setTypeface(typeface);
        add2_btn.setOnClickListener(this);

        /* *************** add3_btn ********************/
        add3_btn = findViewById(R.id.add3_btn);
        // Row three's add button.
        add3_btn.setTypeface(typeface);
        add3_btn.setOnClickListener(this);

        /* *************** add4_btn ********************/
        add4_btn = findViewById(R.id.add4_btn);
        // Row four's add button.
        add4_btn.setTypeface(typeface);
        add4_btn.setOnClickListener(this);

        /* *************** add5_btn ********************/
        add5_btn = findViewById(R.id.add5_btn);
        // Row five's add button.
        add5_btn.setTypeface(typeface);
        add5_btn.setOnClickListener(this);

        /* *************** previous_btn ********************/
        previous_btn = findViewById(R.id.previous_btn);
        previous_btn.setTypeface(typeface);
        // Taps on previous_btn reach the previous_btn branch of onClick.
        previous_btn.setOnClickListener(this);

        /* *************** next_btn ********************/
        next_btn = findViewById(R.id.next_btn);
        next_btn.setTypeface(typeface);
        // Taps on next_btn reach the next_btn branch of onClick, which opens the next form screen.
        next_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches compare references, not ids, so they work only for the exact view objects
        // stored in these fields. They are separate if statements rather than else-ifs, but one
        // view can equal at most one field, so at most one branch runs per tap.
        if (v == close) {
            // finish removes this screen from the back stack, and its views, typed text and
            // spinner fields go with it. The screen below it, if any, becomes visible again.
            finish();
        }
        if (v == previous_btn) {
            // Same effect as the close icon: this screen is finished and the one below it in the
            // back stack reappears.
            finish();
        }
        if (v == next_btn) {
            // Explicit Intent naming Form6Activity; no extras are added, so none of this screen's
            // entries travel with it.
            Intent intent = new Intent(Form5Activity.this, Form6Activity.class);
            // This activity is not finished, so it stays beneath Form6Activity, and Back from
            // there returns here with the current views in place.
            startActivity(intent);
        }
    }
}
