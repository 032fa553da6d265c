package mathutils;

public final class Interpolation {
    /**
     * (to - from) * fraction + base; GeometryUtils.lerp passes its start as both from and base.
     */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
