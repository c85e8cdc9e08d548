/*
 * Event object holding the selected PeopleItem, stored as given and returned unchanged by the
 * getter.
 */
package com.zenvarix.app.workreport.event;

import com.zenvarix.app.workreport.model.PeopleItem;

public final class PeopleSelectedEvent {
    private PeopleItem peopleItem;

    public PeopleSelectedEvent(PeopleItem peopleItem) {
        this.peopleItem = peopleItem;
    }

    public final PeopleItem getPeopleItem() {
        return peopleItem;
    }
}
