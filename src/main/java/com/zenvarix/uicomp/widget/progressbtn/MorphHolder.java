/*
 * Pairs a button with the morph params that MorphAnimator passes to its finalizeMorph when an
 * animation ends.
 */
package com.zenvarix.uicomp.widget.progressbtn;

final class MorphHolder implements MorphAnimator.MorphCallback {

    final MorphingButton button;
    final MorphingButton.MorphParams params;

    MorphHolder(MorphingButton button, MorphingButton.MorphParams params) {
        this.button = button;
        this.params = params;
    }
}
