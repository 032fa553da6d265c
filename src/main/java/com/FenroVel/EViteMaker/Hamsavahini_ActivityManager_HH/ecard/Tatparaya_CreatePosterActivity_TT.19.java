package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Caricaturedetails.GarvoTecImageDetail;
import com.bumptech.glide.Glide;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.activity.MultiImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;

import app.dialogs.ImageOptionsDialog;
import fontutil.FontParser;
import imagecache.CacheStrategy;
import imageoptions.RequestOptionsBuilder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import reflection.ClassKey;
import reflection.ClassKeys;
import app.astronomy.ViewInflater;

public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT,
        Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, n0_2, h1_2 {

    public Activity context;
    public ImageOptionsDialog exitDialog;

    /**
     * Index of the garvotec item waiting for a picked image. It is set before the picker or the
     * permission request is launched.
     */
    public int selectnumforownface = 0;


    private String position;


    /**
     * Default placement and size used before any real values are assigned.
     */
    public class Dataret {
        public float x = 5;
        public float y = 5;
        public int widhh = 5;
        public int height = 5;
    }


    public class RecyclerOverLayAdapter extends RecyclerView.Adapter<RecyclerOverLayAdapter.ViewHolder> {
        public Context context;
        public int[] makeUpEditImage;
        /**
         * 500 stands for no selection, which holds only while the list has fewer than 501 items.
         */
        public int selected_position = 500;

        public RecyclerOverLayAdapter(Context context, int[] makeUpEditImage) {
            this.context = context;
            this.makeUpEditImage = makeUpEditImage;
        }

        /**
         * Each position gets its own view type, so a holder is never reused for a different
         * position. This keeps the position captured by the click listener matching the bound
         * item.
         */
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        public RecyclerOverLayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = ViewInflater.inflate(parent, R.layout.overlay_frame, parent, false);
            RecyclerOverLayAdapter.ViewHolder vh = new RecyclerOverLayAdapter.ViewHolder(v);
            parent.setId(viewType);
            parent.setFocusable(false);
            parent.setFocusableInTouchMode(false);
            return vh;
        }

        @Override
        public int getItemCount() {
            return makeUpEditImage.length;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            Glide.with(context).load(makeUpEditImage[position])
                    .S(0.1f)
                    .a((new RequestOptionsBuilder())
                            .centerCrop().dontAnimate().placeholder(R.drawable.default_placeholder)
                            .error(R.drawable.default_placeholder))
                    .into(holder.imageView);
            if (selected_position == position) {
                holder.viewImage.setVisibility(View.VISIBLE);
            } else {
                holder.viewImage.setVisibility(View.INVISIBLE);
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old position is refreshed before it is overwritten, so its mark is
                    // cleared. The new position is then refreshed to show its mark.
                    notifyItemChanged(selected_position);
                    selected_position = position;
                    notifyItemChanged(selected_position);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public ImageView viewImage;
            public LinearLayout layout;

            public ViewHolder(View v) {
                super(v);

                imageView = v.findViewById(R.id.imageView);
                viewImage = v.findViewById(R.id.viewImage);
                layout = v.findViewById(R.id.overlayhold);
            }

        }
    }


    public class RecyclerTextBgAdapter extends RecyclerView.Adapter<RecyclerTextBgAdapter.ViewHolder> {
        public Context context;
        public int[] makeUpEditImage;
        public int selected_position = 500;


        public RecyclerTextBgAdapter(Context context, int[] makeUpEditImage) {
            this.context = context;
            this.makeUpEditImage = makeUpEditImage;

        }

        /**
         * Unlike a tap, this redraws every row. Any index outside the list shows no mark.
         */
        public void setSelected(int selected_position) {
            this.selected_position = selected_position;
            notifyDataSetChanged();
        }

        /**
         * Each position has its own view type, for the same reason as in the overlay adapter.
         */
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        public RecyclerTextBgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = ViewInflater.inflate(parent, R.layout.textfontbg, parent, false);
            RecyclerTextBgAdapter.ViewHolder vh = new RecyclerTextBgAdapter.ViewHolder(v);
            parent.setId(viewType);
            parent.setFocusable(false);
            parent.setFocusableInTouchMode(false);
            return vh;
        }

        @Override
        public int getItemCount() {
            return makeUpEditImage.length;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            Glide.with(context).load(makeUpEditImage[position])
                    .S(0.1f)
                    .a((new RequestOptionsBuilder())
                            .centerCrop().dontAnimate().placeholder(R.drawable.default_placeholder)
                            .error(R.drawable.default_placeholder))
                    .into(holder.imageView);
            if (selected_position == position) {

                holder.viewImage.setVisibility(View.VISIBLE);
            } else {
                holder.viewImage.setVisibility(View.INVISIBLE);
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyItemChanged(selected_position);
                    selected_position = position;
                    notifyItemChanged(selected_position);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public ImageView viewImage;
            public LinearLayout layout;

            public ViewHolder(View v) {
                super(v);

                imageView = v.findViewById(R.id.imageView);
                viewImage = v.findViewById(R.id.viewImage);
                layout = v.findViewById(R.id.overlayhold);
            }

        }
    }


    /**
     * The list shows the bundled asset fonts first, followed by files from the font directory.
     */
    public class TextFontAdapter extends BaseAdapter {
        private static final String TAG = "FontAdapter";
        public final String[] Imageid;
        public Activity mContext;
        public File[] fontFile;
        public int arraySize;
        /**
         * -1 means no font is selected.
         */
        public int selPos = -1;
        public Tatparaya_OnClickCallback_TT<ArrayList<String>, Integer, String, Activity> mSingleCallback;

        private Tatparaya_PreferenceClass_TT preferenceClass;

        public TextFontAdapter(Activity context, String[] imageid) {
            mContext = context;
            Imageid = imageid;
            preferenceClass = new Tatparaya_PreferenceClass_TT(mContext);
            arraySize = Imageid.length;
        }


        public int getCount() {


            return arraySize;
        }

        public Object getItem(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.font_row, null);
                viewHolder = new ViewHolder();
                viewHolder.layItem = convertView.findViewById(R.id.lay);
                viewHolder.txtView = convertView.findViewById(R.id.grid_item_label);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Positions at or past the bundled list index into fontFile, so with 30 bundled names
            // position 32 reads fontFile[2]. The count comes from arraySize, which the constructor
            // sets to the bundled length only.
            if (position >= Imageid.length) {
                int p = position - Imageid.length;
                if (fontFile != null) {
                    AssetManager mngr = getApplicationContext().getAssets();

                    // Only the last path segment is kept. The typeface is then loaded from the
                    // app's own font directory under that name, not from the path fontFile holds.
                    String fileNames = fontFile[p].getAbsolutePath().substring(fontFile[p].getAbsolutePath().lastIndexOf("/") + 1);


                    String destination = new File(Tatparaya_Config_TT.GetFileDir(mContext).getPath() + File.separator + "font/").getPath();


                    File files = new File(destination + "/" + fileNames);


                    // takes the "name" of the font as defined in the file
                    String name = "";
                    // If the file cannot be read or parsed, name stays the empty string and the
                    // row shows no label.
                    try {
                        InputStream is = new FileInputStream(files);

                        name = FontParser.parse(is).fontName;
                    } catch (IOException e) {
                    }
                    viewHolder.txtView.setText(name);


                    // The typeface is applied only when the file is present in the font directory.
                    // A file that cannot be loaded falls back to the default face instead of
                    // failing the row.
                    if (files.exists()) {
                        try {
                            viewHolder.txtView.setTypeface(Typeface.createFromFile(files));

                        } catch (RuntimeException e) {
                            Log.e(TAG, "getView: RuntimeException font not found");
                            viewHolder.txtView.setTypeface(Typeface.DEFAULT);
                        }
                    }
                }
            } else {
                // Position 0 always shows the system default face, and Imageid[0] is never opened
                // as an asset.
                if (position == 0) {
                    viewHolder.txtView.setTypeface(Typeface.DEFAULT);
                } else {
                    AssetManager mngr = mContext.getAssets();

                    Typeface face = Typeface.createFromAsset(mngr, "font/" + Imageid[position]);

                    // takes the "name" of the font as defined in the file
                    String name = null;
                    try {
                        name = FontParser.parse(mngr.open("font/" + Imageid[position])).fontName;
                    } catch (IOException e) {
                    }


                    if (name != null) {
                        viewHolder.txtView.setText(name);

                    } else {
                        String ext = MimeTypeMap.getFileExtensionFromUrl(Imageid[position]);
                        // When the font name cannot be parsed, the raw asset name is shown only
                        // for positions above 24. Lower rows keep whatever text the recycled view
                        // had.
                        if (position > 24) {
                            try {
                                viewHolder.txtView.setText(Imageid[position]);
                            } catch (Exception e) {
                                Log.e(TAG, "getView: font not found");
                            }
                        }
                    }
                    viewHolder.txtView.setTypeface(Typeface.createFromAsset(mngr, "font/" + Imageid[position]));
                }
            }


            // Every row uses the same white text, whatever font it shows.
            viewHolder.txtView.setTextColor(mContext.getResources().getColor(R.color.mdtp_material_white));

            viewHolder.txtView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Bundled fonts report their asset name. Files from the font directory report
                    // only their file name, and only while the file still exists there.
                    if (position < Imageid.length) {
                        mSingleCallback.onClickCallBack(null, position, Imageid[position], mContext);

                    } else {
                        int p = position - Imageid.length;
                        if (fontFile != null) {
                            String fileNames = fontFile[p].getAbsolutePath().substring(fontFile[p].getAbsolutePath().lastIndexOf("/") + 1);

                            String destination = new File(Tatparaya_Config_TT.GetFileDir(mContext).getPath() + File.separator + "font/").getPath();


                            File files = new File(destination + "/" + fileNames);


                            if (files.exists()) {
                                mSingleCallback.onClickCallBack(null, position, fileNames, mContext);
                            }
                        }
                    }
                }
            });

            return convertView;
        }

        public class ViewHolder {
            public TextView txtView;

            public RelativeLayout layItem;
        }


        public void setItemClickCallback(Tatparaya_OnClickCallback_TT onItemClickCallback) {
            this.mSingleCallback = onItemClickCallback;
        }


        public void setSelected(int position) {
            selPos = position;
            notifyDataSetChanged();
        }
    }


    /**
     * Holds one entry per garvotec slot. The user fills each slot with a picked image, which is
     * stored as a file named after the entry's short name.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

        private Context mContext;
        public List<GarvoTecImageDetail> itemslistout;

        public CustomAdapter(Context context, List<GarvoTecImageDetail> itemList) {
            mContext = context;
            this.itemslistout = itemList;
        }

        @Override
        public CustomAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.caricatureselector, viewGroup, false);


            return new CustomAdapter.ViewHolder(view);
        }


        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);

        }

        /**
         * The picked image is copied to the shared directory as shortName.jpg, replacing any
         * earlier copy. The item's thumb then points at that path.
         */
        public void updateImage(int position, String uri) {
            File basemapsave = createOrGetDirectory();
            File pathnewbasemapsave = new File(basemapsave, itemslistout.get(position).getShortName() + ".jpg");
            if (pathnewbasemapsave.exists()) {
                pathnewbasemapsave.delete();
            }
            copyFile(uri, pathnewbasemapsave.getAbsolutePath());
            itemslistout.get(position).setThumbImage(pathnewbasemapsave.getAbsolutePath());
            notifyItemChanged(position);

            // An item counts as selected when a saved copy existed at its last bind. The camera
            // option is enabled once every item is selected. Nothing here disables it again.
            boolean isSelectedAll = true;
            for (GarvoTecImageDetail catureImageDetail : itemslistout) {
                if (catureImageDetail.isIsselected() == false) {
                    isSelectedAll = false;
                }
            }

            if (isSelectedAll == true) {

                exitDialog.cameraOption.setEnabled(true);

            }
        }

        /**
         * The copy uses a 1 KB buffer. It returns true only if every read, write, flush and close
         * succeeded, and false after any IOException.
         */
        private boolean copyFile(String inputPath, String outputPath) {
            File inFile = new File(inputPath);
            File outFile = new File(outputPath);

            boolean isSuccessfull = false;
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(inFile);
                out = new FileOutputStream(outFile);

                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.flush();
                out.close();
                in.close();
                isSuccessfull = true;

            } catch (IOException e) {
                e.printStackTrace();
            }
            return isSuccessfull;
        }


        @Override
        public int getItemCount() {
            return itemslistout.size();
        }


        @Override
        public void onBindViewHolder(CustomAdapter.ViewHolder holder, final int position) {


            holder.txtname.setText(itemslistout.get(position).getGarvoTecHintName().toString());


            // A saved copy in this directory takes priority over the bundled thumb. Its presence
            // also marks the item as selected.
            File filespath = com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT.this.createOrGetDirectory();

            File file = new File(filespath, itemslistout.get(position).getShortName() + ".jpg");
            if (file.exists()) {
                // Caching is switched off so that a file rewritten at the same path shows its new
                // content.
                Glide.with(getApplicationContext())
                        .load(file.getAbsolutePath())
                        .w(true)
                        .g(CacheStrategy.NONE)
                        .into(holder.imageView);
                itemslistout.get(position).setIsselected(true);
            } else {
                Glide.with(getApplicationContext())
                        .load(itemslistout.get(position).getThumbImage())
                        .w(true)
                        .g(CacheStrategy.NONE)
                        .into(holder.imageView);
                itemslistout.get(position).setIsselected(false);

            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Newer Android versions open the gallery picker directly, older ones ask for storage access first
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                        // The tapped index is stored first so the picker result can be written
                        // back to this item.
                        selectnumforownface = position;
                        Context applicationContext = getApplicationContext();
                        ImageUtilConfig config = new ImageUtilConfig();
                        config.setGallery(true);
                        Intent intent;
                        // The picker activity is chosen from the config, which asks for gallery
                        // mode.
                        if (config.isMulti()) {
                            intent = new Intent(applicationContext, MultiImageUtilActivity.class);
                        } else {
                            intent = new Intent(applicationContext, ImageUtilActivity.class);
                        }
                        intent.putExtra(((ClassKey) ClassKeys.forClass(ImageUtilConfig.class)).getName(), config);
                        intent.putExtra("package_name", applicationContext.getPackageName());
                        customLaunchercaricature.launch(intent, null);
                    } else {
                        // The index is stored before the permission request so the later pick
                        // still targets this item.
                        selectnumforownface = position;
                        Tatparaya_requestStorageGalleryPermissionnew();
                    }


                }
            });

            // Binding refreshes the selected flags, so the camera option becomes available as soon
            // as the last item with a saved copy is bound.
            boolean isSelectedAll = true;
            for (GarvoTecImageDetail catureImageDetail : itemslistout) {
                if (catureImageDetail.isIsselected() == false) {
                    isSelectedAll = false;
                }
            }
            if (isSelectedAll == true) {

                exitDialog.cameraOption.setEnabled(true);

            }


        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public Hamsavahini_CustomeTextView_HH txtname;
            public ImageView imageView;
            public LinearLayout selectButton;


            public ViewHolder(View itemView) {
                super(itemView);
                selectButton = itemView.findViewById(R.id.btnSeletorMiddleAnim);
                imageView = itemView.findViewById(R.id.imgGarvotec);
                txtname = itemView.findViewById(R.id.txtname);

            }
        }
    }


}
