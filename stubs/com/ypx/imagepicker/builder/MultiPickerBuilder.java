// Stand-in for ypx imagepicker's MultiPickerBuilder (the library is not served): it collects the
// settings its callers make and picks, or picks and crops, through ImagePicker.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Set;

public class MultiPickerBuilder {
    public final IPickerPresenter presenter;
    public final MultiSelectConfig selectConfig = new MultiSelectConfig();
    public int selectMode, currentPosition;
    public boolean preview, countable, cameraEnabled;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        selectConfig.setMimeTypes(types);
        return this;
    }

    public MultiPickerBuilder setMimeTypes(Set<MimeType> types) {
        return mimeTypes(types);
    }

    public MultiPickerBuilder setMimeType(Set<MimeType> types) {
        return mimeTypes(types);
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        if (selectConfig.mimeTypes != null) {
            for (MimeType type : types) {
                selectConfig.mimeTypes.remove(type);
            }
        }
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        selectConfig.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder setCropSize(int x, int y) {
        return setCropRatio(x, y);
    }

    public MultiPickerBuilder setCropCutNeedTop(boolean needTop) {
        selectConfig.setSingleCropCutNeedTop(needTop);
        return this;
    }

    public MultiPickerBuilder setSaveInDcim(boolean saveInDcim) {
        selectConfig.saveInDCIM(saveInDcim);
        return this;
    }

    public MultiPickerBuilder setCropMargin(int margin) {
        selectConfig.setCropRectMargin(margin);
        return this;
    }

    public MultiPickerBuilder setCropStyle(int style) {
        selectConfig.setCropStyle(style);
        return this;
    }

    public MultiPickerBuilder setCropBackgroundColor(int color) {
        selectConfig.setCropGapBackgroundColor(color);
        return this;
    }

    public MultiPickerBuilder showCamera(boolean show) {
        selectConfig.setShowCamera(show);
        return this;
    }

    public MultiPickerBuilder setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MultiPickerBuilder setCountable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public MultiPickerBuilder setMaxCount(int max) {
        selectConfig.maxCount = max;
        return this;
    }

    public MultiPickerBuilder setMinCount(int min) {
        selectConfig.minCount = min;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int mode) {
        selectMode = mode;
        return this;
    }

    public MultiPickerBuilder setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        // Only maxCount reaches the picker; mime types, minCount, columns, camera, preview and
        // countable are stored without effect here, where the library's picker screen applies
        // them.
        ImagePicker.pick(activity, selectConfig.maxCount, null, listener);
    }

    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pick(activity, 1, selectConfig, listener);
    }
}
