package in.zenrodex.mydreamcampus.models;

/**
 * A row known by an id and the name that shows, both text. The pickers' models (city, college,
 * state, district, country, course, income, occupation) and the other rows that carry an id and a
 * name are kinds of it.
 */
public class IdNameModel {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
