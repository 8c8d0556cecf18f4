package com.quadaren.smartpay;

/**
 * A widget placed by the solver. Anchors 0..3 are left, right, top and bottom; the per-axis
 * arrays are indexed by orientation (0 horizontal, 1 vertical). chainNext and matchNext are
 * filled by ChainHelper.
 */
public class LayoutWidget {

    public enum DimensionBehaviour {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT
    }

    final Anchor[] anchors = {new Anchor(this), new Anchor(this), new Anchor(this), new Anchor(this)};
    DimensionBehaviour[] dimensionBehaviours = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    float[] weights = new float[2];
    LayoutWidget[] chainNext = new LayoutWidget[2];
    LayoutWidget[] matchNext = new LayoutWidget[2];
    /** 0 spread, 1 spread inside, 2 packed */
    int horizontalChainStyle;
    int verticalChainStyle;
    int horizontalMatchConstraint;
    int verticalMatchConstraint;
    float horizontalBias = 0.5f;
    float verticalBias = 0.5f;
    /** as View: 0 visible, 4 invisible, 8 gone */
    int visibility;

    int getVisibility() {
        return visibility;
    }
}
