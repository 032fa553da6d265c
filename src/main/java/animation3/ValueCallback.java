/*
 * Supplies a value for an animated property: getValueInternal copies the segment's start and end
 * values into the one shared frameInfo and passes it to getValue, which by default returns the
 * fixed value given at construction.
 */
package animation3;

public class ValueCallback<T> {
    public final FrameInfo<T> frameInfo = new FrameInfo();
    public T value = null;

    public ValueCallback() {
    }

    public ValueCallback(T staticValue) {
        this.value = staticValue;
    }

    public T getValue(FrameInfo<T> frameInfo) {
        return value;
    }

    public final T getValueInternal(float startFrame, float endFrame, T startValue,
                                    T endValue,
                                    float time,
                                    float progress1,
                                    float progress2) {
        this.frameInfo.startValue = startValue;
        this.frameInfo.endValue = endValue;
        return getValue(frameInfo);
    }
}
