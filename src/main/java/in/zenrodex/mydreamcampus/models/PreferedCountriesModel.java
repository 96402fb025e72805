/*
 * Holds one preferred-country entry on top of the inherited id and name. Each added field is a
 * public String with a plain getter and setter, and any field the caller does not set stays null.
 */
package in.zenrodex.mydreamcampus.models;

/**
 * One of the student's preferred countries with the course chosen for it. country_iso_code holds
 * the whole flag URL, built by the caller.
 */
public class PreferedCountriesModel extends IdNameModel {
    public String student_id;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    /**
     * Kept apart from the inherited id and name, so a row can carry the country and course values
     * beside its own id and name.
     */
    public String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String course;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    /**
     * This and updated_date are raw text; no date parsing happens here.
     */
    public String created_date;

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String updated_date;

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    /**
     * Despite its name, this holds a URL, so use it directly as an image source instead of
     * appending to it.
     */
    public String country_iso_code;

    public String getCountry_iso_code() {
        return country_iso_code;
    }

    public void setCountry_iso_code(String country_iso_code) {
        this.country_iso_code = country_iso_code;
    }

    public String course_spl_name;

    public String getCourse_spl_name() {
        return course_spl_name;
    }

    public void setCourse_spl_name(String course_spl_name) {
        this.course_spl_name = course_spl_name;
    }
}
