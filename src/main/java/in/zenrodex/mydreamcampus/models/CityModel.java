package in.zenrodex.mydreamcampus.models;

/**
 * One city of a district (CITY_LIST) as the city pickers list it.
 */
public class CityModel extends IdNameModel {
}
