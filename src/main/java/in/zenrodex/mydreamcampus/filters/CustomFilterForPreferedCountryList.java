package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.PreferedCountryAdapter;
import in.zenrodex.mydreamcampus.models.CountryModel;

/**
 * Narrows the preferred country rows of PreferedCountryAdapter to the names that hold the typed text.
 */
public class CustomFilterForPreferedCountryList extends NameFilter<CountryModel, PreferedCountryAdapter> {

    public CustomFilterForPreferedCountryList(ArrayList<CountryModel> filterList, PreferedCountryAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CountryModel> models) {
        adapter.preferedCountryModels = models;
    }
}
