/*
 * Looks up the container, the recycler view and the back image in the dialog fragment's view,
 * and wires the back image and the container to the fragment's no-argument onViewClicked, so
 * tapping either one runs the same handler. The constructor needs the fragment's view to exist
 * already. unbind reverses every assignment, so the fragment keeps no views once its view is gone.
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

    private View backImageView;
    private View containerView;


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

        backImageView = Utils.findRequiredView(source, R.id.backImage,
                "method 'onViewClicked'");
        backImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        containerView = Utils.findRequiredView(source, R.id.container, "method 'onViewClicked'");
        containerView.setOnClickListener(new DebouncingOnClickListener() {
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

        backImageView.setOnClickListener(null);
        backImageView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
