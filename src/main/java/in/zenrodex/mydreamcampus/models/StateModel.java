package in.zenrodex.mydreamcampus.models;

/**
 * One state (STATE_LIST for a country, LIST_STATES_OTHER_COLLEGES for the college pickers) as
 * the state pickers list it.
 */
public class StateModel extends IdNameModel {
}
