/*
 * The catalogue of the replacement backend (see ReplacementBackend): curiosity points, countries,
 * universities, colleges, courses, specializations and the profile lookups, read from
 * catalogue.json, with the browse, search and about endpoints over them.
 *
 * A place of study is a pair (university_id, college_id): a university itself is (id, "0"), a
 * college on its own ("0", id), a college under a university (university id, college id). Course
 * and specialization lists match that pair exactly; a category or country of "0", "null" or ""
 * matches all.
 */
package backend;

import static backend.ReplacementBackend.arr;
import static backend.ReplacementBackend.msg;
import static backend.ReplacementBackend.obj;
import static backend.ReplacementBackend.ok;
import static backend.ReplacementBackend.page;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Catalogue {

    private static final String[] ROW_KEYS = {"id", "name", "created_user_id", "logo", "about", "email", "mobile",
            "address", "website", "letter", "video", "application_form", "address1", "address2", "country_id",
            "state_id", "district_id", "city_id", "pincode", "office_no1", "office_no2", "faxnumber", "description",
            "status", "create_date_time"};
    private static final String[] SPEC_KEYS = {"id", "country_id", "university_id", "university_name", "college_id",
            "college_name", "course_types_id", "course_name", "course_details_id", "spl_name"};

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();

    Catalogue(Path file) throws IOException, JSONException {
        JSONObject all = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        for (Iterator<String> names = all.keys(); names.hasNext(); ) {
            String name = names.next();
            List<JSONObject> rows = new ArrayList<>();
            JSONArray array = all.getJSONArray(name);
            for (int i = 0; i < array.length(); i++) {
                rows.add(array.getJSONObject(i));
            }
            tables.put(name, rows);
        }
        for (JSONObject country : table("countries")) {
            country.put("info_id", country.getString("id"));
        }
        for (JSONObject spec : table("specializations")) {
            JSONObject place = place(spec.getString("university_id"), spec.getString("college_id"));
            spec.put("country_id", place.getString("country_id"));
            spec.put("university_name", name("universities", spec.getString("university_id")));
            spec.put("college_name", name("colleges", spec.getString("college_id")));
            spec.put("course_name", name("courses", spec.getString("course_types_id")));
        }
    }

    List<JSONObject> table(String name) {
        return tables.get(name);
    }

    JSONObject find(String table, String id) throws JSONException {
        for (JSONObject row : table(table)) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    String name(String table, String id) throws JSONException {
        JSONObject row = find(table, id);
        return row == null ? "" : row.getString("name");
    }

    /** The university (college "0") or the college of a place. */
    JSONObject place(String universityId, String collegeId) throws JSONException {
        return id(collegeId).equals("0") ? find("universities", id(universityId)) : find("colleges", id(collegeId));
    }

    private static String id(String segment) {
        return segment.isEmpty() || segment.equals("null") ? "0" : segment;
    }

    private static boolean any(String segment) {
        return segment == null || id(segment).equals("0");
    }

    /** Specializations in a category and country, at a place (null, null: any), of a course type (null: any). */
    List<JSONObject> specs(String category, String country, String universityId, String collegeId, String courseType)
            throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject spec : table("specializations")) {
            if ((any(category) || spec.getJSONArray("points").toString().contains("\"" + category + "\""))
                    && (any(country) || spec.getString("country_id").equals(country))
                    && (universityId == null || at(spec, universityId, collegeId))
                    && (courseType == null || spec.getString("course_types_id").equals(courseType))) {
                found.add(spec);
            }
        }
        return found;
    }

    /** Whether a specialization is taught at a place: the college, else the university itself. */
    private static boolean at(JSONObject spec, String universityId, String collegeId) throws JSONException {
        return id(collegeId).equals("0")
                ? spec.getString("university_id").equals(id(universityId)) && spec.getString("college_id").equals("0")
                : spec.getString("college_id").equals(id(collegeId));
    }

    JSONObject spec(String id) throws JSONException {
        return find("specializations", id);
    }

    JSONObject specRow(JSONObject spec) throws JSONException {
        return new JSONObject(spec, SPEC_KEYS);
    }

    /** One row per course type (id = course_types_id) at each place of the specializations. */
    List<JSONObject> courseRows(List<JSONObject> specs) throws JSONException {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject spec : specs) {
            JSONObject row = specRow(spec);
            row.remove("course_details_id");
            row.remove("spl_name");
            row.put("id", spec.getString("course_types_id"));
            rows.put(spec.getString("university_id") + "/" + spec.getString("college_id") + "/" + row.getString("id"), row);
        }
        return new ArrayList<>(rows.values());
    }

    /** Every detail of a university or college, as the detail screens read getUniversityRow. */
    JSONObject fullRow(JSONObject place) throws JSONException {
        JSONObject row = new JSONObject();
        for (String key : ROW_KEYS) {
            row.put(key, place == null ? "" : place.optString(key, ""));
        }
        row.put("country_name", name("countries", row.getString("country_id")));
        row.put("state_name", name("states", row.getString("state_id")));
        row.put("district_name", name("districts", row.getString("district_id")));
        row.put("city_name", name("cities", row.getString("city_id")));
        return row;
    }

    /** Universities, then colleges, of a country (any: null) that have specializations in the category. */
    List<JSONObject> places(String category, String country) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (String table : new String[]{"universities", "colleges"}) {
            for (JSONObject place : table(table)) {
                JSONObject row = placeRow(place);
                if ((any(country) || row.getString("country_id").equals(country))
                        && !specs(category, null, row.getString("university_id"), row.getString("college_id"), null).isEmpty()) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** A list row of a university (which_one_first "0") or college ("1"); logo is the place's own. */
    JSONObject placeRow(JSONObject place) throws JSONException {
        boolean college = place.has("university_id");
        String universityId = college ? place.getString("university_id") : place.getString("id");
        String collegeId = college ? place.getString("id") : "0";
        List<JSONObject> specs = specs(null, null, universityId, collegeId, null);
        return obj("id", place.getString("id"), "which_one_first", college ? "1" : "0",
                "name", place.getString("name"), "university_id", universityId,
                "university_name", name("universities", universityId), "college_id", collegeId,
                "college_name", college ? place.getString("name") : "", "logo", place.getString("logo"),
                "clogo", college ? place.getString("logo") : "", "country_id", place.getString("country_id"),
                "country_name", name("countries", place.getString("country_id")),
                "currency", place.getString("currency"), "min_price", place.get("min_price"),
                "max_price", place.get("max_price"), "course_type", String.valueOf(courseRows(specs).size()),
                "course_details", String.valueOf(specs.size()));
    }

    private List<JSONObject> countries(String category) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject country : table("countries")) {
            if (!specs(category, country.getString("id"), null, null, null).isEmpty()) {
                rows.add(country);
            }
        }
        return rows;
    }

    private List<JSONObject> rowsWith(String table, String key, String value) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (row.getString(key).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JSONObject listOrNone(List<JSONObject> rows) throws JSONException {
        return rows.isEmpty() ? msg("10200", "No data found") : ok(arr(rows));
    }

    void routes(ReplacementBackend backend) {
        String[][] lookups = {{"getcuriositypointsnew", "points"}, {"getcountries1", "countries"},
                {"getOccupation1", "occupations"}, {"getAnnualincome1", "incomes"},
                {"getnationalities1", "nationalities"}, {"getstatesnew", "states"}};
        for (String[] lookup : lookups) {
            backend.on(lookup[0], true, r -> ok(arr(table(lookup[1]))));
        }
        String[][] children = {{"getstates1", "states", "country_id"}, {"getdistricts1", "districts", "state_id"},
                {"getcity1", "cities", "district_id"}, {"getprofilecolleges", "profile_colleges", "state_id"}};
        for (String[] child : children) {
            backend.on(child[0], true, r -> listOrNone(rowsWith(child[1], child[2], r.seg(0))));
        }
        backend.on("getcourse1", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject course : table("courses")) {
                if (!specs(null, r.seg(0), null, null, course.getString("id")).isEmpty()) {
                    rows.add(obj("id", course.getString("id"), "name", course.getString("name")));
                }
            }
            return listOrNone(rows);
        });

        backend.on("getbeforeregisterCountries1", true, r -> ok(obj("records", arr(countries(r.seg(0))))));
        backend.on("getpointCountries1", true, r -> {
            List<JSONObject> rows = countries(r.seg(2));
            return ok(obj("total_records", String.valueOf(rows.size()), "records", page(rows, r)));
        });
        backend.on("getbeforeregisterunivercityandcolleges", true, r -> {
            if (r.path.length == 2) {
                return ok(obj("records", arr(places(r.seg(0), r.seg(1)))));
            }
            List<JSONObject> rows = places(r.seg(2), r.seg(3));
            return ok(obj("total_records", String.valueOf(rows.size()), "records1", page(rows, r)));
        });
        backend.on("getpointunivercities1", true, r -> {
            List<JSONObject> rows = places(r.seg(2), r.seg(3));
            return ok(obj("total_records", String.valueOf(rows.size()), "records1", page(rows, r)));
        });

        for (String name : new String[]{"getbeforeunivercityundercollege", "univercityundercollege"}) {
            backend.on(name, true, r -> under(r, true, true));
        }
        backend.on("searchunivercityundercollege", true, r -> under(r, false, true));
        for (String name : new String[]{"getbeforecollegeunderunivercity", "collegeunderunivercity"}) {
            backend.on(name, true, r -> under(r, true, false));
        }
        backend.on("collegeunderunivercity1", true, r -> under(r, false, false));

        for (String name : new String[]{"getbeforeunivercityundercourses", "getbeforecollegeundercourses",
                "getbeforeunivercityundercollegecourses", "getbeforecollegeunderunivercitycourses"}) {
            backend.on(name, true, r -> list(r, false, true, "records1", true));
        }
        for (String name : new String[]{"getpointcourses1", "getpointcollegecourses", "getpointcourses2",
                "getpointunivercitycollegecourse"}) {
            backend.on(name, true, r -> list(r, true, true, "records1", true));
        }
        for (String name : new String[]{"getsearchcollegeundercourses", "getpointcourses3",
                "getsearchunivercitycollegecourses"}) {
            backend.on(name, true, r -> list(r, true, false, "records1", true));
        }
        backend.on("getsearchpointcourses1", true,
                r -> r.path.length == 3 ? list(r, false, false, "getPointCourses", true) : list(r, true, false, "records1", true));
        for (String name : new String[]{"getbeforeunivercityundercoursesspecialization",
                "getbeforecollegeundercoursesspecialization"}) {
            backend.on(name, true, r -> list(r, false, true, "records1", false));
        }
        for (String name : new String[]{"getcollegecoursespecialization", "getunivercitycoursespecialization"}) {
            backend.on(name, true, r -> list(r, true, false, "records", false));
        }
        for (String name : new String[]{"getcuriocitycollegecoursespecialization",
                "getcurioctyunivercitycoursespecialization"}) {
            backend.on(name, true, r -> list(r, true, true, "records", false));
        }
        backend.on("getpointsearchspecialization1", true, r -> list(r, false, false, "getPointSpecializations", false));

        backend.on("aboutunivercitydetails", true, r -> about(find("universities", r.seg(0))));
        backend.on("aboutcollegedetails", true, r -> about(find("colleges", r.seg(0))));
        backend.on("getstudentsearchdetails1", true, this::search);
        backend.on("getsearchrecorddata1", true, this::suggestions);
    }

    /**
     * The courses (ofCourses) or specializations of a place: path [10/page/][category/]country/
     * university/college[/course type]. Paged lists carry total_records and answer 10200 when empty,
     * as getPointSpecializations does.
     */
    private JSONObject list(ReplacementBackend.Request r, boolean paged, boolean withCategory, String key,
                            boolean ofCourses) throws JSONException {
        int at = paged ? 2 : 0;
        String category = withCategory ? r.seg(at++) : null;
        String universityId = r.seg(at + 1);
        String collegeId = r.seg(at + 2);
        List<JSONObject> specs = specs(category, r.seg(at), universityId, collegeId, ofCourses ? null : r.seg(at + 3));
        List<JSONObject> rows = ofCourses ? courseRows(specs) : new ArrayList<JSONObject>();
        for (int i = 0; !ofCourses && i < specs.size(); i++) {
            rows.add(specRow(specs.get(i)));
        }
        JSONObject data = obj("getUniversityRow", fullRow(place(universityId, collegeId)),
                key, paged ? page(rows, r) : arr(rows));
        if (paged) {
            data.put("total_records", String.valueOf(rows.size()));
        }
        boolean noneIsFailure = paged && ofCourses || key.equals("getPointSpecializations");
        return rows.isEmpty() && noneIsFailure ? msg("10200", "No courses found") : ok(data);
    }

    /**
     * The colleges under a university (collegesOfUniversity) or the university over a college:
     * path 10/page/[category/]country/university/college, with the place's own course count.
     */
    private JSONObject under(ReplacementBackend.Request r, boolean withCategory, boolean collegesOfUniversity)
            throws JSONException {
        int at = withCategory ? 3 : 2;
        String category = withCategory ? r.seg(2) : null;
        String universityId = id(r.seg(at + 1));
        String collegeId = id(r.seg(at + 2));
        JSONObject college = find("colleges", collegeId);
        String parent = collegesOfUniversity ? universityId : college == null ? "0" : college.getString("university_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : places(category, r.seg(at))) {
            if (row.getString("which_one_first").equals(collegesOfUniversity ? "1" : "0") && !parent.equals("0")
                    && row.getString("university_id").equals(parent)) {
                rows.add(row);
            }
        }
        int courses = courseRows(specs(category, r.seg(at), universityId, collegeId, null)).size();
        return ok(obj(collegesOfUniversity ? "total_college_cnt" : "total_univercity_cnt", String.valueOf(rows.size()),
                "total_course_cnt", String.valueOf(courses),
                "getUniversityRow", fullRow(place(universityId, collegeId)), "records1", page(rows, r)));
    }

    private JSONObject about(JSONObject place) throws JSONException {
        return place == null ? msg("10200", "No information found") : ok(obj("getUniversityRow", fullRow(place)));
    }

    private static boolean matches(String text, String key) {
        return text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    /** Universities and colleges whose name, university or country matches the key: 10/page/key. */
    private JSONObject search(ReplacementBackend.Request r) throws JSONException {
        String key = String.join("/", Arrays.copyOfRange(r.path, Math.min(2, r.path.length), r.path.length)).trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : places(null, null)) {
            if (!key.isEmpty() && (matches(row.getString("name"), key) || matches(row.getString("university_name"), key)
                    || matches(row.getString("country_name"), key))) {
                rows.add(row);
            }
        }
        return rows.isEmpty() ? msg("10200", "No Universities/Colleges found")
                : ok(obj("total_records", String.valueOf(rows.size()), "records", page(rows, r)));
    }

    /** At most 10 countries, universities and colleges whose name matches the key. */
    private JSONObject suggestions(ReplacementBackend.Request r) throws JSONException {
        String key = String.join("/", r.path).trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject country : table("countries")) {
            if (matches(country.getString("name"), key)) {
                rows.add(obj("name", country.getString("name"), "type", "country", "country_id", country.getString("id"),
                        "university_id", "0", "college_id", "0", "logo", "flags/" + country.getString("country_iso_code") + ".png"));
            }
        }
        for (JSONObject place : places(null, null)) {
            if (matches(place.getString("name"), key)) {
                boolean college = place.getString("which_one_first").equals("1");
                rows.add(obj("name", place.getString("name"), "type", college ? "college" : "university",
                        "country_id", place.getString("country_id"), "university_id", college ? "0" : place.getString("university_id"),
                        "college_id", place.getString("college_id"), "logo", place.getString("logo")));
            }
        }
        return key.isEmpty() || rows.isEmpty() ? msg("10200", "No match found") : ok(arr(rows.subList(0, Math.min(10, rows.size()))));
    }
}
