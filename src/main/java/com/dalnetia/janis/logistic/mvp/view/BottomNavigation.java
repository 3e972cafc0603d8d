/*
 * Tab bar built on a LinearLayout: every child with an id gets one shared click listener, and
 * tapping one makes it the single activated child and reports its id to the listener. The first
 * child with an id becomes active as soon as it is added.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomNavigation extends LinearLayout {

    private OnBottomNavigationItemSelectedListener listener;
    private NavigationClickListener navigationClickListener = new NavigationClickListener();
    /**
     * -1 means no item is active yet, and is also what setListener reports in that case.
     */
    private int activeItemId = -1;
    private boolean clickeable = true;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }

    public interface OnBottomNavigationItemSelectedListener {
        void onItemSelected(int itemId);
    }

    /**
     * Children without an id (-1, View.NO_ID) get no listener and never count as items.
     */
    @Override
    public void onViewAdded(View child) {
        if (child.getId() == -1) {
            return;
        }
        child.setOnClickListener(navigationClickListener);
        if (activeItemId == -1) {
            // The scan runs only while nothing is active; since the added child has an id, it
            // always finds one, the first such child in layout order.
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                if (childAt.getId() != -1) {
                    setActiveItemId(childAt.getId());
                    return;
                }
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        child.setOnClickListener(null);
    }

    /**
     * findViewById also searches nested views, but activation is toggled only on direct children;
     * an unknown id leaves everything unchanged. Re-selecting the active item notifies the
     * listener again.
     */
    public void updateActiveItem(int id, boolean callListener) {
        View itemViewNew = findViewById(id);
        if (itemViewNew == null)
            return;

        activeItemId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.setActivated(v.getId() == id);
        }

        if (callListener && listener != null)
            listener.onItemSelected(id);
    }

    public int getActiveItemId() {
        return activeItemId;
    }

    public void setActiveItemId(int id) {
        updateActiveItem(id, true);
    }

    /**
     * Reports the current item at once, so a listener set after inflation still learns the
     * starting tab.
     */
    public void setListener(OnBottomNavigationItemSelectedListener listener) {
        this.listener = listener;
        if (listener != null)
            listener.onItemSelected(activeItemId);
    }

    public void setClickeable(boolean clickeable) {
        this.clickeable = clickeable;
    }

    public class NavigationClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            // Blocks taps only; setActiveItemId still works from code while clicks are disabled.
            if (!clickeable)
                return;
            setActiveItemId(view.getId());
        }
    }
}
