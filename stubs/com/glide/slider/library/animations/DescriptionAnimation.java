// Stand-in for GlideSlider's DescriptionAnimation (the library is not served): SliderLayout's
// stand-in accepts it and draws no animation.
package com.glide.slider.library.animations;

public class DescriptionAnimation {
}
