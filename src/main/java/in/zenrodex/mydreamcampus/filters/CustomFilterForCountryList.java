package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.CountryAdapter;
import in.zenrodex.mydreamcampus.models.CountryModel;

/**
 * Narrows the country rows of CountryAdapter to the names that hold the typed text.
 */
public class CustomFilterForCountryList extends NameFilter<CountryModel, CountryAdapter> {

    public CustomFilterForCountryList(ArrayList<CountryModel> filterList, CountryAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CountryModel> models) {
        adapter.countryModels = models;
    }
}
