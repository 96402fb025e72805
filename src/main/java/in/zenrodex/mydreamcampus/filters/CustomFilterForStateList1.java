package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapter1;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the state rows of StateAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForStateList1 extends NameFilter<StateModel, StateAdapter1> {

    public CustomFilterForStateList1(ArrayList<StateModel> filterList, StateAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
