/*
 * Plain data holder for one request row: each field is a public String with a plain getter and
 * setter, and an unset field stays null. It holds both university and college ids, names and
 * logos, plus a status pair; nothing here checks which of them are filled.
 */
package in.zenrodex.mydreamcampus.models;

/**
 * One of the student's requests (MYREQUEST_FORM): the university or college applied to, its status,
 * and the request_application_id that its message history is fetched by. logo and college_logo are
 * whole URLs, built by the caller.
 */
public class MyRequestModel {
    /**
     * Its accessors are named getRequestapplicationId and setRequestapplicationId, not in the
     * underscore style of the other fields, so search for that spelling.
     */
    public String request_application_id;

    public String getRequestapplicationId() {
        return request_application_id;
    }

    public void setRequestapplicationId(String request_application_id) {
        this.request_application_id = request_application_id;
    }

    public String which_one_first;

    public String getWhich_one_first() {
        return which_one_first;
    }

    public void setWhich_one_first(String which_one_first) {
        this.which_one_first = which_one_first;
    }

    public String university_id;

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    /**
     * A request row carries both ids; which_one_first above is kept with them, as text.
     */
    public String college_id;

    public String getCollege_id() {
        return college_id;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
    }

    /**
     * The general name, kept apart from college_name; both may be set on one row.
     */
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String college_name;

    public String getCollege_name() {
        return college_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public String college_logo;

    public String getCollege_logo() {
        return college_logo;
    }

    public void setCollege_logo(String college_logo) {
        this.college_logo = college_logo;
    }

    public String country_name;

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * The status comes as an id and a display name, both text; nothing here keeps them in step.
     */
    public String status_id;

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String status_name;

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
