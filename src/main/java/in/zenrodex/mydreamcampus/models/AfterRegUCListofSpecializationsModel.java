/*
 * Carries one specialization record that gives its whole chain (university, country, college,
 * course type, course detail and specialization) as ten public String fields, each with a plain
 * getter and setter. Because the fields are public, code can read or write them directly without
 * the accessors, and both ways reach the same value.
 */
package in.zenrodex.mydreamcampus.models;

public class AfterRegUCListofSpecializationsModel {
    public  String university_id;

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public  String country_id;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    /**
     * Each name field sits beside its id (university_name with university_id, college_name with
     * college_id, course_name with course_types_id), and nothing here keeps a name and its id in
     * step.
     */
    public String university_name;

    public String getUniversity_name() {
        return university_name;
    }

    public void setUniversity_name(String university_name) {
        this.university_name = university_name;
    }

    public String college_id;

    public String getCollege_id() {
        return college_id;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
    }

    public String college_name;

    public String getCollege_name() {
        return college_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public String course_types_id;

    public String getCourse_types_id() {
        return course_types_id;
    }

    public void setCourse_types_id(String course_types_id) {
        this.course_types_id = course_types_id;
    }

    public String course_name;

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String course_details_id;

    public String getCourse_details_id() {
        return course_details_id;
    }

    public void setCourse_details_id(String course_details_id) {
        this.course_details_id = course_details_id;
    }

    public String spl_name;

    public String getSpl_name() {
        return spl_name;
    }

    public void setSpl_name(String spl_name) {
        this.spl_name = spl_name;
    }

    /**
     * id is declared apart from the other *_id fields above, and like every field here it stays
     * null until a setter or a direct assignment fills it.
     */
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
