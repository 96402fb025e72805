package in.zenrodex.mydreamcampus.testing;

import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import backend.ReplacementBackend;

/**
 * The replacement backend (stubs/backend) for tests: start() runs it once and points AppUrls at it;
 * otp() reads the OTP it logged for an email; newStudent() and logIn() make a student through its
 * own endpoints, the way a user would.
 */
public final class Backend {
    public static final String PASSWORD = "secret123";

    private static ReplacementBackend server;
    private static int students;

    /** A registered, verified student; accessKey is set by logIn. */
    public static final class Student {
        public final String id, name, email, mobile;
        public String accessKey;

        Student(String id, String name, String email, String mobile) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.mobile = mobile;
        }
    }

    private Backend() {
    }

    /** Starts the backend on its first call; every call points AppUrls.BASE_URL and FLAGS_URL at it. */
    public static synchronized ReplacementBackend start() {
        try {
            if (server == null) {
                server = ReplacementBackend.start(Paths.get("stubs", "backend"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        AppUrls.BASE_URL = server.url();
        AppUrls.FLAGS_URL = server.url() + "flags/";
        return server;
    }

    /** The last OTP that the backend logged for this email (as mailed to the user), or null. */
    public static String otp(String email) {
        return start().lastOtp(email);
    }

    /** A new student with a unique email and mobile, registered and verified; paid through userpaymentsuccess. */
    public static Student newStudent(boolean paid) {
        int n = ++students;
        Student student = new Student(null, "Student" + n, "student" + n + "@test.example", String.format("9%09d", n));
        try {
            String id = call("userregister", form("name", student.name, "email", student.email, "mobile", student.mobile,
                    "password", PASSWORD), null).getJSONObject("data").getString("user_id");
            call("verifyotp", form("user_id", id, "otp", otp(student.email)), null);
            if (paid) {
                call("userpaymentsuccess", form("student_id", id, "amount", "500", "txnid", "TXN" + n, "payment_type", "payu"), null);
            }
            return new Student(id, student.name, student.email, student.mobile);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the student in through userlogin and stores the session as the login screen does. */
    public static Student logIn(Student student) {
        try {
            JSONObject d = call("userlogin", form("email", student.email, "password", PASSWORD), null).getJSONObject("data");
            new UserSessionManager(RuntimeEnvironment.getApplication()).createUserLoginSession(d.getString("access_key"),
                    d.getString("user_id"), d.getString("user_name"), d.getString("mobile"), d.getString("email"),
                    d.getString("profile_pic"), d.getString("login_type"), d.getString("profile_status"),
                    d.getString("payment_status"));
            student.accessKey = d.getString("access_key");
            return student;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Form fields from name, value pairs. */
    public static String form(String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(pairs[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return form.toString();
    }

    /**
     * Calls a backend path (after BASE_URL): a GET when body is null, else a POST of the body (form
     * fields, or JSON when it starts with "{"); key, when not null, goes in Authorization-Basic.
     */
    public static JSONObject call(String path, String body, String key) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start().url() + path).openConnection();
        if (key != null) {
            connection.setRequestProperty("Authorization-Basic", key);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }
}
