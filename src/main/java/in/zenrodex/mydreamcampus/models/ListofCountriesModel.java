package in.zenrodex.mydreamcampus.models;

/**
 * One country of a country listing with its flag. country_iso_code holds the whole flag URL
 * (FLAGS_URL + code + ".png"), built by the caller; info_id is kept but not read.
 */
public class ListofCountriesModel extends IdNameModel {
    public String info_id;

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String country_iso_code;

    public String getCountry_iso_code() {
        return country_iso_code;
    }

    public void setCountry_iso_code(String country_iso_code) {
        this.country_iso_code = country_iso_code;
    }
}
