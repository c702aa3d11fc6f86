/*
 * Builds a root CategoryModel, opens a SubCatFragment on it, and gives other screens AddFragment
 * to push the next fragment into the content view.
 */
package calbera.bpsc.preparation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import calbera.bpsc.preparation.bean.CategoryModel;

/**
 * Hosts the screens. It opens on the top-level categories: those of the root category, id "0".
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager restores the shown fragment and its back stack itself; adding the
        // root again here would stack a second one over them.
        if (savedInstanceState != null)
            return; // the screens are restored

        CategoryModel root = new CategoryModel();
        root.setId("0");
        root.setName(getString(R.string.app_name));

        Fragment fragment = new SubCatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", root);
        fragment.setArguments(bundle);

        AddFragment(fragment, "SubCatFragment");
    }

    /**
     * Shows the fragment in place of the one shown, which stays on the back stack for Back.
     */
    public void AddFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first fragment skips the back stack, so Back from it leaves the activity instead of
        // emptying the screen.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null)
            transaction.addToBackStack(tag);
        transaction.replace(android.R.id.content, fragment, tag).commit();
    }
}
