package in.zenrodex.mydreamcampus.models;

/**
 * One suggestion for the home search box (AUTO_COMPLETE_SEARCH): a university, college or country
 * (both ids "0") with its ids and logo, as a list row carries them. toString gives the name, which
 * is what the dropdown row shows and what the box takes when the suggestion is picked.
 */
public class AfterRegAutoCompleteHomeModel extends NewCoursesUniversitiesCollegesModel {

    @Override
    public String toString() {
        return name;
    }
}
