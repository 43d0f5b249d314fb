/*
 * A single-method callback, so a lambda can serve as the listener; it receives the row's item and
 * position.
 */
package com.drabenix.live.mvvm;

/** A row of a {@link BaseRecyclerAdapter} was tapped. */
public interface OnRecyclerItemClickListener<T> {
    void onRecyclerItemClick(T item, int position);
}
