/*
 * A list of items that carries its own priority, so whole lists can be sorted against each other
 * in ascending order of priority.
 */
package com.android.app.lib.http;

import java.util.ArrayList;

public class PriorityList
    extends ArrayList
    implements Prioritized, Comparable
{

    private int priority;
    public PriorityList(int priority) {
	this.priority = priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public int comparePriority(Prioritized another) {
        // Returns -1, 0 or 1; for example, priority 5 against 3 gives 1, so the lower priority
        // sorts first.
        return getPriority() > another.getPriority() ? 1 : (getPriority() < another.getPriority() ? -1 : 0);
    }

    @Override
    public int compareTo(Object another) {
        // Any argument that is not Prioritized makes the cast throw ClassCastException.
        return comparePriority((Prioritized)another);
    }
}
