package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers3;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers3 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers3 extends NameFilter<StateModel, StateAdapterforOthers3> {

    public CustomFilterForStateListforOthers3(ArrayList<StateModel> filterList, StateAdapterforOthers3 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
