package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.IncomeAdapter;
import in.zenrodex.mydreamcampus.models.IncomeModel;

/**
 * Narrows the income rows of IncomeAdapter to the names that hold the typed text.
 */
public class CustomFilterForIncomeList extends NameFilter<IncomeModel, IncomeAdapter> {

    public CustomFilterForIncomeList(ArrayList<IncomeModel> filterList, IncomeAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<IncomeModel> models) {
        adapter.incomeModels = models;
    }
}
