package in.zenrodex.mydreamcampus.filters;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.adapters.OccupationAdapter1;
import in.zenrodex.mydreamcampus.models.OccupationModel;

/**
 * Narrows the occupation rows of OccupationAdapter1 to the names that hold the typed text.
 */
public class CustomFilterForOccupationList1 extends NameFilter<OccupationModel, OccupationAdapter1> {

    public CustomFilterForOccupationList1(ArrayList<OccupationModel> filterList, OccupationAdapter1 adapter) {
        super(filterList, adapter);
    }

    @Override
    void show(ArrayList<OccupationModel> models) {
        adapter.occupationModels = models;
    }
}
