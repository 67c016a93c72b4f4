package com.ixvato.ixvato.widget;

/**
 * Keeps track of the one list row that is swiped open, so that opening another row or tapping the
 * list closes it first.
 */
public class SwipeManager {
    private static final SwipeManager instance = new SwipeManager();
    private SwipeLayout openLayout;

    private SwipeManager() {
    }

    public static SwipeManager getInstance() {
        return instance;
    }

    public boolean hasOpenLayout() {
        return openLayout != null;
    }

    /**
     * Closes the row that is open, if any.
     */
    public void closeOpenLayout() {
        if (openLayout != null) {
            openLayout.close();
            openLayout = null;
        }
    }

    /**
     * Forgets the open row without animating it, for when the list has been rebuilt.
     */
    public void clearOpenLayout() {
        openLayout = null;
    }

    void setOpenLayout(SwipeLayout layout) {
        if (openLayout != null && openLayout != layout) {
            openLayout.close();
        }
        openLayout = layout;
    }

    void onLayoutClosed(SwipeLayout layout) {
        if (openLayout == layout) {
            openLayout = null;
        }
    }
}
