/*
 * Plain data holder for one listing row: every field is a public String with a getter and setter.
 * Nothing is checked or converted, so a field the caller never sets stays null. Reads and writes
 * may go through the field or the accessor alike, since the accessors do nothing else.
 */
package in.zenrodex.mydreamcampus.models;

/**
 * One university or college row of a listing. A university row has college_id "0", a college row
 * university_id "0"; which_one_first tells which of the two the row leads with. logo and clogo are
 * whole URLs, prices are unparsed text, and course_type/course_details are kept but not read.
 */
public class AfterRegUniversitiesCollegesModel {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Kept as raw text with no fixed set of values here, so callers must compare it against the
     * exact strings the server sends.
     */
    public String which_one_first;

    public String getWhich_one_first() {
        return which_one_first;
    }

    public void setWhich_one_first(String which_one_first) {
        this.which_one_first = which_one_first;
    }

    /**
     * Together with college_id, this tells the row's kind: a "0" here marks a college row.
     */
    public String university_id;

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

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

    /**
     * Only country_id and country_name locate the row; there is no state or city field.
     */
    public String country_id;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String country_name;

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * Neither this nor course_details is parsed; whatever text the server gives is stored as is.
     */
    public String course_type;

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String course_details;

    public String getCourse_details() {
        return course_details;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    public String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Held apart from logo, so a row can carry two separate image URLs.
     */
    public String clogo;

    public String getClogo() {
        return clogo;
    }

    public void setClogo(String clogo) {
        this.clogo = clogo;
    }

    /**
     * The currency sits apart from the prices, which stay text. Nothing here checks that min_price
     * and max_price are numbers or that the minimum is not above the maximum.
     */
    public String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String max_price;

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String min_price;

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }
}
