package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers2;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers2 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers2 extends NameFilter<StateModel, StateAdapterforOthers2> {

    public CustomFilterForStateListforOthers2(ArrayList<StateModel> filterList, StateAdapterforOthers2 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
