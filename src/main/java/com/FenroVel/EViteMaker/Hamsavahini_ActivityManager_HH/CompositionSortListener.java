package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import com.FenroVel.EViteMaker.models.TemplateData.Composition;

import java.util.List;

/**
 * Told by CompositionDialog's buttons (action 1 or 10) with the compositions in their current order.
 */
public interface CompositionSortListener {
    void onCompositionAction(int action, List<Composition> compositions);
}
