/*
 * Binds the dialog's five views to its fields by resource id, and clears them again on unbind, in
 * ButterKnife's binder form. Each lookup is required, so a missing id or a view of the wrong type
 * fails while the binder is being constructed. The strings name the field in that failure message.
 * unbind works once; a second call throws because the stored target was already set to null.
 */
package com.cyrano.somnambulist.ui_custom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class CustomNewsClassChoseDialogFragment_ViewBinding implements Unbinder {
    private CustomNewsClassChoseDialogFragment target;

    public CustomNewsClassChoseDialogFragment_ViewBinding(CustomNewsClassChoseDialogFragment target, View source) {
        this.target = target;

        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.rcvMyClass = Utils.findRequiredViewAsType(source, R.id.rcv_my_class, "field 'rcvMyClass'", RecyclerView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.text_other, "field 'tvOther'", TextView.class);
        target.rcvOtherClass = Utils.findRequiredViewAsType(source, R.id.rcv_other_class, "field 'rcvOtherClass'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomNewsClassChoseDialogFragment target = this.target;
        // The target is nulled right after this check, so this guard rejects any repeat unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.tvEdit = null;
        target.rcvMyClass = null;
        target.tvOther = null;
        target.rcvOtherClass = null;
    }
}
