/*
 * Lets the user crop a picture given by the launching Intent's data URI and hands back the URI of
 * the saved crop as the activity result. onCreate loads the bitmap, shrinks it to screen-driven
 * bounds or enlarges it when it is smaller than the screen, and puts it into the crop view. It
 * also fills a list of shape and frame drawable pairs that the nested adapter shows as a
 * horizontal strip, and wires buttons that switch the crop view between free rectangles,
 * fixed-ratio rectangles and shaped crops, or rotate it. Picking a shape stores its drawable id,
 * which the done button passes to the asynchronous save. The completion listener then sets the
 * result and finishes, and onDestroy releases the views, the bitmap, the list and Glide's caches.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CropImageView_TT.CropResult;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CropImageView_TT.CropShape;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CropImageView_TT.OnCropImageCompleteListener;
import com.bumptech.glide.Glide;
import com.github.appintro.R;

import app.astronomy.BaseActivity;
import android.view.LayoutInflater;
import app.garvotec.AppState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Crop screen whose state lives in public fields, so the anonymous listeners below reach it
 * through Tatparaya_CropActivity_TT.this. The view references are valid only after onCreate has
 * run.
 */
public class Tatparaya_CropActivity_TT extends BaseActivity {
    private Tatparaya_PreferenceClass_TT preferenceClass;
    /**
     * Working image. It holds the loaded or resized bitmap until Tatparaya_freeMemory recycles it
     * and sets it to null.
     */
    public Bitmap bitmap;
    /**
     * Shape entries, each holding a CropShape and an int array whose index 0 is the shape drawable
     * and index 1 the frame drawable. The adapter is given this same list object, so it must be
     * filled before the adapter is built.
     */
    public ArrayList<ShapeModel> cropShapeMap = new ArrayList<>();
    public ShapeList mAdapter;
    /**
     * Display size in pixels, kept as floats because it is passed as the decode bounds and
     * compared with the bitmap's size in onCreate.
     */
    public float screenHeight;
    public float screenWidth;
    /**
     * Shape drawable id sent to saveCroppedImageAsync. It stays -1 until a shape in the strip is
     * tapped, and no other button resets it, so the last tapped shape is still sent after
     * switching to a rectangle ratio.
     */
    public int drawable = -1;

    /**
     * Adapter for the horizontal strip of shape thumbnails. A tap is forwarded to the one callback
     * set through setItemClickCallback.
     */
    public class ShapeList extends RecyclerView.Adapter<ShapeList.MyView> {
        private ArrayList<ShapeModel> list;
        private Tatparaya_OnClickShape_TT Tatparaya_mSingleCallback;
        public Context Tatparaya_mContext;
        private Tatparaya_PreferenceClass_TT Tatparaya_preferenceClass;

        /**
         * Keeps a reference to the caller's list rather than a copy, so changes to that list show
         * up here after notifyDataSetChanged.
         */
        public ShapeList(ArrayList arrayList, Context context) {
            this.list = arrayList;
            this.Tatparaya_mContext = context;
            this.Tatparaya_preferenceClass = new Tatparaya_PreferenceClass_TT(context);
        }

        public int getItemCount() {
            return this.list.size();
        }

        public class MyView extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public MyView(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.shape_image);
            }
        }

        public void setItemClickCallback(Tatparaya_OnClickShape_TT callback) {
            this.Tatparaya_mSingleCallback = callback;
        }

        /**
         * Loads the entry's shape drawable (index 0) into the thumbnail with Glide. The click
         * listener reads the entry again using the position captured when the view was bound.
         */
        public void onBindViewHolder(MyView myView, final int position) {
            Glide.with(this.Tatparaya_mContext).load(((ShapeModel) this.list.get(position)).drawable[0]).into(myView.imageView);
            myView.imageView.setOnClickListener(new OnClickListener() {
                public final void onClick(View view) {
                    int[] drawables = ((ShapeModel) ShapeList.this.list.get(position)).drawable;
                    if (ShapeList.this.Tatparaya_mSingleCallback != null) {
                        // Sends the entry's CropShape, its shape and frame drawable ids, and
                        // always false for the fourth argument. Nothing happens if no callback has
                        // been set.
                        ShapeList.this.Tatparaya_mSingleCallback.onClickCallBack(((ShapeModel) ShapeList.this.list.get(position)).cropShape, drawables[0], drawables[1], false);
                    }
                }
            });
        }

        public MyView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MyView(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tatparaya_item_crop_shape, viewGroup, false));
        }
    }

    public Button Tatparaya_ratio1;
    public Button Tatparaya_ratio10;
    public Button Tatparaya_ratio11;
    public Button Tatparaya_ratio12;
    public Button Tatparaya_ratio13;
    public Button Tatparaya_ratio14;
    public Button Tatparaya_ratio15;
    public Button Tatparaya_ratio2;
    public Button Tatparaya_ratio3;
    public Button Tatparaya_ratio4;
    public Button Tatparaya_ratio5;
    public Button Tatparaya_ratio6;
    public Button Tatparaya_ratio7;
    public Button Tatparaya_ratio8;
    public Button Tatparaya_ratio9;
    public RecyclerView Tatparaya_recyclerView;
    public RelativeLayout Tatparaya_root_crop;
    public RelativeLayout done;
    public RelativeLayout footer;
    public RelativeLayout header;
    private boolean isLock = false;
    public Button custom;
    public Uri uri1;
    public Button square;


    /**
     * Appends 41 entries to cropShapeMap, all using CropShape.HEART and each pairing crop_shape_n
     * with crop_frame_n for n from 1 to 41. Only the drawable pair differs between entries.
     * Calling this again would append duplicates, because the list is never cleared first.
     */
    private void Tatparaya_initializeHashList() {
        CropShape cropShape = CropShape.HEART;
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_1, R.drawable.crop_frame_1}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_2, R.drawable.crop_frame_2}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_3, R.drawable.crop_frame_3}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_4, R.drawable.crop_frame_4}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_5, R.drawable.crop_frame_5}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_6, R.drawable.crop_frame_6}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_7, R.drawable.crop_frame_7}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_8, R.drawable.crop_frame_8}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_9, R.drawable.crop_frame_9}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_10, R.drawable.crop_frame_10}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_11, R.drawable.crop_frame_11}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_12, R.drawable.crop_frame_12}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_13, R.drawable.crop_frame_13}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_14, R.drawable.crop_frame_14}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_15, R.drawable.crop_frame_15}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_16, R.drawable.crop_frame_16}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_17, R.drawable.crop_frame_17}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_18, R.drawable.crop_frame_18}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_19, R.drawable.crop_frame_19}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_20, R.drawable.crop_frame_20}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_21, R.drawable.crop_frame_21}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_22, R.drawable.crop_frame_22}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_23, R.drawable.crop_frame_23}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_24, R.drawable.crop_frame_24}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_25, R.drawable.crop_frame_25}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_26, R.drawable.crop_frame_26}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_27, R.drawable.crop_frame_27}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_28, R.drawable.crop_frame_28}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_29, R.drawable.crop_frame_29}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_30, R.drawable.crop_frame_30}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_31, R.drawable.crop_frame_31}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_32, R.drawable.crop_frame_32}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_33, R.drawable.crop_frame_33}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_34, R.drawable.crop_frame_34}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_35, R.drawable.crop_frame_35}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_36, R.drawable.crop_frame_36}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_37, R.drawable.crop_frame_37}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_38, R.drawable.crop_frame_38}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_39, R.drawable.crop_frame_39}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_40, R.drawable.crop_frame_40}));
        this.cropShapeMap.add(new ShapeModel(cropShape, new int[]{R.drawable.crop_shape_41, R.drawable.crop_frame_41}));
    }

    /**
     * Builds the shape strip over cropShapeMap and installs the callback that turns a tapped entry
     * into crop view settings. onCreate runs this after Tatparaya_initializeHashList.
     */
    private void Tatparaya_setUpRecyerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_main);
        this.Tatparaya_recyclerView = recyclerView;
        // An orientation of 0 is RecyclerView.HORIZONTAL, so the thumbnails scroll sideways and
        // are not shown in reverse order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.Tatparaya_recyclerView.setHasFixedSize(true);
        ShapeList shapeList = new ShapeList(this.cropShapeMap, this);
        this.mAdapter = shapeList;
        this.Tatparaya_recyclerView.setAdapter(shapeList);
        // On a tap, the crop is locked to a 1:1 square with the entry's CropShape and given its
        // shape and frame drawables. The shape drawable id is stored in drawable so the done
        // button can pass it to the save. Because the adapter always sends false, isLock ends up
        // false after every tap.
        this.mAdapter.setItemClickCallback(new Tatparaya_OnClickShape_TT() {
            public final void onClickCallBack(CropShape cropShape, int shapeDrawable, int frameDrawable, boolean locked) {
                Tatparaya_CropActivity_TT.this.isLock = locked;
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(cropShape);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(1, 1);
                Tatparaya_CropActivity_TT.this.cropimage.setShape(shapeDrawable, frameDrawable);
                Tatparaya_CropActivity_TT.this.drawable = shapeDrawable;
            }
        });
    }

    private String getRealPathFromURI(Uri uri) {
        Cursor query = getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            return uri.getPath();
        }
        query.moveToFirst();
        String string = query.getString(query.getColumnIndex("_data"));
        // Closes the cursor before returning, since only the one string is needed from it.
        query.close();
        return string;
    }
    public Tatparaya_CropImageView_TT cropimage;

    
    public RelativeLayout rel;
    public static RelativeLayout Tatparaya_admobview;
    public RelativeLayout Tatparaya_progressOverlay;
    public TextView Tatparaya_headertext;
    public RelativeLayout Tatparaya_ic_rotate_left;
    public RelativeLayout Tatparaya_ic_rotate_right;

    public Tatparaya_CropActivity_TT() {
    }

    
    /**
     * Releases what this screen holds. It recursively detaches the view tree, recycles the bitmap,
     * clears and drops the shape list, and drops the adapter and RecyclerView references. After
     * this the fields are null, so nothing else should touch them.
     */
    public void Tatparaya_freeMemory() {
        unbindDrawables(this.Tatparaya_root_crop);
        Bitmap currentBitmap = this.bitmap;
        if (currentBitmap != null) {
            currentBitmap.recycle();
            this.bitmap = null;
        }
        ArrayList<ShapeModel> arrayList = this.cropShapeMap;
        if (arrayList != null) {
            arrayList.clear();
            this.cropShapeMap = null;
        }
        ShapeList shapeList = this.mAdapter;
        if (shapeList != null) {
            this.mAdapter = null;
        }
        RecyclerView recyclerView = this.Tatparaya_recyclerView;
        if (recyclerView != null) {
            this.Tatparaya_recyclerView = null;
        }
        try {
            // Glide's clearDiskCache has to run off the main thread, so it runs on its own
            // short-lived thread. The clearMemory call below stays on the calling thread, which
            // Glide requires to be the main thread.
            new Thread(new Runnable() {
                public void run() {
                    try {

                        Glide.get(Tatparaya_CropActivity_TT.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(this).clearMemory();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Finalization and garbage collection are only requested here, and the runtime may ignore
        // the requests.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the screen. It records the display size, fills the shape list and strip, finds every
     * view, loads the bitmap, and wires the listeners. The order matters because the strip and
     * listeners depend on fields set earlier in the method.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tatparaya_activity_crop);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = (float) displayMetrics.widthPixels;
        this.screenHeight = (float) displayMetrics.heightPixels;
        this.preferenceClass = new Tatparaya_PreferenceClass_TT(getApplicationContext());
        this.Tatparaya_root_crop = (RelativeLayout) findViewById(R.id.root_crop);
        Tatparaya_initializeHashList();
        Tatparaya_setUpRecyerView();
        RelativeLayout progressOverlay = (RelativeLayout) findViewById(R.id.rlsemitransparant);
        this.Tatparaya_progressOverlay = progressOverlay;
        boolean soundEnabled = AppState.soundEnabled;
        boolean forceUpdate = AppState.forceUpdate;
        this.header = (RelativeLayout) findViewById(R.id.crop_header);
        
        this.rel = (RelativeLayout) findViewById(R.id.crop_rel);
        this.Tatparaya_ic_rotate_left = (RelativeLayout) findViewById(R.id.ic_rotate_left);
       this.Tatparaya_ic_rotate_right = (RelativeLayout) findViewById(R.id.ic_rotate_right);
        this.footer = (RelativeLayout) findViewById(R.id.crop_footer);
        // The footer is hidden here and made visible again further down in this same method, so
        // once onCreate returns it is visible.
        this.footer.setVisibility(View.INVISIBLE);
        this.cropimage = (Tatparaya_CropImageView_TT) findViewById(R.id.crop_image_view);
        this.done = (RelativeLayout) findViewById(R.id.crop_done);
        this.custom = (Button) findViewById(R.id.crop_custom);
        this.square = (Button) findViewById(R.id.square);
        this.Tatparaya_ratio1 = (Button) findViewById(R.id.ratio1);
        this.Tatparaya_ratio2 = (Button) findViewById(R.id.ratio2);
        this.Tatparaya_ratio3 = (Button) findViewById(R.id.ratio3);
        this.Tatparaya_ratio4 = (Button) findViewById(R.id.ratio4);
        this.Tatparaya_ratio5 = (Button) findViewById(R.id.ratio5);
        this.Tatparaya_ratio6 = (Button) findViewById(R.id.ratio6);
        this.Tatparaya_ratio7 = (Button) findViewById(R.id.ratio7);
        this.Tatparaya_ratio8 = (Button) findViewById(R.id.ratio8);
        this.Tatparaya_ratio9 = (Button) findViewById(R.id.ratio9);
        this.Tatparaya_ratio10 = (Button) findViewById(R.id.ratio10);
        this.Tatparaya_ratio11 = (Button) findViewById(R.id.ratio11);
        this.Tatparaya_ratio12 = (Button) findViewById(R.id.ratio12);
        this.Tatparaya_ratio13 = (Button) findViewById(R.id.ratio13);
        this.Tatparaya_ratio14 = (Button) findViewById(R.id.ratio14);
        this.Tatparaya_ratio15 = (Button) findViewById(R.id.ratio15);
        this.Tatparaya_headertext = (TextView) findViewById(R.id.crop_header_text);
        RelativeLayout footerLayout = this.footer;
        footerLayout.setVisibility(View.VISIBLE);

        // Decodes the image from the Intent's data URI, using the screen size as bounds. On
        // IOException the activity closes and returns early, so no listeners are attached and the
        // crop view gets no image.
        try {
            Uri uri = getIntent().getData();
            this.bitmap = Tatparaya_AllConstants_TT.getBitmapFromUri(this, uri, this.screenWidth, this.screenHeight);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        Bitmap loadedBitmap = this.bitmap;
        float width = this.screenWidth;
        // Enlarges the bitmap only when it is smaller than the screen in both width and height.
        // For example, an 800x600 bitmap on a 1080x2340 screen is passed to resizeBitmap with 1080
        // and 2340. A 1200x600 bitmap on the same screen is kept unchanged because its width
        // already exceeds 1080.
        if (width > ((float) loadedBitmap.getWidth())) {
            float height = this.screenHeight;
            if (height > ((float) loadedBitmap.getHeight())) {
                this.bitmap = Tatparaya_ImageUtils_TT.resizeBitmap(loadedBitmap, (int) width, (int) height);
            }
        }
        this.cropimage.setImageBitmap(this.bitmap);
        // Runs when saveCroppedImageAsync finishes. With a non-null result URI it returns that URI
        // with result code -1 (Activity.RESULT_OK) and closes. With a null URI the activity stays
        // open and nothing is returned.
        this.cropimage.setOnCropImageCompleteListener(new OnCropImageCompleteListener() {
            public final void onCropImageComplete(Tatparaya_CropImageView_TT cropImageView, CropResult cropResult) {
                Tatparaya_CropActivity_TT.this.uri1 = cropResult.getUri();
                if (Tatparaya_CropActivity_TT.this.uri1 != null) {
                    Intent intent = new Intent();
                    intent.setData(Tatparaya_CropActivity_TT.this.uri1);
                    Tatparaya_CropActivity_TT.this.setResult(-1, intent);
                    Tatparaya_CropActivity_TT.this.finish();
                }
            }
        });
        findViewById(R.id.crop_back).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.finish();
            }
        });
        // Switches to a free-form rectangle: the ratio is unlocked and the previous ratio values
        // are left untouched.
        this.custom.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(false);
            }
        });
        // The square button and each ratio button follow the same three steps: lock the ratio,
        // switch to a rectangle, then set width to height. For example, square gives 1:1 and
        // ratio1 gives 1:2, a crop twice as tall as wide.
        this.square.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(1, 1);
            }
        });
        // Width 1 to height 2, a portrait crop.
        this.Tatparaya_ratio1.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(1, 2);
            }
        });
        // Width 2 to height 1, a landscape crop.
        this.Tatparaya_ratio2.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(2, 1);
            }
        });
        // Width 2 to height 3.
        this.Tatparaya_ratio3.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(2, 3);
            }
        });
        // Width 3 to height 2.
        this.Tatparaya_ratio4.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(3, 2);
            }
        });
        // Width 3 to height 4.
        this.Tatparaya_ratio5.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(3, 4);
            }
        });
        // Width 3 to height 5.
        this.Tatparaya_ratio6.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(3, 5);
            }
        });
        // Width 4 to height 3.
        this.Tatparaya_ratio7.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(4, 3);
            }
        });
        // Width 4 to height 5.
        this.Tatparaya_ratio8.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(4, 5);
            }
        });
        // Width 4 to height 7.
        this.Tatparaya_ratio9.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(4, 7);
            }
        });
        // Width 5 to height 3.
        this.Tatparaya_ratio10.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(5, 3);
            }
        });
        // Width 5 to height 4.
        this.Tatparaya_ratio11.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(5, 4);
            }
        });
        // Width 5 to height 6.
        this.Tatparaya_ratio12.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(5, 6);
            }
        });
        // Width 5 to height 7.
        this.Tatparaya_ratio13.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(5, 7);
            }
        });
        // Width 9 to height 16, a tall portrait crop.
        this.Tatparaya_ratio14.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(9, 16);
            }
        });
        // Width 16 to height 9, a wide landscape crop.
        this.Tatparaya_ratio15.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.setFixedAspectRatio(true);
                Tatparaya_CropActivity_TT.this.cropimage.setCropShape(CropShape.RECTANGLE);
                Tatparaya_CropActivity_TT.this.cropimage.setAspectRatio(16, 9);
            }
        });
        // Saves the crop asynchronously to a new PNG in the app's cache directory, named with the
        // current time in milliseconds, such as SampleCropImage1700000000000.png, so repeated
        // saves do not overwrite each other. It passes the current shape drawable (-1 if none was
        // picked) and -1. The result arrives in the completion listener set above.
        this.done.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.saveCroppedImageAsync(Uri.fromFile(new File(Tatparaya_CropActivity_TT.this.getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png")), Tatparaya_CropActivity_TT.this.drawable, -1);
            }
        });
        // Rotates the image 90 degrees counter-clockwise.
        this.Tatparaya_ic_rotate_left.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.rotateImage(-90);
            }
        });
        // Rotates the image 90 degrees clockwise.
        this.Tatparaya_ic_rotate_right.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Tatparaya_CropActivity_TT.this.cropimage.rotateImage(90);
            }
        });
    }

    /**
     * Frees memory after the framework's own teardown, so the views are detached only once the
     * activity is already being destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        Tatparaya_freeMemory();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Reads the "isAdsDisabled" preference, defaulting to false. When it is true, isLock is
     * cleared and the strip is redrawn. The null check covers an adapter that has already been
     * released. preferenceClass is set in onCreate, which always runs before the first onResume.
     */
    public void onResume() {
        super.onResume();
        if (this.preferenceClass.getBoolean("isAdsDisabled", false)) {
            this.isLock = false;
            if (this.mAdapter != null) {
                this.mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides the overlay found in onCreate. It must not be called before onCreate has set that
     * field.
     */
    public void setInvisible() {
        this.Tatparaya_progressOverlay.setVisibility(View.INVISIBLE);
    }

    /**
     * Walks the view tree depth-first. It detaches each background drawable's callback, clears
     * ImageView bitmaps, and recurses into every child of each ViewGroup before removing those
     * children. Any exception is printed and stops the walk at that view rather than being thrown.
     */
    public void unbindDrawables(View view) {
        try {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(null);
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int i = 0;
                while (i < viewGroup.getChildCount()) {
                    unbindDrawables(viewGroup.getChildAt(i));
                    i++;
                }
                // AdapterView throws UnsupportedOperationException from removeAllViews, so its
                // children are unbound but left attached.
                if (!(view instanceof AdapterView)) {
                    viewGroup.removeAllViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new path ending in the current time in milliseconds plus .png, inside
     * PosterResorces/Images under the public DCIM directory. The directory tree is created first
     * if it does not exist.
     */
    public static String getFilename() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PosterResorces/Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
    }
}
