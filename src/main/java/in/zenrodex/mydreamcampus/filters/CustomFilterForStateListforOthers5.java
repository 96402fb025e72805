package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers5;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers5 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers5 extends NameFilter<StateModel, StateAdapterforOthers5> {

    public CustomFilterForStateListforOthers5(ArrayList<StateModel> filterList, StateAdapterforOthers5 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
