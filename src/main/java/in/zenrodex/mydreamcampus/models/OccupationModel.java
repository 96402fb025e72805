package in.zenrodex.mydreamcampus.models;

/**
 * One occupation (OCCUPATION_LIST) as the occupation pickers list it.
 */
public class OccupationModel extends IdNameModel {
}
