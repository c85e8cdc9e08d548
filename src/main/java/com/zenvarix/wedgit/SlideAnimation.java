/*
 * Animation subclass with no transform; it only supplies timing and interpolator ticks.
 */
package com.zenvarix.wedgit;

import android.view.animation.Animation;

 final class SlideAnimation extends Animation {
}
