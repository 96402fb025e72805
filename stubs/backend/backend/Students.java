/*
 * The students of the replacement backend (see ReplacementBackend), kept in memory: accounts with
 * OTPs and access keys, the profile steps 1 to 4, payments, and application requests with the
 * course detail screens that count them.
 */
package backend;

import static backend.ReplacementBackend.answer;
import static backend.ReplacementBackend.arr;
import static backend.ReplacementBackend.msg;
import static backend.ReplacementBackend.obj;
import static backend.ReplacementBackend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Students {

    static class Student {
        final String id, name, email, mobile, created = now();
        String password, otp = "", profileStatus = "0", paymentStatus = "0";
        boolean verified;
        int applicationCnt, renewalCnt;
        JSONObject step1 = new JSONObject(), step2, step3 = new JSONObject();
        final List<String[]> preferences = new ArrayList<>();
        final List<JSONObject> payments = new ArrayList<>();

        Student(String id, String name, String email, String mobile, String password) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.mobile = mobile;
            this.password = password;
        }
    }

    private static final String[] STUDENT_KEYS = {"id", "provider", "identifier", "student_id", "role_id",
            "first_name", "last_name", "middle_name", "email_id", "password", "email_verify_code",
            "email_verify_status", "country_code", "mobile", "mobile_verify_code", "mobile_verify_status",
            "apk_version", "key", "token", "status", "is_online", "is_login", "login_count", "login_type",
            "last_loginfailed_dt", "last_pwd_changed_dt", "last_access_dt", "current_session_id", "profile_status",
            "payment_status", "renewal_cnt", "created_date", "updated_date", "application_cnt"};

    private final ReplacementBackend backend;
    private final Catalogue catalogue;
    private final Map<String, Student> students = new LinkedHashMap<>();
    private final Map<String, Student> sessions = new HashMap<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int lastRequest, lastOrder = 1000;

    Students(ReplacementBackend backend, Catalogue catalogue) {
        this.backend = backend;
        this.catalogue = catalogue;
    }

    Student session(String key) {
        return key == null ? null : sessions.get(key);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String[] list(String commaSeparated) {
        return commaSeparated.isEmpty() ? new String[0] : commaSeparated.split(",");
    }

    /** The student with this email or mobile number. */
    private Student byLogin(String emailOrMobile) {
        for (Student student : students.values()) {
            if (student.email.equalsIgnoreCase(emailOrMobile) || student.mobile.equals(emailOrMobile)) {
                return student;
            }
        }
        return null;
    }

    /** The student of a path's user id, else the session's own. */
    private Student who(ReplacementBackend.Request r, String id) {
        Student student = students.get(id);
        return student == null ? r.student : student;
    }

    private void sendOtp(Student student) {
        student.otp = String.format("%06d", random.nextInt(1000000));
        backend.log("OTP for " + student.email + ": " + student.otp);
    }

    /** The login answer, with a new access key. */
    private JSONObject loggedIn(Student s) throws JSONException {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, s);
        return ok(obj("access_key", key, "user_id", s.id, "user_name", s.name, "mobile", s.mobile, "email", s.email,
                "profile_pic", "", "login_type", "normal", "profile_status", s.profileStatus,
                "payment_status", s.paymentStatus));
    }

    void routes(ReplacementBackend b) {
        b.on("userregister", false, this::register);
        b.on("verifyotp", false, r -> {
            Student s = students.get(r.field("user_id"));
            if (s == null || s.otp.isEmpty() || !s.otp.equals(r.field("otp"))) {
                return msg("10200", "Invalid OTP");
            }
            s.otp = "";
            s.verified = true;
            return loggedIn(s);
        });
        b.on("resendotp", false, r -> {
            Student s = students.get(r.field("user_id"));
            if (s == null) {
                return msg("10200", "Unknown user");
            }
            sendOtp(s);
            return msg("10100", "OTP sent to " + s.email);
        });
        b.on("userlogin", false, r -> {
            Student s = byLogin(r.field("email"));
            if (s == null || !s.password.equals(r.field("password"))) {
                return msg("10200", "Invalid email or password");
            }
            if (!s.verified) {
                sendOtp(s);
                return answer("10300", obj("msg", "Account not verified", "user_id", s.id));
            }
            return loggedIn(s);
        });
        b.on("logout1", true, r -> {
            sessions.remove(r.key);
            return msg("10100", "Logged out");
        });
        b.on("forgotpasswordinmobile1", false, r -> {
            Student s = byLogin(r.field("email"));
            if (s == null) {
                return msg("10200", "OTP sending failed");
            }
            sendOtp(s);
            return ok(obj("email", s.email, "msg", "OTP sent to " + s.email));
        });
        b.on("reset_password", false, r -> {
            Student s = byLogin(r.field("email"));
            if (s == null || s.otp.isEmpty() || !s.otp.equals(r.field("otp")) || r.field("password").isEmpty()) {
                return msg("10200", "Invalid OTP");
            }
            s.otp = "";
            s.verified = true;
            s.password = r.field("password");
            return msg("10100", "Password changed");
        });
        b.on("changePassword", false, r -> {
            Student s = students.get(r.field("user_id"));
            String old = r.field("old_pass");
            String changed = r.field("new_pass");
            if (old.isEmpty() || changed.isEmpty()) {
                return msg("10400", "All fields required");
            }
            if (s == null) {
                return msg("10500", "Invalid details");
            }
            if (!s.password.equals(old)) {
                return msg("10200", "Old password wrong");
            }
            if (changed.equals(old)) {
                return msg("10300", "The new password is the old one");
            }
            s.password = changed;
            return msg("10100", "Password changed");
        });

        b.on("getProfilepage1", true, r -> {
            Student s = who(r, r.seg(0));
            JSONObject p = s.step1;
            return ok(obj("getStudentDetails", obj("id", s.id, "first_name", p.has("first_name") ? p.get("first_name") : s.name,
                    "last_name", p.opt("last_name"), "middle_name", p.opt("middle_name"),
                    "email_id", p.has("email_id") ? p.get("email_id") : s.email,
                    "mobile", p.has("mobile") ? p.get("mobile") : s.mobile, "country_code", p.opt("country_code"))));
        });
        b.on("profiledetails1", true, r -> {
            who(r, r.seg(0)).step1 = new JSONObject(r.body);
            return msg("10100", "Saved");
        });
        b.on("getProfilepage2", true, r -> {
            JSONObject p = who(r, r.seg(0)).step2;
            List<JSONObject> rows = new ArrayList<>();
            if (p != null) {
                rows.add(obj("ielts", p.optString("ielts"), "natinality_name", catalogue.name("nationalities", p.optString("nationality_id")),
                        "nationality_id", p.optString("nationality_id"), "dob", p.optString("dob"), "gender", p.optString("gender"),
                        "passport_status", p.optString("passport_status", "0"), "passport_no", p.optString("passport_no")));
            }
            return ok(obj("getStudentProfile", arr(rows)));
        });
        b.on("profiledetailsstep21", true, r -> {
            who(r, r.seg(0)).step2 = new JSONObject(r.body);
            return msg("10100", "Saved");
        });
        b.on("getProfilepage3", true, r -> profile3(who(r, r.seg(0)).step3));
        b.on("profiledetailsstep31", true, r -> {
            for (String key : new String[]{"country_id", "state_id", "district_id", "city_id"}) {
                if (r.field(key).isEmpty()) {
                    return msg("10400", "All fields required");
                }
            }
            who(r, r.seg(0)).step3 = new JSONObject(r.body);
            return msg("10100", "Saved");
        });
        b.on("addprofilecollege", true, r -> {
            String name = r.field("name");
            if (name.isEmpty()) {
                return msg("10400", "College name required");
            }
            List<JSONObject> colleges = catalogue.table("profile_colleges");
            for (JSONObject college : colleges) {
                if (college.getString("state_id").equals(r.field("state_id")) && college.getString("name").equalsIgnoreCase(name)) {
                    return ok(obj("id", college.getString("id"), "name", college.getString("name")));
                }
            }
            JSONObject college = obj("id", String.valueOf(colleges.size() + 1), "name", name, "state_id", r.field("state_id"));
            colleges.add(college);
            return ok(obj("id", college.getString("id"), "name", name));
        });
        b.on("getProfilepage4", true, r -> ok(obj("getStudentPrefer", arr(preferences(who(r, r.seg(0)))))));
        b.on("updatecountrycourse", false, this::preferCountries);
        b.on("getstudentpreferredunivercites1", true, r -> {
            List<JSONObject> rows = preferences(who(r, r.seg(0)));
            return rows.isEmpty() ? msg("10200", "No preferred countries") : ok(arr(rows));
        });

        b.on("userpaymentsuccess", false, this::pay);
        b.on("getPaymentRequests", true, r -> {
            List<JSONObject> payments = who(r, r.seg(0)).payments;
            return payments.isEmpty() ? msg("10200", "You have no payments") : ok(obj("getPaymentRequests", arr(payments)));
        });

        b.on("sendrequestapplication1", true, this::request);
        b.on("getApplicationcount1", true, r -> {
            int n = r.path.length;
            return ok(String.valueOf(requests(who(r, r.seg(n - 1)), r.seg(4)).size()));
        });
        b.on("getMyRequestsdetails1", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject request : requests(who(r, r.seg(0)), null)) {
                rows.add(0, myRequest(request));
            }
            return rows.isEmpty() ? msg("10200", "No requests") : ok(arr(rows));
        });
        b.on("getApplicationdetails1", true, r -> {
            JSONObject request = requestById(r.seg(0));
            return request == null ? msg("10200", "No such request") : ok(request.getJSONArray("messages"));
        });
        b.on("deleteMyRequest", true, r -> {
            JSONObject request = requestById(r.seg(0));
            if (request == null || !request.getString("student_id").equals(r.seg(1)) || !request.getString("status_id").equals("1")) {
                return msg("10200", "This request cannot be deleted");
            }
            requests.remove(request);
            return msg("10100", "Application deleted");
        });
        b.on("pointfulldetails", true, r -> details(r, false));
        b.on("searchspecializationinfo1", true, r -> details(r, true));
        b.on("searchspecializationinfo2", true, r -> details(r, true));
    }

    private JSONObject register(ReplacementBackend.Request r) throws JSONException {
        String name = r.field("name");
        String email = r.field("email");
        String mobile = r.field("mobile");
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty() || r.field("password").isEmpty()) {
            return msg("10400", "All fields required");
        }
        if (byLogin(email) != null || byLogin(mobile) != null) {
            return msg("10200", "Email or mobile already registered");
        }
        Student s = new Student(String.valueOf(students.size() + 1), name, email, mobile, r.field("password"));
        students.put(s.id, s);
        sendOtp(s);
        return ok(obj("user_id", s.id, "email", email, "mobile", mobile, "msg", "OTP sent to " + email));
    }

    private JSONObject profile3(JSONObject p) throws JSONException {
        List<JSONObject> colleges = new ArrayList<>();
        String[] states = list(p.optString("college_state_ids"));
        String[] ids = list(p.optString("college_ids"));
        for (int i = 0; i < ids.length; i++) {
            String state = i < states.length ? states[i] : "";
            colleges.add(obj("state_id", state, "state_name", catalogue.name("states", state),
                    "college_id", ids[i], "college_name", catalogue.name("profile_colleges", ids[i])));
        }
        return ok(obj("country_id", p.optString("country_id"), "country_name", catalogue.name("countries", p.optString("country_id")),
                "state_id", p.optString("state_id"), "state_name", catalogue.name("states", p.optString("state_id")),
                "district_id", p.optString("district_id"), "district_name", catalogue.name("districts", p.optString("district_id")),
                "city_id", p.optString("city_id"), "city_name", catalogue.name("cities", p.optString("city_id")),
                "colleges", arr(colleges)));
    }

    /** The preferred countries and courses of step 4: {id, country, course, name, course_spl_name, ...}. */
    private List<JSONObject> preferences(Student s) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (String[] p : s.preferences) {
            JSONObject country = catalogue.find("countries", p[0]);
            JSONObject course = catalogue.find("courses", p[1]);
            rows.add(obj("id", String.valueOf(rows.size() + 1), "student_id", s.id, "country", p[0], "course", p[1],
                    "created_date", p[2], "updated_date", p[2], "name", country == null ? "" : country.getString("name"),
                    "country_iso_code", country == null ? "" : country.getString("country_iso_code"),
                    "course_spl_name", course == null ? null : course.getString("name")));
        }
        return rows;
    }

    /** Step 4: country_id and course_id, comma-separated and index-aligned, replace the preferences. */
    private JSONObject preferCountries(ReplacementBackend.Request r) throws JSONException {
        Student s = students.get(r.field("student_id"));
        String[] countries = list(r.field("country_id"));
        String[] courses = list(r.field("course_id"));
        if (s == null || countries.length == 0) {
            return msg("10200", "Choose a country");
        }
        List<String> pairs = new ArrayList<>();
        for (int i = 0; i < countries.length; i++) {
            String pair = countries[i] + "," + (i < courses.length ? courses[i] : "");
            if (pairs.contains(pair)) {
                return msg("10200", "You already selected the same country and course");
            }
            pairs.add(pair);
        }
        s.preferences.clear();
        for (String pair : pairs) {
            s.preferences.add((pair + "," + now()).split(",", 3));
        }
        s.profileStatus = "1";
        return ok(obj("user_id", s.id, "user_name", s.name, "mobile", s.mobile, "email", s.email,
                "profile_status", s.profileStatus, "payment_status", s.paymentStatus));
    }

    /**
     * Records a payment: the registration fee posts txnid (answer 10100), a renewal posts
     * transaction_id alone (answer 10190 with the order id). A renewal gives five new applications.
     */
    private JSONObject pay(ReplacementBackend.Request r) throws JSONException {
        Student s = students.get(r.field("student_id"));
        boolean renewal = r.field("txnid").isEmpty() && !r.field("transaction_id").isEmpty();
        String transaction = renewal ? r.field("transaction_id") : r.field("txnid");
        if (s == null || transaction.isEmpty()) {
            return msg("10200", "Payment not recorded");
        }
        JSONObject payment = null;
        for (JSONObject earlier : s.payments) {
            if (earlier.getString("payment_transaction_id").equals(transaction)) {
                payment = earlier;
            }
        }
        if (payment == null) {
            payment = obj("order_id", String.valueOf(++lastOrder), "order_status", "Success",
                    "pay_amount", r.field("amount"), "payment_date_time", now(), "payment_transaction_id", transaction);
            s.payments.add(payment);
            s.paymentStatus = "1";
            s.applicationCnt = 0;
            s.renewalCnt += renewal ? 1 : 0;
            backend.log("Payment " + payment.getString("order_id") + " of " + r.field("amount") + " by " + s.email);
        }
        return answer(renewal ? "10190" : "10100", obj("msg", "Payment successful", "order_id", payment.getString("order_id")));
    }

    /** The student's requests for a course detail (null: all of them); a course detail id names one specialization. */
    private List<JSONObject> requests(Student s, String courseDetail) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject request : requests) {
            if (request.getString("student_id").equals(s.id)
                    && (courseDetail == null || request.getString("course_details_id").equals(courseDetail))) {
                found.add(request);
            }
        }
        return found;
    }

    private JSONObject requestById(String id) throws JSONException {
        for (JSONObject request : requests) {
            if (request.getString("request_application_id").equals(id)) {
                return request;
            }
        }
        return null;
    }

    private JSONObject request(ReplacementBackend.Request r) throws JSONException {
        Student s = who(r, r.field("student_id"));
        JSONObject spec = null;
        for (JSONObject candidate : catalogue.specs(null, r.field("country_id"), r.field("university_id"),
                r.field("college_id"), r.field("course_types_id"))) {
            if (candidate.getString("course_details_id").equals(r.field("course_details_id"))) {
                spec = candidate;
            }
        }
        if (spec == null) {
            return msg("10200", "No information found");
        }
        if (requests(s, spec.getString("course_details_id")).isEmpty()) {
            String place = catalogue.place(spec.getString("university_id"), spec.getString("college_id")).getString("name");
            String message = "Your request for " + spec.getString("course_name") + " (" + spec.getString("spl_name") + ") at "
                    + place + " was received; the application form was sent to " + s.email + ".";
            JSONArray messages = new JSONArray().put(obj("message", message));
            requests.add(obj("request_application_id", String.valueOf(++lastRequest), "student_id", s.id,
                    "country_id", spec.getString("country_id"), "university_id", spec.getString("university_id"),
                    "college_id", spec.getString("college_id"), "course_types_id", spec.getString("course_types_id"),
                    "course_details_id", spec.getString("course_details_id"), "university_info_id", r.field("university_info_id"),
                    "status_id", "1", "status_name", "Request sent", "messages", messages));
            s.applicationCnt++;
            backend.log("Mail to " + s.email + ": " + message);
        }
        return msg("10100", "Request sent");
    }

    private JSONObject myRequest(JSONObject request) throws JSONException {
        JSONObject university = catalogue.find("universities", request.getString("university_id"));
        JSONObject college = catalogue.find("colleges", request.getString("college_id"));
        return obj("request_application_id", request.getString("request_application_id"),
                "which_one_first", college == null ? "0" : "1", "university_id", request.getString("university_id"),
                "college_id", request.getString("college_id"),
                "name", university == null ? "" : university.getString("name"), "logo", university == null ? "" : university.getString("logo"),
                "college_name", college == null ? "" : college.getString("name"), "college_logo", college == null ? "" : college.getString("logo"),
                "country_name", catalogue.name("countries", request.getString("country_id")),
                "status_id", request.getString("status_id"), "status_name", request.getString("status_name"));
    }

    private static JSONObject merged(JSONObject base, JSONObject over) throws JSONException {
        JSONObject result = new JSONObject(base.toString());
        for (Iterator<String> keys = over.keys(); keys.hasNext(); ) {
            String key = keys.next();
            result.put(key, over.get(key));
        }
        return result;
    }

    /**
     * A specialization's details: path [1/][category/]country/university/college/course type/
     * course detail/specialization/user. The course's details and durations, with the
     * specialization's own details and fees over them.
     */
    private JSONObject details(ReplacementBackend.Request r, boolean withStudent) throws JSONException {
        int n = r.path.length;
        JSONObject spec = catalogue.spec(r.seg(n - 2));
        if (spec == null) {
            return msg("10200", "No information found");
        }
        Student s = who(r, r.seg(n - 1));
        JSONObject place = catalogue.place(spec.getString("university_id"), spec.getString("college_id"));
        JSONObject course = catalogue.find("courses", spec.getString("course_types_id"));
        JSONObject details = merged(course.getJSONObject("details"), spec.getJSONObject("details"));
        details.put("id", spec.getString("id"));
        JSONArray durations = new JSONArray();
        JSONArray base = course.getJSONArray("durations");
        for (int i = 0; i < base.length(); i++) {
            JSONObject duration = merged(base.getJSONObject(i), spec.getJSONObject("fees"));
            duration.put("currency", place.getString("currency"));
            duration.put("currency_non_local", place.getString("currency"));
            durations.put(duration);
        }
        List<JSONObject> requested = requests(s, spec.getString("course_details_id"));
        JSONObject data = obj("getUniversityRow", catalogue.fullRow(place), "getPointFullDetails", details,
                "getPointDurationDetails", durations, "getRequestApplicationCount", obj("count", String.valueOf(requested.size())));
        if (withStudent) {
            data.put("getStudentDetails", studentDetails(s));
            data.put("getApplicationsCount", arr(requests(s, null)));
        }
        return ok(data);
    }

    private JSONObject studentDetails(Student s) throws JSONException {
        JSONObject d = new JSONObject();
        for (String key : STUDENT_KEYS) {
            d.put(key, "");
        }
        d = merged(d, obj("id", s.id, "student_id", s.id, "first_name", s.name, "email_id", s.email, "mobile", s.mobile,
                "email_verify_status", s.verified ? "1" : "0", "status", "1", "login_type", "normal",
                "profile_status", s.profileStatus, "payment_status", s.paymentStatus,
                "renewal_cnt", String.valueOf(s.renewalCnt), "created_date", s.created, "updated_date", s.created,
                "application_cnt", String.valueOf(s.applicationCnt)));
        return merged(d, s.step1);
    }
}
