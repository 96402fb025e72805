package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.DistrictAdapter;
import in.zenrodex.mydreamcampus.models.DistrictModel;

/**
 * Narrows the district rows of DistrictAdapter to the names that hold the typed text.
 */
public class CustomFilterForDistrictList extends NameFilter<DistrictModel, DistrictAdapter> {

    public CustomFilterForDistrictList(ArrayList<DistrictModel> filterList, DistrictAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<DistrictModel> models) {
        adapter.districtModels = models;
    }
}
