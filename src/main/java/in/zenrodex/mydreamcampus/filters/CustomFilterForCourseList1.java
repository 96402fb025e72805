package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CourseAdapter1;
import in.zenrodex.mydreamcampus.models.CourseModel;

/**
 * Narrows the course rows of CourseAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForCourseList1 extends NameFilter<CourseModel, CourseAdapter1> {

    public CustomFilterForCourseList1(ArrayList<CourseModel> filterList, CourseAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CourseModel> models) {
        adapter.courseModels = models;
    }
}
