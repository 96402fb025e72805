package in.zenrodex.mydreamcampus.models;

/**
 * One nationality as the nationality pickers list it: a country of COUNTRY_LIST or of
 * GET_NATIONALITIES (whose codes are "").
 */
public class NationalityModel extends CountryModel {
}
