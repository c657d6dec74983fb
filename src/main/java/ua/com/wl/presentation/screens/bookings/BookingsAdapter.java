/*
 * Paged list adapter for bookings. Paging diffs the rows with DIFF, each row inflates
 * item_booking, and a tap forwards the booking to onBookingClick. addStateListener turns the
 * adapter's combined load states into the app's PagingState. Screens can then show loading,
 * failure, or a LoadedState that says whether the list is empty and whether appending has ended,
 * without reading Paging types.
 */
package ua.com.wl.presentation.screens.bookings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import booking.Booking;
import holders.BaseViewHolder;
import io.uployal.pro.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import paging.PagingState;

import ua.com.wl.presentation.views.adapters.PagingItemAdapter;

public final class BookingsAdapter extends PagingItemAdapter<Booking, BookingsAdapter.BookingViewHolder> {
    public BookingsAdapter() {
        super(DIFF);
    }

    /** What a tap on a booking does (the list opens it); null: nothing. */
    public Function1<? super Booking, Unit> onBookingClick;

    /**
     * Two rows are the same booking when their ids match. Contents count as unchanged when status,
     * dateTimeFrom and guest count are all equal, so a change in any other field does not rebind
     * the row.
     */
    private static final DiffUtil.ItemCallback<Booking> DIFF = new DiffUtil.ItemCallback<Booking>() {
        @Override
        public boolean areItemsTheSame(Booking oldItem, Booking newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Booking oldItem, Booking newItem) {
            return Objects.equals(oldItem.getStatus(), newItem.getStatus())
                    && Objects.equals(oldItem.getDateTimeFrom(), newItem.getDateTimeFrom())
                    && Objects.equals(oldItem.getGuestsCount(), newItem.getGuestsCount());
        }
    };

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking, parent, false));
    }

    /** The list's state as the screens show it, each time the adapter's load states change. */
    public void addStateListener(Function1<? super PagingState, Unit> listener) {
        // The lambda returns Unit to satisfy Kotlin's function type. Each call registers a
        // separate callback, and none is removed here.
        addLoadStateListener(states -> {
            listener.invoke(toPagingState(states));
            return Unit.INSTANCE;
        });
    }

    /**
     * Checks run in priority order. A refresh in progress gives LoadingState(true). Otherwise an
     * append or prepend load gives LoadingState(false). Otherwise the first error among refresh,
     * append and prepend wins. Example: refresh NotLoading and append Error yields FailureState
     * carrying that append error.
     */
    private PagingState toPagingState(CombinedLoadStates states) {
        if (states.getRefresh() instanceof LoadState.Loading) {
            return new PagingState.LoadingState(true);
        }
        if (states.getAppend() instanceof LoadState.Loading || states.getPrepend() instanceof LoadState.Loading) {
            return new PagingState.LoadingState(false);
        }
        for (LoadState state : new LoadState[]{states.getRefresh(), states.getAppend(), states.getPrepend()}) {
            if (state instanceof LoadState.Error) {
                return new PagingState.FailureState(((LoadState.Error) state).getError());
            }
        }
        // Reached only when no load is running and no error exists. An empty list whose append has
        // reached its end yields LoadedState(true, true).
        return new PagingState.LoadedState(getItemCount() == 0, states.getAppend().getEndOfPaginationReached());
    }

    /** A booking's row: bound through its layout's item variable; a tap hands the booking to onBookingClick. */
    public final class BookingViewHolder extends BaseViewHolder<Booking> {
        public BookingViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Booking item) {
            // onBookingClick is read at tap time, not bind time, so a callback set after binding
            // still takes effect. Rebinding replaces the listener, so a recycled row reports its
            // new booking.
            itemView.setOnClickListener(v -> {
                if (onBookingClick != null) {
                    onBookingClick.invoke(item);
                }
            });
        }
    }
}
