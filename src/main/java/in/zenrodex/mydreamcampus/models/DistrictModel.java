package in.zenrodex.mydreamcampus.models;

/**
 * One district of a state (DISTRICT_LIST) as the district pickers list it.
 */
public class DistrictModel extends IdNameModel {
}
