package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers8;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers8 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers8 extends NameFilter<StateModel, StateAdapterforOthers8> {

    public CustomFilterForStateListforOthers8(ArrayList<StateModel> filterList, StateAdapterforOthers8 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
