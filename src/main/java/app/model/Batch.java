/*
 * Holds a priority and its own copy of an item list, with done always set to false by the
 * constructor.
 */
package app.model;

import java.util.ArrayList;

public final class Batch {

    public final ArrayList items;

    public final int     priority;
    
    public final boolean done;

    public Batch(int priority, ArrayList items) {
        this.items    = new ArrayList<>(items);
        this.priority = priority;
        this.done     = false;
    }

    /**
     * Priority is left out, so batches with equal items compare equal whatever their priority.
     */
    @Override
    public final boolean equals(Object  o) {
        if (! (o instanceof Batch) ) return false;
        Batch other = (Batch) o;
        return this.items.equals(other.items)
            && this.done == other.done;
    }

    @Override
    public final int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(done).hashCode();
    }

    @Override
    public final String toString() {
        return "{ "+items+" }";
    }
}
