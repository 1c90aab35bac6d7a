/*
 * Connects the dialog's layout to its fields: it fills rcvAudioList and sends taps on tv_close to
 * onViewClicked through a debouncing listener. unbind clears both links and throws if it is called
 * a second time.
 */
package com.cyrano.somnambulist.ui.fragment.read;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AudioListDialog_ViewBinding implements Unbinder {
    private AudioListDialog target;

    /**
     * Keeps the close view so unbind can remove the click listener that was set on it.
     */
    private View view7f090538;

    public AudioListDialog_ViewBinding(final AudioListDialog target, View source) {
        this.target = target;

        View view;
        target.rcvAudioList = Utils.findRequiredViewAsType(source, R.id.rcv_audio_list, "field 'rcvAudioList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        view7f090538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AudioListDialog target = this.target;
        // A second unbind throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvAudioList = null;

        view7f090538.setOnClickListener(null);
        view7f090538 = null;
    }
}
