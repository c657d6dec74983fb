/*
 * Models whether an order has been rated: the singleton Unrated means no rating yet, and Rating
 * carries an integer value. Rating compares by value, so two Rating(4) instances are equal and
 * share hash 4, while Unrated relies on identity through its single INSTANCE.
 */
package ua.com.wl.presentation.screens.order.rate;


import paging.ArticleAction;

public abstract class RatingState extends ArticleAction {

    public static final class Unrated extends RatingState {
        public static final Unrated INSTANCE = new Unrated();
    }

    public static final class Rating extends RatingState {
        public final int value;

        public Rating(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "Rating(value=" + value + ")";
        }

        @Override
        public boolean equals(Object object) {
            boolean isEqual = false;
            // Any object that is not a Rating, including null and Unrated, falls through with
            // isEqual left false.
            if (object instanceof Rating) {
                Rating that = (Rating) object;
                isEqual = this.value == that.value;
            }
            return isEqual;
        }

        @Override
        public int hashCode() {
            return value;
        }
    }
}
