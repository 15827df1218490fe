package galmevex.bet_calculator_ti;

/**
 * Hosts implement this to react to a drawer selection, given its position.
 */
public interface NavigationDrawerCallbacks {
    /**
     * Called when an item in the navigation drawer is selected.
     */
    void onNavigationDrawerItemSelected(int position);
}
