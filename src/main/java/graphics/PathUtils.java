/*
 * Path and bitmap helpers: trimming a Path to a wrapped window of its length, measuring a matrix's
 * scale, caching screen density, rescaling bitmaps and closing streams quietly. The PathMeasure,
 * the two scratch Paths and the point array are held per thread, so trimPath and getMatrixScale
 * allocate nothing per call and concurrent threads never share them. Each call resets or
 * overwrites that scratch state before use. trimPath takes start, end and offset as fractions of
 * the path's length and uses GeometryUtils.floorMod to wrap positions that fall outside the path.
 */
package graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.airbnb.lottie.L;

import java.io.Closeable;

public final class PathUtils
{
  public static final float HALF_SQRT2 = (float)(Math.sqrt(2.0D) / 2.0D);
  /**
   * -1 means the density has not been read yet; getDensity fills it on first use.
   */
  public static float density = -1.0F;
  /**
   * Each thread gets its own PathMeasure, so trimPath can run on several threads at once.
   */
  public static final ThreadLocal<PathMeasure> pathMeasureLocal = new ThreadLocal()
  {
    public PathMeasure initialValue()
    {
      return new PathMeasure();
    }
  };
  public static final ThreadLocal<Path> segmentPathLocal = new ThreadLocal()
  {
    public Path initialValue()
    {
      return new Path();
    }
  };
  public static final ThreadLocal<Path> extraPathLocal = new ThreadLocal()
  {
    public Path initialValue()
    {
      return new Path();
    }
  };
  /**
   * Four floats hold one pair of points for getMatrixScale, reused across calls on the same
   * thread.
   */
  public static final ThreadLocal<float[]> matrixPointsLocal = new ThreadLocal()
  {
    public float[] initialValue()
    {
      return new float[4];
    }
  };

  /**
   * Does nothing on null. RuntimeExceptions from close are rethrown, and checked exceptions such
   * as IOException are swallowed.
   */
  public static void closeQuietly(Closeable closeable)
  {
    if (closeable != null)
    {
      try
      {
        closeable.close();
      }
      catch (RuntimeException runtimeException)
      {
        throw runtimeException;
      }
      catch (Exception exception)
      {
      }
    }
  }

  public static float getDensity()
  {
    // Reads the system display metrics, not an app Context's, and caches them after the first
    // call.
    if (density == -1.0F)
      density = Resources.getSystem().getDisplayMetrics().density;
    return density;
  }

  public static float getMatrixScale(Matrix matrix)
  {
    // Maps (0,0) and (HALF_SQRT2, HALF_SQRT2), a vector of length 1 at 45 degrees, and returns its
    // length after the transform. The subtraction cancels translation. Uniform scale 2 maps the
    // second point to about (1.414, 1.414), giving a hypotenuse of 2; scales of 2 and 1 on the two
    // axes give about 1.58, a blend of the two.
    float[] points = (float[])matrixPointsLocal.get();
    float f1 = HALF_SQRT2;
    points[0] = 0.0F;
    points[1] = 0.0F;
    points[2] = f1;
    points[3] = f1;
    matrix.mapPoints(points);
    float f2 = points[2] - points[0];
    float f3 = points[3] - points[1];
    return (float)Math.hypot(f2, f3);
  }

  public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height)
  {
    // A bitmap already at the target size is returned unchanged and not recycled.
    if ((bitmap.getWidth() == width) && (bitmap.getHeight() == height))
      return bitmap;
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
    // The input is recycled, so the caller must use only the returned bitmap from here on.
    bitmap.recycle();
    return scaledBitmap;
  }

  // trim seg
  public static void trimPath(Path path, float start, float end, float offset) {
    PathMeasure pathMeasure = (PathMeasure)pathMeasureLocal.get();
    Path segmentPath = (Path)segmentPathLocal.get();
    Path extraPath = (Path)extraPathLocal.get();
    // forceClosed false measures the path as drawn, without closing it.
    pathMeasure.setPath(path, false);
    float length = pathMeasure.getLength();
    // start 1 and end 0 leaves the path untouched; this exit and every later one calls
    // L.endSection with the same label.
    if(start == 1.0F && end == 0.0F) {
      L.endSection("applyTrimPathIfNeeded");
    } else {
      // Paths shorter than 1 unit, or a window spanning the whole length within 0.01, are left
      // unchanged.
      if(length < 1.0F || (double)Math.abs(end - start - 1.0F) < 0.01D) {
        L.endSection("applyTrimPathIfNeeded");
        return;
      }

      // Fractions become distances along the path, ordered so start is not after end, then both
      // are shifted by offset times length. Example with length 100, start 0.2, end 0.5, offset
      // 0.7: 20 and 50 become 90 and 120.
      float startLength = start * length;
      float endLength = end * length;
      start = Math.min(startLength, endLength);
      end = Math.max(startLength, endLength);
      offset = offset * length;
      start = start + offset;
      end = end + offset;
      // From here offset holds the working start position.
      offset = start;
      // Only when both ends pass the length are both wrapped; 120 and 150 on a length of 100
      // become 20 and 50.
      if(start >= length && end >= length) {
        offset = GeometryUtils.floorMod(start, length);
        end = GeometryUtils.floorMod(end, length);
      }

      start = offset;
      // A negative start wraps forward: with offset -0.3, 20 and 50 become -10 and 20, and -10
      // wraps to 90.
      if(offset < 0.0F) {
        start = GeometryUtils.floorMod(offset, length);
      }

      if(end < 0.0F) {
        end = GeometryUtils.floorMod(end, length);
      }

      // Equal ends mean an empty window, so the path is cleared.
      if(start == end) {
        path.reset();
        L.endSection("applyTrimPathIfNeeded");
      } else {
        offset = start;
        // A start at or past the end means the window wraps past the origin, so start moves back
        // one length: 90 becomes -10 with end 20.
        if(start >= end) {
          offset = start - length;
        }

        segmentPath.reset();
        // PathMeasure.getSegment clamps its distances to the path, so a negative start draws from
        // 0 and an end past the length draws to the end of the path.
        pathMeasure.getSegment(offset, end, segmentPath, true);
        float wrappedEnd;
        // End past the length: the overflow from 0 to end % length is appended; for 90 to 120 on
        // length 100 that gives 90 to 100 plus 0 to 20.
        if(end > length) {
          extraPath.reset();
          wrappedEnd = end % length;
          pathMeasure.getSegment(0.0F, wrappedEnd, extraPath, true);
          segmentPath.addPath(extraPath);
        } else {
          // A non-negative start with end within the length needs no second piece.
          if(offset >= 0.0F) {
            path.set(segmentPath);
            L.endSection("applyTrimPathIfNeeded");
            return;
          }

          extraPath.reset();
          // Negative start: the tail from start + length to the end of the path is appended, so
          // -10 to 20 becomes 0 to 20 plus 90 to 100.
          pathMeasure.getSegment(offset + length, length, extraPath, true);
          segmentPath.addPath(extraPath);
        }

        // The trimmed result replaces the caller's path contents in place.
        path.set(segmentPath);
        L.endSection("applyTrimPathIfNeeded");
      }
    }
  }

 
}
