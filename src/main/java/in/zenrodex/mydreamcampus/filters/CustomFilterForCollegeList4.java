package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CollegeAdapter4;
import in.zenrodex.mydreamcampus.models.CollegeModel;

/**
 * Narrows the college rows of CollegeAdapter4 to the names that hold the typed text; the
 * college adapters keep their rows in collegeModels.
 */
public class CustomFilterForCollegeList4 extends NameFilter<CollegeModel, CollegeAdapter4> {

    public CustomFilterForCollegeList4(ArrayList<CollegeModel> filterList, CollegeAdapter4 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CollegeModel> models) {
        adapter.collegeModels = models;
    }
}
