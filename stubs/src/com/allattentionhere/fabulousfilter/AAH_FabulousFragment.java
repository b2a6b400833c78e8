package com.allattentionhere.fabulousfilter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Stand-in for the Fabulous Filter library's AAH_FabulousFragment: only the members this app calls.
 * A plain bottom sheet dialog fragment: the view given to setMainContentView becomes the sheet's
 * content when the dialog is set up, the peek height (dp) is applied to the sheet once shown, the
 * static view group stays in sight at the bottom of the sheet, and the callbacks get one result per
 * showing: closeFilter's result, or "swiped_down" when the sheet is swiped away or cancelled (the
 * sheet dialog cancels itself when it is swiped hidden).
 */
public class AAH_FabulousFragment extends BottomSheetDialogFragment {

    public interface Callbacks {
        void onResult(Object result);
    }

    private static final String SWIPED_DOWN = "swiped_down";

    private int animationDuration;
    private int peekHeight;
    private Callbacks callbacks;
    private View viewgroupStatic;
    private ViewPager viewPager;
    private View viewMain;
    private View mainContentView;
    private FloatingActionButton parentFab;
    private boolean resultSent;

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * In dp, as in the library; applied to the sheet's BottomSheetBehavior once the dialog is shown.
     */
    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setViewgroupStatic(View viewgroupStatic) {
        this.viewgroupStatic = viewgroupStatic;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setViewMain(View viewMain) {
        this.viewMain = viewMain;
    }

    /**
     * Must be called before super.setupDialog, which puts this view into the dialog.
     */
    public void setMainContentView(View mainContentView) {
        this.mainContentView = mainContentView;
    }

    public void setParentFab(FloatingActionButton parentFab) {
        this.parentFab = parentFab;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        resultSent = false;
        if (mainContentView != null) {
            ViewParent parent = mainContentView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mainContentView);
            }
            dialog.setContentView(mainContentView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View sheet = findSheet();
        if (sheet == null) {
            return;
        }
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(sheet);
        if (peekHeight > 0) {
            behavior.setPeekHeight((int) (peekHeight * getResources().getDisplayMetrics().density));
        }
        if (viewgroupStatic != null) {
            // As the library does, the static views stay at the bottom of the part of the sheet on
            // screen, whether the sheet is collapsed, sliding or expanded.
            sheet.getViewTreeObserver().addOnPreDrawListener(() -> {
                int visible = ((View) sheet.getParent()).getHeight() - sheet.getTop();
                int bottom = viewgroupStatic.getHeight();
                for (View view = viewgroupStatic; view != sheet && view.getParent() instanceof View;
                        view = (View) view.getParent()) {
                    bottom += view.getTop();
                }
                viewgroupStatic.setTranslationY(Math.min(0, visible - bottom));
                return true;
            });
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        sendResult(SWIPED_DOWN);
    }

    /**
     * Hands the result to the callbacks and closes the sheet.
     */
    public void closeFilter(Object result) {
        sendResult(result);
        dismiss();
    }

    private void sendResult(Object result) {
        if (resultSent) {
            return;
        }
        resultSent = true;
        if (callbacks != null) {
            callbacks.onResult(result);
        }
    }

    /**
     * The sheet is the content view's nearest ancestor laid out by a BottomSheetBehavior.
     */
    private View findSheet() {
        View view = mainContentView;
        while (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                return view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
