/*
 * Gives empty bodies for the three SeekBar callbacks, so a subclass overrides only the ones it
 * reacts to, such as onStopTrackingTouch.
 */
package com.cyrano.zgjsb.common;

import android.widget.SeekBar;

public abstract class OnMySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
