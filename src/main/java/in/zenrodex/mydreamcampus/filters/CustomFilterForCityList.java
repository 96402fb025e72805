package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CityAdapter;
import in.zenrodex.mydreamcampus.models.CityModel;

/**
 * Narrows the city rows of CityAdapter to the names that hold the typed text.
 */
public class CustomFilterForCityList extends NameFilter<CityModel, CityAdapter> {

    public CustomFilterForCityList(ArrayList<CityModel> filterList, CityAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CityModel> models) {
        adapter.cityModels = models;
    }
}
