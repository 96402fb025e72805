/*
 * Plain data holder: each field is a public String with a plain getter and setter.
 * AfterRegAutoCompleteHomeModel extends it and returns name from toString, so for a search
 * suggestion, name is both the dropdown text and the text the box takes.
 */
package in.zenrodex.mydreamcampus.models;

/**
 * One university or college offering a chosen course, with its price range. logo is a whole URL,
 * prices are unparsed text, and a field stays null when the answer lacks its key.
 */
public class NewCoursesUniversitiesCollegesModel {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Raw text; nothing here limits it to fixed values.
     */
    public String which_one_first;

    public String getWhich_one_first() {
        return which_one_first;
    }

    public void setWhich_one_first(String which_one_first) {
        this.which_one_first = which_one_first;
    }

    /**
     * In the suggestion subclass, this and college_id both hold "0" for a country, so check both
     * ids before treating a row as a university or college.
     */
    public String university_id;

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public String college_id;

    public String getCollege_id() {
        return college_id;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
    }

    public String country_name;

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String country_id;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    /**
     * The currency is stored on its own; min_price and max_price stay text, so compare them only
     * after parsing.
     */
    public String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String min_price;

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String max_price;

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
