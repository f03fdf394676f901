package com.bradetro.ecommerce.utilities;

import id.norrolio.essence.utilities.SpacesItemDecHorizontal;

/**
 * Space before the first and after the last item of a horizontal list.
 */
public class SpacesItemDecoration extends SpacesItemDecHorizontal {

    /**
     * second is 0 in every caller (LinearLayoutManager.HORIZONTAL, the lists it is used on) and
     * changes nothing.
     */
    public SpacesItemDecoration(int space, int second) {
        super(space);
    }
}
