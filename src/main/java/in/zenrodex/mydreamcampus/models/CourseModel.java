package in.zenrodex.mydreamcampus.models;

/**
 * One course of a country (COURSE_LIST) as the course pickers list it.
 */
public class CourseModel extends IdNameModel {
}
