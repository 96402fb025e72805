package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CollegeAdapter3;
import in.zenrodex.mydreamcampus.models.CollegeModel;

/**
 * Narrows the college rows of CollegeAdapter3 to the names that hold the typed text; the
 * college adapters keep their rows in collegeModels.
 */
public class CustomFilterForCollegeList3 extends NameFilter<CollegeModel, CollegeAdapter3> {

    public CustomFilterForCollegeList3(ArrayList<CollegeModel> filterList, CollegeAdapter3 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CollegeModel> models) {
        adapter.collegeModels = models;
    }
}
