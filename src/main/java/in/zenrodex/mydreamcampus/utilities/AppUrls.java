/*
 * Collects the backend's address pieces: a base URL, a separate flags URL, endpoint path names
 * that are appended to the base, and two paging defaults. Every member is a public static String
 * without final, so any code can reassign one at runtime and every later reader sees the change.
 * The class has no methods, so callers build each full request address by joining BASE_URL with an
 * entry.
 */
package in.zenrodex.mydreamcampus.utilities;

public class AppUrls {
    /**
     * BASE_URL ends in a slash and the path names do not start with one, so plain concatenation
     * gives a single separator; for example, BASE_URL + LOGIN ends with "/userlogin".
     */
    public static String BASE_URL = "https://app-backend.example/";
    /**
     * FLAGS_URL repeats BASE_URL's host as its own literal, so changing BASE_URL does not move it,
     * and the two must be edited together.
     */
    public static String FLAGS_URL = "https://app-backend.example/flags/";

    public static String REGISTRATION = "userregister";
    public static String ACCOUNT_VERIFICATION = "verifyotp";
    public static String LOGIN = "userlogin";
    public static String LOGIN_SOCIAL = "socialLoginnew";
    public static String RESET_PASSWORD = "reset_password";
    public static String RE_SEND_OTP = "resendotp";
    public static String LOGOUT = "logout1";
    public static String FORGOT_PASSWORD = "forgotpasswordinmobile1";
    public static String QUESTIONS_LIST = "getcuriositypointsnew";
    public static String COUNTRY_LIST = "getcountries1";
    /**
     * Entries that end in '/', such as this one and the form and profile-page paths, keep that
     * slash after concatenation, so BASE_URL + STATE_LIST ends in "getstates1/" and any segment a
     * caller adds joins as a further path segment.
     */
    public static String STATE_LIST = "getstates1/";
    public static String DISTRICT_LIST = "getdistricts1/";
    public static String CITY_LIST = "getcity1/";
    public static String COURSE_LIST = "getcourse1/";
    public static String REQUEST_STATUS = "getApplicationcount1";
    public static String MYREQUEST_FORM = "getMyRequestsdetails1/";
    public static String VIEW_APPLICATION = "getApplicationdetails1/";
    public static String CHANGE_PASSWORD = "changePassword";
    public static String REJECT_APPLICATION = "rejectapplication1";
    public static String AFTER_REG_PREPERED_COUNTRIES = "getstudentpreferredunivercites1";

    public static String AUTO_COMPLETE_SEARCH = "getsearchrecorddata1";
    public static String AFTER_REG_SEARCH_KEY_UNIVERSITY = "getstudentsearchdetails1";
    public static String AFTER_REG_SEARCH_KEY_COURSE = "getsearchpointcourses1";
    public static String AFTER_REG_SEARCH_KEY_SPECIALIZATION = "getpointsearchspecialization1";
    /**
     * COMPLETE_UNIVERSITY_COURSE also holds this value, and the _CUR variant below differs only in
     * its trailing digit; editing one constant does not update the others.
     */
    public static String AFTER_REG_SEARCH_KEY_SPECIALIZATION_INFO = "searchspecializationinfo2";
    public static String AFTER_REG_SEARCH_KEY_SPECIALIZATION_INFO_CUR = "searchspecializationinfo1";

    public static String AFTER_REG_CP_COUNTRIES = "getpointCountries1";
    public static String AFTER_REG_CP_UNIVERSITIES = "getpointunivercities1";
    public static String LIST_OF_UNIVERSITIES = "getbeforeregisterunivercityandcolleges";
    public static String LIST_OF_UNIVERSITY_COURSES = "getbeforeunivercityundercourses";
    public static String LIST_OF_COLLEGE_COURSES = "getbeforecollegeundercourses";
    public static String LIST_OF_COLLEGE_UNIVERSITY_COURSES = "getbeforecollegeunderunivercitycourses";
    public static String LIST_OF_UNIVERSITY_COLLEGE_COURSES = "getbeforeunivercityundercollegecourses";
    public static String LIST_OF_SPECIALIAZTION = "getbeforeunivercityundercoursesspecialization";
    public static String LIST_OF_SPECIALIAZTION_COLLEGE = "getbeforecollegeundercoursesspecialization";
    public static String LIST_OF_COUNTIRES = "getbeforeregisterCountries1";
public static String GET_PAYMENTS="getPaymentRequests";
/**
 * This holds the same path as AFTER_REG_SEARCH_KEY_COURSE, but the two are separate fields, so
 * changing one leaves the other pointing at the old endpoint.
 */
public static String AFTER_REG_NO_CP_COURSES = "getsearchpointcourses1";
    public static String AFTER_REG_NO_CP_COURSES_COLLEGE = "getsearchcollegeundercourses";
    /**
     * From here on the CP and NO_CP names come in pairs that split each lookup into two endpoints,
     * and nothing in this class selects between them.
     */
    public static String AFTER_REG_CP_COURSES = "getpointcourses1";
    public static String AFTER_REG_CP_COURSES_COLLEGE = "getpointcollegecourses";
    public static String NO_CUR_COLLEGE_UNIVERSITIES_COURSES = "getsearchunivercitycollegecourses";
    public static String NO_CUR_UNIVERSITIES_COLLEGE__COURSES = "getpointcourses3";
    public static String CUR_COLLEGE_UNIVERSITIES_COURSES = "getpointunivercitycollegecourse";
    public static String CUR_UNIVERSITIES_COLLEGE__COURSES = "getpointcourses2";
    public static String AFTER_REG_CP_SPECIALIZATION = "getcollegecoursespecialization";
    public static String AFTER_REG_NO_CP_SPECIALIZATION = "getcuriocitycollegecoursespecialization";

    public static String AFTER_REG_CP_UNIV_CLG_SPECIALIZATION = "getunivercitycoursespecialization";
    public static String AFTER_REG_NO_CP_UNIV_CLG_SPECIALIZATION = "getcurioctyunivercitycoursespecialization";

    public static String OCCUPATION_LIST = "getOccupation1";
    public static String INCOME_LIST = "getAnnualincome1";

    public static String REG_FORM1 = "profiledetails1/";
    public static String REG_FORM2 = "profiledetailsstep21/";
    public static String REG_FORM3 = "profiledetailsstep31/";
    public static String REG_FORM4 = "updatecountrycourse";
    /**
     * COMPLETE_UNIVERSITY_COURSE and COMPLETE_UNIVERSITY_COURSE1 name different paths, so the
     * numeric suffix does not mark an alias of the same call.
     */
    public static String COMPLETE_UNIVERSITY_COURSE = "searchspecializationinfo2";
    public static String COMPLETE_UNIVERSITY_COURSE1 = "pointfulldetails";

    public static String GET_DATA1 = "getProfilepage1/";
    public static String GET_DATA2 = "getProfilepage2/";
    public static String GET_DATA3 = "getProfilepage3/";
    public static String GET_DATA4 = "getProfilepage4/";

    public static String SEND_REQUEST = "sendrequestapplication1";

    public static String GET_NATIONALITIES = "getnationalities1";

    public static String COLLEGE_UNDER_UNIVERSITY = "collegeunderunivercity";
    public static String UNIVERSITY_UNDER_COLLEGE = "univercityundercollege";

    public static String COLLEGE_UNDER_UNIVERSITY_FOR_SEARCH = "collegeunderunivercity1";
    public static String UNIVERSITY_UNDER_COLLEGE_FOR_SEARCH = "searchunivercityundercollege";

    public static String LIST_STATES_OTHER_COLLEGES = "getstatesnew";
    public static String BEFORE_REG_UNIVERSITIES_COURSES_COLLEGES= "getbeforeunivercityundercollege";
    public static String BEFORE_REG_COLLEGES_COURSES_UNIVERSITIES = "getbeforecollegeunderunivercity";

    public static String ABOUT_UNIVERSITY = "aboutunivercitydetails";
    public static String ABOUT_COLLEGE= "aboutcollegedetails";

    /**
     * The paging values are Strings, not ints ("10" and "1"), so they can be concatenated or put
     * into string maps as they are, but they need Integer.parseInt before any arithmetic, such as
     * working out the next page.
     */
    public static String PAGE_SIZE = "10";
    public static String PAGE_START = "1";

    public static String PYAMENT_REGISTER = "userpaymentsuccess";

    public static String COLLEGES_LIST = "getprofilecolleges";
    public static String ADD_COLLEGE = "addprofilecollege";
    public static String FORCRD_LOGIN_APP ="forced-login-app";
    public static String DELETE_MY_REQUEST = "deleteMyRequest";
}
