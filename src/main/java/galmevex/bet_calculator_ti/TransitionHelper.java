package galmevex.bet_calculator_ti;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared elements for an activity transition: the window's status bar (when asked) and navigation
 * bar backgrounds. A bar that the window does not have is left out, so no pair holds a null view.
 */
public class TransitionHelper {

    public static Pair[] createSafeTransitionParticipants(Activity activity, boolean includeStatusBar) {
        View decor = activity.getWindow().getDecorView();
        List<Pair> participants = new ArrayList<>();

        View statusBar = decor.findViewById(android.R.id.statusBarBackground);
        if (includeStatusBar && statusBar != null) {
            participants.add(new Pair<>(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
        }
        View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);
        if (navigationBar != null) {
            participants.add(new Pair<>(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
        }

        return participants.toArray(new Pair[0]);
    }
}
