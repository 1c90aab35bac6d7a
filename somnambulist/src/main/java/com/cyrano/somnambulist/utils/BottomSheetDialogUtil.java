/*
 * Stops a BottomSheetDialog from being dragged down. It reads the dialog's private behavior field
 * by reflection and installs a callback that forces the sheet back to expanded as soon as dragging
 * starts.
 */
package com.cyrano.somnambulist.utils;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;

public class BottomSheetDialogUtil {


    public static void NoDragging(final BottomSheetDialog bottomSheetDialog) {
        try {
            // getDeclaredField searches only the exact runtime class, so a subclass of
            // BottomSheetDialog, or a missing field, ends in a printed stack trace with the dialog
            // unchanged.
            Field mBehaviorField = bottomSheetDialog.getClass().getDeclaredField("mBehavior");
            mBehaviorField.setAccessible(true);

            final BottomSheetBehavior behavior = (BottomSheetBehavior) mBehaviorField.get(bottomSheetDialog);

            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Only the dragging state is intercepted; other state changes pass through
                    // untouched.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });

        } catch (NoSuchFieldException exception) {
            exception.printStackTrace();
        } catch (IllegalAccessException exception) {
            exception.printStackTrace();
        }

    }


}
