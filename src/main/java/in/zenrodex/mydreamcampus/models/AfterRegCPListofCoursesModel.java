/*
 * Holds one course record as six String fields (id plus university, country, college, course type
 * and course name), each reachable both as a public field and through a getter/setter pair that
 * does no checks or conversion.
 */
package in.zenrodex.mydreamcampus.models;

/**
 * Every identifier is kept as a String rather than a number, so ids are compared with equals, and
 * a value stays null until it is set.
 */
public class AfterRegCPListofCoursesModel {
    public String id;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String university_id;

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public String country_id;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String college_id;

    public String getCollege_id() {
        return college_id;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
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
}
