package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.NationalityAdapter1;
import in.zenrodex.mydreamcampus.models.NationalityModel;

/**
 * Narrows the nationality rows of NationalityAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForNationalityList1 extends NameFilter<NationalityModel, NationalityAdapter1> {

    public CustomFilterForNationalityList1(ArrayList<NationalityModel> filterList, NationalityAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<NationalityModel> models) {
        adapter.nationalityModels = models;
    }
}
