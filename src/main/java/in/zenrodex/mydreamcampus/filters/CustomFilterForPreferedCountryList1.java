package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.PreferedCountryAdapter1;
import in.zenrodex.mydreamcampus.models.CountryModel;

/**
 * Narrows the preferred country rows of PreferedCountryAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForPreferedCountryList1 extends NameFilter<CountryModel, PreferedCountryAdapter1> {

    public CustomFilterForPreferedCountryList1(ArrayList<CountryModel> filterList, PreferedCountryAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<CountryModel> models) {
        adapter.preferedCountryModels = models;
    }
}
