package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers4;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers4 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers4 extends NameFilter<StateModel, StateAdapterforOthers4> {

    public CustomFilterForStateListforOthers4(ArrayList<StateModel> filterList, StateAdapterforOthers4 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
