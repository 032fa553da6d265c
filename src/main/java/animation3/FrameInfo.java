package animation3;

/**
 * The values a ValueCallback is given for the frame being computed: the start and end values of
 * the current keyframe.
 */
public class FrameInfo<T> {
    public T startValue;
    public T endValue;
}
