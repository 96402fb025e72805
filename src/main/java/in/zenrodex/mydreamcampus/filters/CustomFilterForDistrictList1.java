package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.DistrictAdapter1;
import in.zenrodex.mydreamcampus.models.DistrictModel;

/**
 * Narrows the district rows of DistrictAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForDistrictList1 extends NameFilter<DistrictModel, DistrictAdapter1> {

    public CustomFilterForDistrictList1(ArrayList<DistrictModel> filterList, DistrictAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<DistrictModel> models) {
        adapter.districtModels = models;
    }
}
