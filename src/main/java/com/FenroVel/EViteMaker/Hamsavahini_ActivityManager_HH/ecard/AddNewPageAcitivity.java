/*
 * Shows two horizontal strips of page thumbnails for the current e-card template, loaded from the
 * local database by the template ID found in the incoming "ecarddata" extra. Tapping a thumbnail
 * copies that page's template row in the database, then re-inserts its text rows and component
 * rows under the new template ID. Unless the screen was opened with "isfromedit", it also appends
 * a template part to the e-card's part list. It then returns the e-card data as an RESULT_OK
 * result and closes. An ad banner loads only when AppState.soundEnabled is set.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.MTemplatePart;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import android.view.LayoutInflater;

import app.garvotec.AppState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AddNewPageAcitivity extends Tatparaya_BaseActivity_TT {

    /**
     * Pages listed in the second strip, fetched with the final flag true; item positions in the
     * second adapter index this list.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListpage;
    /**
     * Pages listed in the first strip, fetched with the final flag false; item positions in the
     * first adapter index this list.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListblanlkpage;

    public Ecardtemplatedata ecardtemplatedata ;

    /**
     * Parts taken from the "blankpage" extra; the first strip indexes it by tap position, so it
     * must hold at least as many entries as Tatparaya_templateListblanlkpage, in the same order.
     */
    public ArrayList<MTemplatePart> blankpage=new ArrayList<>();
    /**
     * Read from the "isfromedit" extra, defaulting to false; when true, taps change only the
     * database and leave the e-card's part list as it was.
     */
    private boolean isfromedit=false;

    /**
     * Each list supplies its own tap behaviour by overriding onItemClick, so one item layout and
     * one binding routine serve both strips.
     */
    public abstract class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        private List<Tatparaya_TemplateInfo_TT> images;
        private Context context ;

        public ImageAdapter(Context context,List<Tatparaya_TemplateInfo_TT> images){
            this.context = context ;
            this.images = images ;

        }
        @Override
        public int getItemCount() {
            return images.size();
        }


        @Override
        public ImageViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_page_level1_listitem,parent,false);
            ImageViewHolder imageViewHolder = new ImageViewHolder(v);
            return imageViewHolder;
        }

        @Override
        public void onBindViewHolder( ImageViewHolder holder, final int position) {

            String imagepath  = images.get(position).getTHUMB_URI();
            // Disk and memory caching are both off, so each bind fetches the thumbnail at
            // THUMB_URI again and fits it centred in the item.
            Glide.with(holder.imageView.getContext()).load(imagepath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).apply(RequestOptions.fitCenterTransform()).into(holder.imageView) ;
            // The listener keeps the position it was bound with and passes it to onItemClick as
            // the index into the adapter's list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });

        }


        public abstract void onItemClick(int viewHolder);


        public  class ImageViewHolder extends RecyclerView.ViewHolder{

            public ImageView imageView ;

            public ImageViewHolder(View itemView) {
                super(itemView);

                imageView  = itemView.findViewById(R.id.iv_AddPageItem_Thumb);

            }
        }
    }


    /**
     * "No" closes the dialog and finishes the activity, leaving the screen without a result; "Yes"
     * only closes the dialog and stays here.
     */
    private void showBackDialog() {
        Dialog dialog = new Dialog(this, R.style.NoBackGroundDialogTheme);

        // setting content view to dialog
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.tatparaya_e_vite_maker_dialog);

        TextView tv_alertText = (TextView) dialog.findViewById(R.id.dialog_idTVHeading);
        Button no = (Button) dialog.findViewById(R.id.dialog_idBtnNo);
        Button yes = (Button) dialog.findViewById(R.id.dialog_idBtnYes);

        TextView tv_popupText = (TextView) dialog.findViewById(R.id.dialog_idTVMessage);
        tv_popupText.setTypeface(setBoldFont());
        tv_alertText.setTypeface((setBoldFont()));
        no.setTypeface(setBoldFont());
        yes.setTypeface(setBoldFont());

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only the back button's ID is handled; it goes through onBackPressed, so the normal back
     * handling applies.
     */
    public void onClick(View v) {
        if(v.getId()==R.id.btn_ActAddNewPage_Back){
            onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_page_new_page_activity_layout);
        // getExtras is used without a null check, so the activity must be started with the
        // "ecarddata" and "blankpage" extras.
        Bundle extras =   getIntent().getExtras();
        Ecardtemplatedata ecardtemplatedata = (Ecardtemplatedata) extras.getSerializable("ecarddata");
        blankpage= (ArrayList<MTemplatePart>) extras.getSerializable("blankpage");
        isfromedit=getIntent().getBooleanExtra("isfromedit",false);

        // The handler is used to read both page lists and is closed straight away; each tap later
        // opens its own handler.
        Tatparaya_DatabaseHandler_TT tatparaya_databaseHandler=Tatparaya_DatabaseHandler_TT.getDbHandler(AddNewPageAcitivity.this);
        Tatparaya_templateListpage = tatparaya_databaseHandler.getTemplateListDesidwise("USER",ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID(),true);
        Tatparaya_templateListblanlkpage = tatparaya_databaseHandler.getTemplateListDesidwise("USER",ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID(),false);
        tatparaya_databaseHandler.close();
        // Increments the shared static counter on every creation of this screen, including when it
        // is recreated.
        AppState.selectedTab++ ;
        if (AppState.soundEnabled) {
            AdView mAdView = findViewById(R.id.activity_AddNewPage_adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // First strip: tapping position p copies Tatparaya_templateListblanlkpage[p] and, outside
        // edit mode, appends blankpage[p] to the e-card parts.
        ImageAdapter adapter = new ImageAdapter(this ,Tatparaya_templateListblanlkpage) {
            @Override
            public void onItemClick(int viewHolder) {

                Tatparaya_DatabaseHandler_TT tatparayaDatabaseHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(AddNewPageAcitivity.this);
                // The long row ID from the copy is cast to int and becomes the owner of the copied
                // rows; for example, if the tapped page has TEMPLATE_ID 15 and the insert returns
                // 42, every text row of 15 is saved again with ID 42.
                int newTemID = (int)(tatparayaDatabaseHandler.insertTemplateRowcopy(Tatparaya_templateListblanlkpage.get(viewHolder),1));
                // Texts are looked up by the source template's ID and are re-pointed to the new ID
                // before insertion, so the source page keeps its own rows.
                for(Tatparaya_TextInfo_TT textInfo : tatparayaDatabaseHandler.getTextInfoList(Tatparaya_templateListblanlkpage.get(viewHolder).getTEMPLATE_ID())){

                    textInfo.setTEMPLATE_ID(newTemID);
                    tatparayaDatabaseHandler.insertTextRow(textInfo);
                }

                // Components are copied the same way as texts, giving the new page its own full
                // set of elements.
                for(ElementInfo componentInfo : tatparayaDatabaseHandler.getComponentInfoListall(Tatparaya_templateListblanlkpage.get(viewHolder).getTEMPLATE_ID())){
                    componentInfo.setTEMPLATE_ID(newTemID);
                    tatparayaDatabaseHandler.insertComponentInfoRow(componentInfo);
                }

                if(!isfromedit){
                    // The tapped position indexes blankpage directly, so the "blankpage" extra
                    // must line up with the first list.
                    MTemplatePart mTemplatePart=blankpage.get(viewHolder);

                    PSDInfo psdInfo=mTemplatePart.getPSDInfo();

                    TemplateEcardData templatedata=new TemplateEcardData();
                    templatedata.setPSDInfo(psdInfo);
                    templatedata.setFieldDetail(mTemplatePart.getFieldDetail());
                    // The part is appended at the end of the list held by the local
                    // ecardtemplatedata read from the intent, and that object is what goes back in
                    // the result.
                    ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart().add(mTemplatePart);
                }

                tatparayaDatabaseHandler.close();
                // The result intent carries the e-card data under the same "ecarddata" key it
                // arrived with, so the caller reads it back with that key.
                Intent intent=new Intent();
                intent.putExtra("ecarddata",ecardtemplatedata);
                setResult(RESULT_OK,intent);
                finish();
            }
        };
        RecyclerView recyclerViewlevel1 = findViewById(R.id.rv_ActAddNewPage_level1) ;
        // Both strips scroll horizontally and are laid out left to right.
        recyclerViewlevel1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewlevel1.setAdapter(adapter);

        // Second strip: same steps as the first, but the row is copied with insertTemplateRow, and
        // the appended part is taken from the e-card's own part list at the tapped position.
        ImageAdapter adapterlevel2 = new ImageAdapter(this , Tatparaya_templateListpage) {
            @Override
            public void onItemClick(int viewHolder) {

                Tatparaya_DatabaseHandler_TT tatparayaDatabaseHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(AddNewPageAcitivity.this);
                int newTemID = (int)(tatparayaDatabaseHandler.insertTemplateRow(Tatparaya_templateListpage.get(viewHolder),1));
                for(Tatparaya_TextInfo_TT textInfo : tatparayaDatabaseHandler.getTextInfoList(Tatparaya_templateListpage.get(viewHolder).getTEMPLATE_ID())){

                    textInfo.setTEMPLATE_ID(newTemID);
                    tatparayaDatabaseHandler.insertTextRow(textInfo);
                }

                for(ElementInfo componentInfo : tatparayaDatabaseHandler.getComponentInfoListall(Tatparaya_templateListpage.get(viewHolder).getTEMPLATE_ID())){
                    componentInfo.setTEMPLATE_ID(newTemID);
                    tatparayaDatabaseHandler.insertComponentInfoRow(componentInfo);
                }

                if(!isfromedit){
                    // The position from Tatparaya_templateListpage indexes the e-card's existing
                    // part list, so that list needs at least as many entries as this strip shows.
                    MTemplatePart mTemplatePart=(MTemplatePart) ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart().get(viewHolder);

                    PSDInfo psdInfo=mTemplatePart.getPSDInfo();

                    TemplateEcardData templatedata=new TemplateEcardData();
                    templatedata.setPSDInfo(psdInfo);
                    templatedata.setFieldDetail(mTemplatePart.getFieldDetail());
                    ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart().add(mTemplatePart);
                }

                tatparayaDatabaseHandler.close();
                Intent intent=new Intent();
                intent.putExtra("ecarddata",ecardtemplatedata);
                setResult(RESULT_OK,intent);
                // finish runs after setResult so that the caller receives the e-card data carrying
                // the appended part.
                finish();



            }
        };
        RecyclerView recyclerViewlevel2 = findViewById(R.id.rv_ActAddNewPage_level2) ;
        recyclerViewlevel2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewlevel2.setAdapter(adapterlevel2);


    }


}
