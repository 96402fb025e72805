package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.OccupationAdapter;
import in.zenrodex.mydreamcampus.models.OccupationModel;

/**
 * Narrows the occupation rows of OccupationAdapter to the names that hold the typed text.
 */
public class CustomFilterForOccupationList extends NameFilter<OccupationModel, OccupationAdapter> {

    public CustomFilterForOccupationList(ArrayList<OccupationModel> filterList, OccupationAdapter adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<OccupationModel> models) {
        adapter.occupationModels = models;
    }
}
