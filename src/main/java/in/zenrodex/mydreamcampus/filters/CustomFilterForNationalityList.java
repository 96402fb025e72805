package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.NationalityAdapter;
import in.zenrodex.mydreamcampus.models.NationalityModel;

/**
 * Narrows the nationality rows of NationalityAdapter to the names that hold the typed text.
 */
public class CustomFilterForNationalityList extends NameFilter<NationalityModel, NationalityAdapter> {

    public CustomFilterForNationalityList(ArrayList<NationalityModel> filterList, NationalityAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<NationalityModel> models) {
        adapter.nationalityModels = models;
    }
}
