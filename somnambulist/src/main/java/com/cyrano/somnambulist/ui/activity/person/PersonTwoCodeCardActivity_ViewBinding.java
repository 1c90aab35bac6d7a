/*
 * Binds the five views of PersonTwoCodeCardActivity by id and releases them. The single-argument
 * constructor uses the activity's decor view as the search root. The other resolves each id under
 * source and casts it to the declared type, putting the quoted field name in the error when a view
 * is missing. unbind clears the target reference before the fields, so calling it twice throws
 * instead of silently doing nothing.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonTwoCodeCardActivity_ViewBinding implements Unbinder {
    private PersonTwoCodeCardActivity target;

    @UiThread
    public PersonTwoCodeCardActivity_ViewBinding(PersonTwoCodeCardActivity target){
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonTwoCodeCardActivity_ViewBinding(PersonTwoCodeCardActivity target, View source){
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_code_description, "field 'tvDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        PersonTwoCodeCardActivity target = this.target;
        // Guards against a second unbind after the target was already released.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgShare = null;
        target.imgCode = null;
        target.tvTitle = null;
        target.tvDescription = null;
    }
}
