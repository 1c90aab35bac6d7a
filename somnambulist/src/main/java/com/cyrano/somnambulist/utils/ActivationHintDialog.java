/*
 * Shows an alert's title and HTML body in a dialog with a close button. The constructor only
 * stores the bean and context, and onCreate calls init to build the content. The window then gets
 * a transparent background, 80% of the screen width and vertical centering.
 */
package com.cyrano.somnambulist.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.AlertInfoBean;

public class ActivationHintDialog extends Dialog {
    /**
     * May be null, in which case the title and body views keep whatever the layout defines.
     */
    private AlertInfoBean aib;
    private Context context;

    public ActivationHintDialog(Context context, AlertInfoBean aib) {
        super(context);
        this.aib = aib;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_hint_dialog_view, null);
        LinearLayout closeViewBtn = contentView.findViewById(R.id.closeviewbtn);
        closeViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView hintTextTitle = contentView.findViewById(R.id.hintTextTitle);
        TextView hintTextStr = contentView.findViewById(R.id.hintTextStr);
        if (aib!=null) {
            hintTextTitle.setText(aib.getTitle());
            // Makes links in the HTML body respond to taps instead of rendering as inert text.
            hintTextStr.setMovementMethod(new LinkMovementMethod());
            // Empty or null content is skipped, so the body keeps its layout text.
            if (!TextUtils.isEmpty(aib.getContent())) {
                hintTextStr.setText(Html.fromHtml(aib.getContent()));
            }
        }
        setContentView(contentView);
        Window window = getWindow();
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide screen gives a dialog 864 pixels wide.
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setGravity(Gravity.CENTER_VERTICAL);
        // The edited attributes take effect only once they are passed back to the window.
        window.setAttributes(lp);
    }
}
