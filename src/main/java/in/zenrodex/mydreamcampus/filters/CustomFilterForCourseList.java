package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CourseAdapter;
import in.zenrodex.mydreamcampus.models.CourseModel;

/**
 * Narrows the course rows of CourseAdapter to the names that hold the typed text.
 */
public class CustomFilterForCourseList extends NameFilter<CourseModel, CourseAdapter> {

    public CustomFilterForCourseList(ArrayList<CourseModel> filterList, CourseAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CourseModel> models) {
        adapter.courseModels = models;
    }
}
