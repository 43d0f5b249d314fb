// Stand-in for the data-binding runtime (androidx.databinding:databinding-adapters), which no registry serves here.
// Only setRating, the member the project's bindings call.
package androidx.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {

    private RatingBarBindingAdapter() {
    }

    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
