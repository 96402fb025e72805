package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers9;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers9 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers9 extends NameFilter<StateModel, StateAdapterforOthers9> {

    public CustomFilterForStateListforOthers9(ArrayList<StateModel> filterList, StateAdapterforOthers9 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
