package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CollegeAdapter1;
import in.zenrodex.mydreamcampus.models.CollegeModel;

/**
 * Narrows the college rows of CollegeAdapter1 to the names that hold the typed text; the
 * college adapters keep their rows in collegeModels.
 */
public class CustomFilterForCollegeList1 extends NameFilter<CollegeModel, CollegeAdapter1> {

    public CustomFilterForCollegeList1(ArrayList<CollegeModel> filterList, CollegeAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CollegeModel> models) {
        adapter.collegeModels = models;
    }
}
