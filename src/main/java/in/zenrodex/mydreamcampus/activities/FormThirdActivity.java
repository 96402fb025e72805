/*
 * Reuses Form3Activity's address pickers and its send/onAnswer/showList chain, and adds ten
 * college rows built in code. Every request carries a type tag, and onAnswer routes on it: "data3"
 * fills saved values, "form3" and "add_college" answer posts, and an empty "College" list still
 * opens its picker. Each row has its own state and college adapter, whose numbered setter passes
 * the row index on to setCollegeState or setCollege. The toggles chain rows open; next() reads
 * that chain, checks the address and every open row, and posts them.
 */
package in.zenrodex.mydreamcampus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.Request;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter1;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter2;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter3;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter4;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter5;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter6;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter7;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter8;
import in.zenrodex.mydreamcampus.adapters.CollegeAdapter9;
import in.zenrodex.mydreamcampus.adapters.StateAdapter1;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers1;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers2;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers3;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers4;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers5;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers6;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers7;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers8;
import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers9;
import in.zenrodex.mydreamcampus.models.CollegeModel;
import in.zenrodex.mydreamcampus.models.StateModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Third step of the profile. It loads what the student saved before, lets them pick the address
 * (the pickers of Form3Activity) and up to ten colleges, each a state and a college of that state,
 * adding a college that the list lacks, posts them to REG_FORM3 and then opens FormFourthActivity.
 * Row 1 is always shown, and the toggle of row N reveals row N+1, as in FormFourthActivity.
 */
public class FormThirdActivity extends Form3Activity {
    /**
     * Fixes the length of every per-row array below; the switch methods and numbered setters cover
     * indices 0 to 9 only.
     */
    static final int ROWS = 10;
    /**
     * The arrays below are parallel: index N is the Nth row's layout, views and chosen ids.
     */
    LinearLayout[] ll = new LinearLayout[ROWS];
    TextView[] college_state_txt = new TextView[ROWS], college_txt = new TextView[ROWS];
    ToggleButton[] toggle_btn = new ToggleButton[ROWS];
    String[] college_state_ids = new String[ROWS], college_ids = new String[ROWS];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, because it sets toolbar_title, typeface, user_id and the
        // address views used here.
        super.onCreate(savedInstanceState);
        toolbar_title.setText("Profile");
        LinearLayout form_ll = findViewById(R.id.form_ll);
        for (int row = 0; row < ROWS; row++) {
            // Inflating with attachToRoot false returns the row itself, not form_ll, so it can be
            // kept and added by hand.
            ll[row] = (LinearLayout) getLayoutInflater().inflate(R.layout.row_education, form_ll, false);
            form_ll.addView(ll[row]);
            ll[row].setVisibility(row == 0 ? View.VISIBLE : View.GONE);
            college_state_txt[row] = bind(ll[row].findViewById(R.id.college_state_txt), typeface);
            college_txt[row] = bind(ll[row].findViewById(R.id.college_txt), typeface);
            // ToggleButton is a TextView, so bind gives it the font and this screen as click
            // listener; the cast recovers its type.
            toggle_btn[row] = (ToggleButton) bind(ll[row].findViewById(R.id.toggle_btn), typeface);
            // Rows start with empty ids, not null, so the length checks in validateRow and next()
            // work before anything is picked.
            college_state_ids[row] = "";
            college_ids[row] = "";
        }
        // The last row has no row after it to reveal.
        toggle_btn[ROWS - 1].setVisibility(View.GONE);
        // Loads the saved profile; the row argument 0 is unused for this tag.
        send(Request.Method.GET, AppUrls.GET_DATA3 + user_id, null, "data3", 0);
    }

    @Override
    public void onClick(View v) {
        // The superclass handles close, previous, the address fields and Next, whose next() call
        // dispatches to this class's override.
        super.onClick(v);
        for (int row = 0; row < ROWS; row++) {
            if (v == college_state_txt[row]) {
                // Colleges' states need no parent choice, so the list is always fetched. Its type
                // "College State" ends with "State", so showList passes it to stateAdapter with
                // this row.
                pick(v, "College State", row, AppUrls.LIST_STATES_OTHER_COLLEGES, "", null);
            }
            if (v == college_txt[row]) {
                // Asks for COLLEGES_LIST + "/" + the row's state id; with no state chosen yet,
                // only the snackbar shows.
                pick(v, "College", row, AppUrls.COLLEGES_LIST + "/", college_state_ids[row], "Please Select State");
            }
            if (v == toggle_btn[row]) {
                // A ToggleButton flips its checked state before calling onClick, so this reads the
                // new state.
                if (!toggle_btn[row].isChecked()) {
                    // Closing row N+1 closes and clears every row after row N.
                    for (int after = row + 1; after < ROWS; after++) {
                        // For example, unchecking row index 1 hides and empties rows 2 to 9 and
                        // unchecks their toggles.
                        toggle_btn[after].setChecked(false);
                        ll[after].setVisibility(View.GONE);
                        setCollegeRow(after, "", "", "", "");
                    }
                } else if (validateRow(row)) {
                    // row + 1 stays in range because the last row's toggle is hidden.
                    ll[row + 1].setVisibility(View.VISIBLE);
                } else {
                    // Reverts the flip, so an incomplete row cannot reveal the next one.
                    toggle_btn[row].setChecked(false);
                }
            }
        }
    }

    @Override
    void onAnswer(String type, int row, String responceCode, JSONObject jsonObject) throws JSONException {
        // Tags handled here: "data3", "form3", "add_college", and "College" with 10200. Everything
        // else, including a full "College" list, goes to super, whose showList call lands in this
        // class's override.
        if (type.equals("data3")) {
            if (responceCode.equals("10100")) {
                fill(jsonObject.getJSONObject("data"));
            }
        } else if (type.equals("form3") || type.equals("add_college")) {
            if (!responceCode.equals("10100")) {
                // The server's message comes from data.msg; without it, JSONException is caught
                // and printed in send.
                Toast.makeText(this, jsonObject.getJSONObject("data").getString("msg"), Toast.LENGTH_SHORT).show();
            } else if (type.equals("form3")) {
                startActivity(new Intent(this, FormFourthActivity.class));
            } else {
                JSONObject college = jsonObject.getJSONObject("data");
                // The new college is put straight into the row that asked for it, and setCollege
                // closes the picker.
                setCollege(row, college.getString("name"), college.getString("id"));
            }
        } else if (type.equals("College") && responceCode.equals("10200")) {
            // A state without colleges still opens its picker, whose ADD is then the way on.
            showList(type, row, new JSONArray());
        } else {
            super.onAnswer(type, row, responceCode, jsonObject);
        }
    }

    /** Fills the address and the college rows with what the student saved before. */
    private void fill(JSONObject data) throws JSONException {
        for (int level = 0; level < 4; level++) {
            // For example, level 1 gives "state", so the keys are "state_id" and "state_name". A
            // missing key throws, leaving the fields set so far.
            String key = LEVELS[level].toLowerCase();
            address_ids[level] = data.getString(key + "_id");
            address_txt[level].setText(data.getString(key + "_name"));
        }
        JSONArray colleges = data.getJSONArray("colleges");
        // Saved colleges beyond ten are ignored.
        for (int row = 0; row < colleges.length() && row < ROWS; row++) {
            JSONObject college = colleges.getJSONObject(row);
            setCollegeRow(row, college.getString("state_name"), college.getString("state_id"),
                    college.getString("college_name"), college.getString("college_id"));
            ll[row].setVisibility(View.VISIBLE);
            if (row > 0) {
                // Checks the previous row's toggle, so next()'s loop and the toggles agree with
                // the rows now shown.
                toggle_btn[row - 1].setChecked(true);
            }
        }
    }

    @Override
    void showList(String type, final int row, JSONArray data) throws JSONException {
        if (!type.equals("College")) {
            // Only the college list needs the per-row adapter and the ADD button.
            super.showList(type, row, data);
            return;
        }
        pickerDialog(type, collegeAdapter(row, models(data, CollegeModel.class)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Adds the typed name as a college of the row's state, and picks it.
                Map<String, String> params = new HashMap<>();
                params.put("student_id", user_id);
                params.put("state_id", college_state_ids[row]);
                // picker_search belongs to the dialog opened last, which is this one while it is
                // showing.
                params.put("name", picker_search.getQuery().toString().trim());
                // The row goes with the request, so the answer fills that same row.
                send(Request.Method.POST, AppUrls.ADD_COLLEGE, params, "add_college", row);
            }
        });
    }

    /** The address state reports to setStateName, the state of row N+1 to setStateNameforOthersN. */
    @Override
    RecyclerView.Adapter stateAdapter(String type, int row, ArrayList<StateModel> stateModels) {
        // "State" is the address state; "College State" falls to the switch, and default covers
        // row 9.
        if (type.equals("State")) {
            return new StateAdapter1(stateModels, this, R.layout.row_state);
        }
        switch (row) {
            case 0:
                return new StateAdapterforOthers(stateModels, this, R.layout.row_state);
            case 1:
                return new StateAdapterforOthers1(stateModels, this, R.layout.row_state);
            case 2:
                return new StateAdapterforOthers2(stateModels, this, R.layout.row_state);
            case 3:
                return new StateAdapterforOthers3(stateModels, this, R.layout.row_state);
            case 4:
                return new StateAdapterforOthers4(stateModels, this, R.layout.row_state);
            case 5:
                return new StateAdapterforOthers5(stateModels, this, R.layout.row_state);
            case 6:
                return new StateAdapterforOthers6(stateModels, this, R.layout.row_state);
            case 7:
                return new StateAdapterforOthers7(stateModels, this, R.layout.row_state);
            case 8:
                return new StateAdapterforOthers8(stateModels, this, R.layout.row_state);
            default:
                return new StateAdapterforOthers9(stateModels, this, R.layout.row_state);
        }
    }

    private RecyclerView.Adapter collegeAdapter(int row, ArrayList<CollegeModel> collegeModels) {
        // Same row-to-adapter mapping as stateAdapter; the college rows reuse the row_city layout.
        switch (row) {
            case 0:
                return new CollegeAdapter(collegeModels, this, R.layout.row_city);
            case 1:
                return new CollegeAdapter1(collegeModels, this, R.layout.row_city);
            case 2:
                return new CollegeAdapter2(collegeModels, this, R.layout.row_city);
            case 3:
                return new CollegeAdapter3(collegeModels, this, R.layout.row_city);
            case 4:
                return new CollegeAdapter4(collegeModels, this, R.layout.row_city);
            case 5:
                return new CollegeAdapter5(collegeModels, this, R.layout.row_city);
            case 6:
                return new CollegeAdapter6(collegeModels, this, R.layout.row_city);
            case 7:
                return new CollegeAdapter7(collegeModels, this, R.layout.row_city);
            case 8:
                return new CollegeAdapter8(collegeModels, this, R.layout.row_city);
            default:
                return new CollegeAdapter9(collegeModels, this, R.layout.row_city);
        }
    }

    /**
     * Sets texts and ids together but leaves error marks alone; the pickers' setters clear those.
     */
    private void setCollegeRow(int row, String state_name, String state_id, String college_name, String college_id) {
        college_state_txt[row].setText(state_name);
        college_state_ids[row] = state_id;
        college_txt[row].setText(college_name);
        college_ids[row] = college_id;
    }

    /** A chosen state clears the row's college, which must be one of that state. */
    void setCollegeState(int row, String name, String id) {
        // dialog holds the picker opened last, which is the one this choice came from.
        dialog.dismiss();
        // Empties the college, because it must belong to the newly chosen state.
        setCollegeRow(row, name, id, "", "");
        college_state_txt[row].setError(null);
    }

    void setCollege(int row, String name, String id) {
        dialog.dismiss();
        college_txt[row].setText(name);
        college_txt[row].setError(null);
        college_ids[row] = id;
    }

    /** A row is complete with its state and its college; an incomplete one is marked. */
    private boolean validateRow(int row) {
        // Both fields are checked and marked before returning, so one tap shows every missing
        // choice.
        boolean result = true;
        if (college_state_ids[row].length() == 0) {
            college_state_txt[row].setError("Select State");
            result = false;
        }
        if (college_ids[row].length() == 0) {
            college_txt[row].setError("Select College");
            result = false;
        }
        if (!result) {
            Toast.makeText(this, "Select State / College", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Checks the address and every open row, then posts them, the rows' ids as comma-separated
     * lists in row order, as step 4 sends its lists.
     */
    @Override
    void next() {
        boolean result = true;
        for (int level = 0; level < 4; level++) {
            // Each missing level is marked and toasts separately, so up to four toasts can queue.
            if (address_ids[level].length() == 0) {
                address_txt[level].setError("Select " + LEVELS[level]);
                Toast.makeText(this, "Please select " + LEVELS[level], Toast.LENGTH_SHORT).show();
                result = false;
            }
        }
        ArrayList<String> state_ids = new ArrayList<>(), ids = new ArrayList<>();
        // Row 0 is always included, and row N only while row N-1's toggle is checked. For example,
        // with toggles 0 and 1 checked and toggle 2 not, rows 0, 1 and 2 are sent.
        for (int row = 0; row == 0 || (row < ROWS && toggle_btn[row - 1].isChecked()); row++) {
            // validateRow comes before &&, so it still runs and marks a row after an earlier
            // failure.
            result = validateRow(row) && result;
            // Incomplete rows are added too, but the method returns before posting them.
            state_ids.add(college_state_ids[row]);
            ids.add(college_ids[row]);
        }
        if (!result) {
            return;
        }
        if (!NetworkChecking.isConnected(this)) {
            Snackbar.make(next_btn, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("country_id", address_ids[0]);
        params.put("state_id", address_ids[1]);
        params.put("district_id", address_ids[2]);
        params.put("city_id", address_ids[3]);
        // For example, state ids ["5", "7"] become "5,7"; index N of both lists is row N.
        params.put("college_state_ids", TextUtils.join(",", state_ids));
        params.put("college_ids", TextUtils.join(",", ids));
        // Answered under "form3", which opens FormFourthActivity on 10100.
        send(Request.Method.POST, AppUrls.REG_FORM3 + user_id, params, "form3", 0);
    }

    /**
     * Unlike the inherited one-argument setter, which stores an empty id, this keeps the city's
     * id, which next() requires to be non-empty.
     */
    public void setCityName(String name, String id) {
        setAddress(3, name, id);
    }

    /**
     * Each numbered pair sends its adapter's choice to the row with that number: unnumbered is row
     * 0, 1 is row 1, and so on up to 9.
     */
    public void setStateNameforOthers(String name, String id) {
        setCollegeState(0, name, id);
    }

    public void setCollegeName(String name, String id) {
        setCollege(0, name, id);
    }

    public void setStateNameforOthers1(String name, String id) {
        setCollegeState(1, name, id);
    }

    public void setCollegeName1(String name, String id) {
        setCollege(1, name, id);
    }

    public void setStateNameforOthers2(String name, String id) {
        setCollegeState(2, name, id);
    }

    public void setCollegeName2(String name, String id) {
        setCollege(2, name, id);
    }

    public void setStateNameforOthers3(String name, String id) {
        setCollegeState(3, name, id);
    }

    public void setCollegeName3(String name, String id) {
        setCollege(3, name, id);
    }

    public void setStateNameforOthers4(String name, String id) {
        setCollegeState(4, name, id);
    }

    public void setCollegeName4(String name, String id) {
        setCollege(4, name, id);
    }

    public void setStateNameforOthers5(String name, String id) {
        setCollegeState(5, name, id);
    }

    public void setCollegeName5(String name, String id) {
        setCollege(5, name, id);
    }

    public void setStateNameforOthers6(String name, String id) {
        setCollegeState(6, name, id);
    }

    public void setCollegeName6(String name, String id) {
        setCollege(6, name, id);
    }

    public void setStateNameforOthers7(String name, String id) {
        setCollegeState(7, name, id);
    }

    public void setCollegeName7(String name, String id) {
        setCollege(7, name, id);
    }

    public void setStateNameforOthers8(String name, String id) {
        setCollegeState(8, name, id);
    }

    public void setCollegeName8(String name, String id) {
        setCollege(8, name, id);
    }

    public void setStateNameforOthers9(String name, String id) {
        setCollegeState(9, name, id);
    }

    public void setCollegeName9(String name, String id) {
        setCollege(9, name, id);
    }
}
