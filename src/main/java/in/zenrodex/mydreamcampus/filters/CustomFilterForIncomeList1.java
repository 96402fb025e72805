package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.IncomeAdapter1;
import in.zenrodex.mydreamcampus.models.IncomeModel;

/**
 * Narrows the income rows of IncomeAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForIncomeList1 extends NameFilter<IncomeModel, IncomeAdapter1> {

    public CustomFilterForIncomeList1(ArrayList<IncomeModel> filterList, IncomeAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<IncomeModel> models) {
        adapter.incomeModels = models;
    }
}
