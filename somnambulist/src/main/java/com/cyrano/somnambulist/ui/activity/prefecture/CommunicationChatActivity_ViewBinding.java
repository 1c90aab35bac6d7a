/*
 * Butter Knife binding for the chat screen: the constructors look up eight views by id under a
 * root view and assign them to the activity's fields. unbind nulls those fields again so the
 * activity stops holding the views.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class CommunicationChatActivity_ViewBinding implements Unbinder {
    private CommunicationChatActivity target;

    /**
     * Uses the window's decor view as the root, so binding must happen after the activity's layout
     * is set.
     */
    public CommunicationChatActivity_ViewBinding(CommunicationChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommunicationChatActivity_ViewBinding(CommunicationChatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupLayout'", LinearLayout.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.back, "field 'backLayout'", LinearLayout.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'txt_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListView'", RecyclerView.class);
        target.et_comtent = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_comtent'", EditText.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'btn_submit'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunicationChatActivity target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusView = null;
        target.groupLayout = null;
        target.backLayout = null;
        target.txt_title = null;
        target.refreshLayout = null;
        target.mListView = null;
        target.et_comtent = null;
        target.btn_submit = null;
    }
}
