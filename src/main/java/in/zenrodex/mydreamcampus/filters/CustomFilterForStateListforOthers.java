package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers extends NameFilter<StateModel, StateAdapterforOthers> {

    public CustomFilterForStateListforOthers(ArrayList<StateModel> filterList, StateAdapterforOthers adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
