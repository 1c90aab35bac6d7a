/*
 * Binds the disclaimer dialog's WebView, four input fields and confirm button to its fields by
 * resource id, and clears them on unbind. Lookups are required, so a missing id or a mismatched
 * type fails when the binder is built. The strings name the field in that failure message. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui_custom.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.cyrano.somnambulist.R;

public class DisclaimerDialogFragment_ViewBinding implements Unbinder {

    private DisclaimerDialogFragment target;
    public DisclaimerDialogFragment_ViewBinding(DisclaimerDialogFragment target, View view) {
        this.target = target;

        // The expected type is the com.tencent.smtt.sdk WebView, matching the field, so the layout
        // must use that class.
        target.webContent = Utils.findRequiredViewAsType(view, R.id.web_content, "field 'webContent'", WebView.class);
        target.etInputName = Utils.findRequiredViewAsType(view, R.id.et_input_name, "field 'etInputName'", EditText.class);
        target.etInputNumber = Utils.findRequiredViewAsType(view, R.id.et_input_number, "field 'etInputNumber'", EditText.class);
        target.etInputPhone = Utils.findRequiredViewAsType(view, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        target.etInputAddress = Utils.findRequiredViewAsType(view, R.id.et_address, "field 'etInputAddress'", EditText.class);
        target.tvSure = Utils.findRequiredViewAsType(view, R.id.tv_sure, "field 'tvSure'", TextView.class);

    }


    @Override
    public void unbind() {
        DisclaimerDialogFragment target = this.target;
        // The target is nulled right after this check, so this guard rejects any repeat unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webContent = null;
        target.etInputName = null;
        target.etInputNumber = null;
        target.etInputPhone = null;
        target.etInputAddress = null;
        target.tvSure = null;

    }
}
