package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CityAdapter1;
import in.zenrodex.mydreamcampus.models.CityModel;

/**
 * Narrows the city rows of CityAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForCityList1 extends NameFilter<CityModel, CityAdapter1> {

    public CustomFilterForCityList1(ArrayList<CityModel> filterList, CityAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CityModel> models) {
        adapter.cityModels = models;
    }
}
