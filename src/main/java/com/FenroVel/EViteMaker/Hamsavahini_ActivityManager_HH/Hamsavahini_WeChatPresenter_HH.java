package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The presenter the app hands to the image picker and cropper.
 */
public class Hamsavahini_WeChatPresenter_HH implements IPickerPresenter {
}
