package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapterforOthers7;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the college state rows of StateAdapterforOthers7 to the names that hold the typed text.
 */
public class CustomFilterForStateListforOthers7 extends NameFilter<StateModel, StateAdapterforOthers7> {

    public CustomFilterForStateListforOthers7(ArrayList<StateModel> filterList, StateAdapterforOthers7 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
