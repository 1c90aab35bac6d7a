/*
 * Looks up the container, the recycler view and two clickable views in the dialog fragment's view,
 * and wires both clickables to the fragment's no-argument onViewClicked, so tapping either one
 * runs the same handler. The constructor needs the fragment's view to exist already. unbind
 * reverses every assignment, so the fragment keeps no views once its view is gone.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class MagazineOrigionDialogFragment_ViewBinding implements Unbinder {
    private MagazineOrigionDialogFragment target;

    private View tvCloseView;
    private View view3View;


    /**
     * Each lookup fails at once if the layout lacks that id, with a message naming the field or
     * method, rather than leaving a null that crashes later.
     */
    public MagazineOrigionDialogFragment_ViewBinding(final MagazineOrigionDialogFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",
                ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);

        tvCloseView = Utils.findRequiredView(source, R.id.tv_close,
                "method 'onViewClicked'");
        tvCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        view3View = Utils.findRequiredView(source, R.id.view3, "method 'onViewClicked'");
        view3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MagazineOrigionDialogFragment target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.container = null;
        target.recyclerView = null;

        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        view3View.setOnClickListener(null);
        view3View = null;
    }
}
