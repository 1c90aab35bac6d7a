// Stand-in for Fragmentation's SupportFragment (support flavour): calls onSupportVisible each time the fragment
// becomes visible (resumed, not hidden, its page selected).
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean supportVisible;

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isVisibleToUser && !isHidden());
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        if (supportVisible == visible) {
            return;
        }
        supportVisible = visible;
        // Only becoming visible is reported here; the library also calls onSupportInvisible and
        // takes the parent fragment's visibility into account.
        if (visible) {
            onSupportVisible();
        }
    }

    public void onSupportVisible() {
    }
}
