package in.zenrodex.mydreamcampus.models;

/**
 * One suggestion for the home search box (AUTO_COMPLETE_SEARCH). toString gives the name, which is
 * what the dropdown row shows and what the box takes when the suggestion is picked.
 */
public class AfterRegAutoCompleteHomeModel {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
