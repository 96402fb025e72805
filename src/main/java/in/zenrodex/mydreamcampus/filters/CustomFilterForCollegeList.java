package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CollegeAdapter;
import in.zenrodex.mydreamcampus.models.CollegeModel;

/**
 * Narrows the college rows of CollegeAdapter to the names that hold the typed text; the
 * college adapters keep their rows in collegeModels.
 */
public class CustomFilterForCollegeList extends NameFilter<CollegeModel, CollegeAdapter> {

    public CustomFilterForCollegeList(ArrayList<CollegeModel> filterList, CollegeAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CollegeModel> models) {
        adapter.collegeModels = models;
    }
}
