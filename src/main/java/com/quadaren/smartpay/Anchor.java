package com.quadaren.smartpay;

/**
 * One side of a widget: the solver variable of its position, and the anchor it is connected to
 * with a margin.
 */
public class Anchor {

    final LayoutWidget owner;
    Anchor target;
    int margin;
    SolverVariable solverVariable;

    Anchor(LayoutWidget owner) {
        this.owner = owner;
    }

    int getMargin() {
        return margin;
    }
}
