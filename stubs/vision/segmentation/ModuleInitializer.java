// Stand-in for the HMS ML Kit image-segmentation module initializer interface (not served): what
// vision.segmentation.ImageSegModuleInitializer implements.
package vision.segmentation;

import android.os.Bundle;

public interface ModuleInitializer {
    Bundle getLoadExceptionBundle();
}
