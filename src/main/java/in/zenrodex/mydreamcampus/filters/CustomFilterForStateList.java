package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.StateAdapter;
import in.zenrodex.mydreamcampus.models.StateModel;

/**
 * Narrows the state rows of StateAdapter to the names that hold the typed text.
 */
public class CustomFilterForStateList extends NameFilter<StateModel, StateAdapter> {

    public CustomFilterForStateList(ArrayList<StateModel> filterList, StateAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<StateModel> models) {
        adapter.stateModels = models;
    }
}
