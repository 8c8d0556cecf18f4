package com.quadaren.smartpay;

/**
 * The shortcut ChainHelper tries first: a chain whose widgets are all gone (visibility 8) has
 * nothing to spread, so every widget is pinned at zero size onto the head's begin target and the
 * chain counts as handled. A chain with any widget showing is left to ChainHelper.
 */
final class ChainCheck {

    private ChainCheck() {
    }

    static boolean checkChainSegment(LayoutContainer container, ConstraintSolver system,
                                     int orientation, int type, LayoutWidget head) {
        Anchor start = head.anchors[type].target;
        if (start == null) {
            return false;
        }
        for (LayoutWidget widget = head; widget != null; widget = next(widget, type)) {
            if (widget.getVisibility() != 8) {
                return false;
            }
        }
        for (LayoutWidget widget = head; widget != null; widget = next(widget, type)) {
            system.addEquality(widget.anchors[type].solverVariable, start.solverVariable, 0, 6);
            system.addEquality(widget.anchors[type + 1].solverVariable, start.solverVariable, 0, 6);
        }
        return true;
    }

    /** The next widget, when its begin anchor targets this one's end, as ChainHelper walks. */
    private static LayoutWidget next(LayoutWidget widget, int type) {
        Anchor end = widget.anchors[type + 1].target;
        if (end == null) {
            return null;
        }
        Anchor back = end.owner.anchors[type].target;
        return back != null && back.owner == widget ? end.owner : null;
    }
}
