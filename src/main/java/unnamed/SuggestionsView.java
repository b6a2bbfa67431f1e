/*
 * Contract for a view that shows, hides and clears grammar suggestions. The nested helper fills in
 * the animate flag when a Kotlin-style caller leaves it out.
 */
package unnamed;

import com.belrinia.correctenglishbeta.model.GcSuggestionModel;

import java.util.ArrayList;

public interface SuggestionsView {
    void showSuggestions(ArrayList<GcSuggestionModel> suggestions, boolean animate);

    void hideSuggestions();

    void clearSuggestions();

    public static final class SuggestionsViewDefaults {
        // bit 2 of the mask means the animate argument was left out
        public static void showSuggestions(SuggestionsView view, ArrayList suggestions, boolean animate, int mask, Object superCall) {
            if(superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSuggestions");
            } else {
                // The caller's flag is kept unless the mask marks it omitted, in which case
                // suggestions appear without animation.
                boolean animateValue = animate;
                if((mask & 2) != 0) {
                    animateValue = false;
                }

                view.showSuggestions(suggestions, animateValue);
            }
        }
    }
}
