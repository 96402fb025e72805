package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers1;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers1 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers1 extends NameFilter<StateModel, StateAdapterforOthers1> {

    public CustomFilterForStateListforOthers1(ArrayList<StateModel> filterList, StateAdapterforOthers1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
