// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation): a fragment told when it becomes visible to the user.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    boolean onBackPressedSupport();
}
