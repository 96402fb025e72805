package in.zenrodex.mydreamcampus.models;

/**
 * One country of COUNTRY_LIST as the country pickers (home country, preferred countries) list it.
 * country_iso_code and country_isd_code are the raw codes (not a flag URL); they stay null where a
 * caller sets only the id and the name.
 */
public class CountryModel extends IdNameModel {
    public String country_iso_code;

    public String getCountry_iso_code() {
        return country_iso_code;
    }

    public void setCountry_iso_code(String country_iso_code) {
        this.country_iso_code = country_iso_code;
    }

    public String country_isd_code;

    public String getCountry_isd_code() {
        return country_isd_code;
    }

    public void setCountry_isd_code(String country_isd_code) {
        this.country_isd_code = country_isd_code;
    }
}
