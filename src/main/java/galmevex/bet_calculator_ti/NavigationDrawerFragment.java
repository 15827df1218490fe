/*
 * Builds the drawer's list view, fills it from the "Data" preferences and ties the drawer layout
 * to the toolbar through a toggle. The host must call setup with the fragment's id, the drawer
 * layout and the toolbar before the drawer can be opened, closed or queried. setup stores the
 * layout and container view that isDrawerOpen and closeDrawer use. The rows are first loaded once
 * the activity is created, and again whenever the host calls refreshDrawer.
 */
package galmevex.bet_calculator_ti;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The drawer's list. Its five texts are stored in the "Data" preferences by the host in the chosen
 * language; a tap closes the drawer and hands the position to the host's NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Null until setup runs. isDrawerOpen checks for that, but closeDrawer and the item tap need
     * setup to have run first.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * The drawer view found by the id passed to setup; it is the view that isDrawerOpen and
     * closeDrawer open-check and close.
     */
    private View mFragmentContainerView;
    /**
     * Created in onCreateView, so refreshDrawer can only run once the view exists.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        // The adapter starts empty; rows arrive only through refreshDrawer.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the row index in the order refreshDrawer adds the rows, so 0 is
                // the language row and 4 the about row.
                closeDrawer();
                ((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position);
            }
        });
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host stores the texts in its onCreate, after setup(), so they are read only now.
        refreshDrawer();
    }

    public void setup(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Looks the container up in the activity's view tree, so the fragment's view must already
        // be attached there.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // The host's options menu title depends on whether the drawer is open.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Makes the host rebuild its options menu, so a title that depends on the drawer
                // state is recomputed.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Aligns the toolbar's drawer icon with whether the drawer is open right now.
        drawerToggle.syncState();
    }

    public void refreshDrawer() {
        SharedPreferences prefs = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        // Clearing first keeps exactly five rows across repeated calls, such as after a language
        // change. A missing key gives an empty row rather than an error.
        mAdapter.clear();
        mAdapter.add(prefs.getString("Drawer Language", ""));
        mAdapter.add(prefs.getString("Drawer Currency", ""));
        mAdapter.add(prefs.getString("Drawer Help", ""));
        mAdapter.add(prefs.getString("Drawer Rate", ""));
        mAdapter.add(prefs.getString("Drawer About", ""));
    }

    public boolean isDrawerOpen() {
        // Returns false before setup instead of throwing.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mFragmentContainerView);
    }
}
