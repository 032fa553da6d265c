// Stand-in for denzcoskun ImageSlider's ScaleTypes (the library is not served).
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes { CENTER_CROP, CENTER_INSIDE, FIT }
