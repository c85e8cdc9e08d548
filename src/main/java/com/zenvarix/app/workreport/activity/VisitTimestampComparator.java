/*
 * Compares two MapVisitItem objects by their timestamp strings parsed as long. The comparator is
 * raw-typed, so any other object fails with a ClassCastException.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.app.workreport.model.MapVisitItem;

import java.util.Comparator;

// Sorts visits by timestamp, newest first; unparsable timestamps count as 0
final class VisitTimestampComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		MapVisitItem firstItem = (MapVisitItem)first;
		MapVisitItem secondItem = (MapVisitItem)second;

		long firstTime;
		try {
			firstTime = Long.parseLong(firstItem.timestamp);
		} catch (Exception e) {
			firstTime = 0L;
		}

		long secondTime;
		try {
			secondTime = Long.parseLong(secondItem.timestamp);
		} catch (Exception e) {
			secondTime = 0L;
		}

		// For example, 200 against 100 gives -1, so the 200 item sorts first. A null timestamp
		// makes parseLong throw, so it also becomes 0.
		if(firstTime > secondTime) {
			return -1;
		} else {
			return firstTime < secondTime?1:0;
		}
	}
}
