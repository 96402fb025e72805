package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CountryAdapter1;
import in.zenrodex.mydreamcampus.models.CountryModel;

/**
 * Narrows the country rows of CountryAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForCountryList1 extends NameFilter<CountryModel, CountryAdapter1> {

    public CustomFilterForCountryList1(ArrayList<CountryModel> filterList, CountryAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CountryModel> models) {
        adapter.countryModels = models;
    }
}
