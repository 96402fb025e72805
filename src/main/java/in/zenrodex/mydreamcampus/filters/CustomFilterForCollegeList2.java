package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CollegeAdapter2;
import in.zenrodex.mydreamcampus.models.CollegeModel;

/**
 * Narrows the college rows of CollegeAdapter2 to the names that hold the typed text; the
 * college adapters keep their rows in collegeModels.
 */
public class CustomFilterForCollegeList2 extends NameFilter<CollegeModel, CollegeAdapter2> {

    public CustomFilterForCollegeList2(ArrayList<CollegeModel> filterList, CollegeAdapter2 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CollegeModel> models) {
        adapter.collegeModels = models;
    }
}
