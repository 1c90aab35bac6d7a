// Stand-in for Fragmentation's SupportActivity (support flavour): puts a root fragment into a container and
// routes the back key through onBackPressedSupport.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, toFragment, toFragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(toFragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
