// Stand-in for basic_image_picker's several-images screen (the library is not served): it picks
// like ImageUtilActivity.
package com.shafi.basic_image_picker.activity;

public class MultiImageUtilActivity extends ImageUtilActivity {
}
