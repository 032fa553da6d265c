// Stand-in for ypx imagepicker's presenter interface (the library is not served): the app's presenter
// styles the picker, which this stand-in has no screens for.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
