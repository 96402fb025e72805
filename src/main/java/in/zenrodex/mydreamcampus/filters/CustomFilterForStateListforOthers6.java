package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers6;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers6 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers6 extends NameFilter<StateModel, StateAdapterforOthers6> {

    public CustomFilterForStateListforOthers6(ArrayList<StateModel> filterList, StateAdapterforOthers6 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
