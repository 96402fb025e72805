package in.zenrodex.mydreamcampus.models;

/**
 * One college of a state (COLLEGES_LIST, or one just added with ADD_COLLEGE) as the college
 * pickers list it.
 */
public class CollegeModel extends IdNameModel {
}
