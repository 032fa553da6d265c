package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDataAdapter;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.PreviewLoadFallbackListener;
import com.FenroVel.EViteMaker.models.TemplateData.GarvoTecImageDetail;
import com.FenroVel.EViteMaker.models.TemplateData.FieldDetail;
import com.FenroVel.EViteMaker.models.TemplateData.SequenceDetail;
import com.FenroVel.EViteMaker.models.TemplateData.SimilarGarvoTecDetail;

import app.garvotec.AppState;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Selects a preview, loads its HD image and, where garvotec options apply, reorders the
 * garvotec images for the chosen entry.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final EditWeddingDatamanualNew.PreviewHolder holder;

    public final int position;

    public ItemClickListener(EditWeddingDatamanualNew.PreviewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        EditWeddingDatamanualNew.PreviewHolder holder = this.holder;
        int pos = this.position;

        // A selectedPosition of -1 means nothing is selected.
        int previous = holder.selectedPosition;
        if (previous == pos) {

            holder.selectedPosition = -1;

        } else {


            // Both the old and new rows are redrawn so only one shows as selected.
            if (previous != -1) {
                // Notify the previously selected position
                holder.notifyItemChanged(previous);
            }

            // Handle selection
            holder.notifyItemChanged(pos);

        }

        Glide.with(holder.this$0.getApplicationContext()).load(holder.items.get(pos).getHDPath()).listener(new PreviewLoadFallbackListener(holder)).into(holder.this$0.binding.previewButton);

        holder.selectedPosition = pos;
        // The style the upload sends (GarvotecUploadHandler reads it as selectedIndex).
        holder.activity.selectedIndex = pos;
        // A path containing "NoImageReq", or mode 2, shows the no-image layout instead of the
        // garvotec options.
        if (!holder.items.get(pos).getHDPath().contains("NoImageReq") && holder.mode != 2) {

            holder.this$0.binding.garvotecOptionsLayout.setVisibility(View.VISIBLE);
            holder.this$0.binding.noImageLayout.setVisibility(View.GONE);

            // The holder must also be an EditWeddingDataAdapter. fieldIndex picks the template
            // field whose images are reordered.
            EditWeddingDataAdapter adapter = (EditWeddingDataAdapter) holder;
            List garvoTecImageDetail = ((FieldDetail) AppState.templateDetails.getTemplateData().getFieldDetail().get(adapter.fieldIndex))
                    .getGarvoTecImageDetail();
            // pos also indexes the similar-garvotec list, so that list must line up with the
            // preview items.
            List<SequenceDetail> sequenceDetail = ((SimilarGarvoTecDetail) ((FieldDetail) AppState.templateDetails.getTemplateData()
                    .getFieldDetail().get(adapter.fieldIndex)).getSimilarGarvoTecDetail().get(pos)).getSequenceDetail();

            // Take the display order of each image from the matching sequence entry
            HashMap map = new HashMap<>();
            // Keyed by short name. If short names repeat, the last sequence entry wins.
            for (SequenceDetail detail : sequenceDetail) {
                map.put(detail.getShortName(), detail);
            }
            for (GarvoTecImageDetail detail : (List<GarvoTecImageDetail>) garvoTecImageDetail) {
                SequenceDetail sequence = (SequenceDetail) map.get(detail.getShortName());
                // Images with no matching sequence entry keep their previous display order.
                if (sequence != null) {
                    detail.setDisplayOrder(sequence.getDisplayOrder());
                }
            }
            // Sorts the template's own list in place, and the garvotec adapter then shares that
            // same list.
            Collections.sort(garvoTecImageDetail, new DisplayOrderComparator(adapter));
            EditWeddingDatamanualNew.GarvotecImageAdapter garvotecAdapter = adapter.activity.garvotecAdapter;
            garvotecAdapter.images = garvoTecImageDetail;
            garvotecAdapter.notifyDataSetChanged();

        } else {

            holder.this$0.binding.garvotecOptionsLayout.setVisibility(View.GONE);
            holder.this$0.binding.noImageLayout.setVisibility(View.VISIBLE);

        }
    }
}
