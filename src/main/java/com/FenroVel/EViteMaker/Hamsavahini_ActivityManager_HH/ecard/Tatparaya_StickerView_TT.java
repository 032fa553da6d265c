/*
 * A sticker on a card canvas that can be moved, resized, rotated, flipped and deleted. It is a
 * RelativeLayout that inflates an image with four corner handles (delete, flip, rotate, scale) and
 * reports each gesture to a TouchEventListener. Body drags go through a
 * Tatparaya_MultiTouchListener_TT whose callbacks are passed on. The rotate and scale handles run
 * their own listeners: one turns the whole view about its on-screen center, the other grows it
 * evenly by shifting its margins. getComponentInfo and getComponentInfoUR copy position, committed
 * size, rotation, flip, color, opacity and image source into an ElementInfo, and setComponentInfo
 * rebuilds the view from one. Each constructor must build the handle listeners before calling
 * init, because init attaches them to the icons.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Listener_TT.AngleMath;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;

import app.garvotec.AppState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The view keeps two sizes. The live layout params change on every scale-drag step, while the
 * width and height fields hold the size committed on touch-up. Snapshots and optimize use the
 * committed pair, so a change to the live params shows on screen but is not saved until a touch-up
 * copies it over.
 */
public class Tatparaya_StickerView_TT extends RelativeLayout implements Tatparaya_MultiTouchListener_TT.TouchCallbackListener {
    public static final String TAG = "StickerView";
    /**
     * zoomInScale plays on delete, and its end removes the view from its parent. zoomOutScale
     * plays when a new image source is set through setBgDrawable or setStrPath.
     */
    public Animation Tatparaya_zoomInScale;
    public Animation Tatparaya_zoomOutScale;
    /**
     * Anchor of a scale-handle drag, taken on ACTION_DOWN: the raw touch point, the view size and
     * the margins. Every move step measures from this anchor rather than from the previous event,
     * so the size follows the finger's total travel.
     */
    public int baseh;
    public int basew;
    public int basex;
    public int basey;
    public int margl;
    public int margt;
    /**
     * Sticker center used by the center-based resize listener. It is built from the sticker's and
     * its parent's X/Y plus half the size, and centerY also adds the status bar height to line up
     * with raw screen Y.
     */
    public double centerX;
    public double centerY;
    private ImageView Tatparaya_rotate_iv;
    private ImageView Tatparaya_scale_iv;
    private Context context;
    private ImageView border_iv;
    private ImageView delete_iv;
    private int iconSize;
    /**
     * Committed size. It is set to 200 dp in init and copied from the layout params on each handle
     * touch-up. getComponentInfo, setComponentInfo and optimize read it.
     */
    public int height;
    public int width;
    private Bitmap btmp;
    /**
     * Set to -1 by every constructor and overwritten by the center-based resize listener on
     * touch-down.
     */
    public float this_orgX, this_orgY;
    public double scale_orgWidth, scale_orgHeight;
    /**
     * rotatePivotX/Y hold the sticker's screen-space center, captured when a rotate drag starts.
     */
    public float scale_orgX, scale_orgY, rotatePivotX, rotatePivotY;
    /**
     * Snapshots store this twice: as text in FIELD_FOUR (3 becomes "3") and as the int
     * filterIndex.
     */
    public int filterIndex = 0;
    private ImageView flip_iv;
    public double angle;

    /**
     * inflate with attachToRoot true returns the root it was given, so this is the sticker itself,
     * and findViewById here searches the inflated children.
     */
    public View viewour;
    public MaskableFrameLayout maskableFrameLayout;
    public boolean iseditable = false;
    public boolean ismask = false;
    /**
     * Parsed as a Uri only when a restored ElementInfo says it is masked. It is copied into
     * snapshots as is.
     */
    public String maskpath = "";
    public int maskwidh, maskheight;
    /**
     * Rotation-drag state. vAngle is the view's rotation at touch-down, and tAngle is the finger's
     * angle around the pivot at that moment. dAngle is their difference, which is added to every
     * later finger angle so the sticker keeps its starting rotation instead of jumping to the
     * finger's angle.
     */
    public double tAngle, dAngle, vAngle;
    /**
     * Written by both setMainLayoutWH and setViewWH, and read only through getMainWidth and
     * getMainHeight.
     */
    public float widthMain, heightMain;
    /**
     * "colored" by default. On restore, "white" makes setComponentInfo apply imgColor even when it
     * is 0.
     */
    private String colorType;
    private String drawableId;
    public String field_four;
    private int field_one;
    private String field_three;
    /**
     * Margins as "leftMargin,topMargin" text, for example "-30,-20". The scale handle writes it on
     * touch-up, and setComponentInfo parses it to restore margins and correct X/Y. An empty string
     * makes the restore skip margins.
     */
    public String field_two;
    /**
     * 0 and 100 select a plain white or black filter in setHueProg, and other values go through
     * adjustHue. setColor resets it to 1.
     */
    private int hueProg;
    /**
     * Opacity passed to ImageView.setAlpha(int), 0 to 255. The default of 255 is fully opaque.
     */
    private int imgAlpha;
    /**
     * Solid tint color. 0 means no tint, and setComponentInfo then restores hue instead.
     * setHueProg sets it back to 0, so the two settings replace each other.
     */
    private int imgColor;
    private boolean isBorderVisible;
    private boolean isColorFilterEnable;
    public int leftMargin;
    public int topMargin;
    public int margin5dp;
    public int extraMargin;
    /**
     * Handle gesture state: 0 before any handle touch, 1 after touch-down, 3 after a move and 2
     * after a touch-up that reached a listener. The up handlers call clickToSaveWork only when it
     * is 3, so a tap without movement records nothing.
     */
    public int currentState;
    /**
     * Together with isFisrtAnimation, this decides whether a new image or re-shown handles
     * animate.
     */
    private boolean isFromAddText;
    private Uri resUri;
    private int scaleRotateProg;
    private int xRotateProg;
    private int yRotateProg;
    private int zRotateProg;
    /**
     * Null until setOnTouchCallbackListener is called. Every callback site checks for null, so
     * with no listener the gestures still change the view but nothing is reported.
     */
    public TouchEventListener Tatparaya_listener;
    public ImageView main_iv;
    private float rotation;
    public Animation scale;
    private float yRotation;

    public boolean iseditimg;
    public boolean isFisrtAnimation;
    /**
     * Holds what setDefaultTouchListener returned in init.
     */
    public boolean isMultiTouchEnabled;
    public boolean isUndoRedo;
    public LayoutInflater mInflater;
    /**
     * Default 300 px. The larger of the two is the size bound passed to getResampleImageBitmap
     * when stickers and masks are decoded, so optimizeScreen should run before images are set.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * File path of the sticker image. It is empty for stickers shown from a drawable name or a
     * bare bitmap, and setComponentInfo picks the image source by whether it is empty.
     */
    public String stkr_path;
    /**
     * Listener for the rotate icon.
     */
    private View.OnTouchListener Tatparaya_rTouchListener;
    /**
     * Listener for the scale icon, which resizes through margins.
     */
    private View.OnTouchListener Tatparaya_mTouchListener1;
    /**
     * Center-based resize listener that measures finger travel against the sticker center.
     */
    private View.OnTouchListener Tatparaya_mTouchListener;
    /**
     * Path of the PNG written by saveBitmapObject1, updated again when its AsyncTask finishes.
     */
    public String temp_path;

    /**
     * Int overload. It truncates toward zero, so 200 dp at density 2.625 gives 525 px. The density
     * comes from Resources.getSystem(), and the value from the passed context is thrown away.
     */
    public int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (((float) dp) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Host callbacks. The rotate icon drives the onRotate methods and the scale icon the onScale
     * methods. Body touches arriving through the multi-touch listener map to onTouchDown,
     * onTouchMove and onTouchUp, and its alignment hints to onXY and the onMid methods. onDelete
     * comes from the delete icon. onTouchMoveUpClick signals that a change should be recorded.
     */
    public interface TouchEventListener {
        void onEdit(View view, Uri uri);

        void onDelete();

        void onTouchMoveUpClick(View view);

        void onXY(View view);

        void onMidXY(View view);

        void onMidX(View view);

        void onMidY(View view);

        void onRotateUp(View view, MotionEvent motionEvent);

        void onRotateMove(View view, MotionEvent motionEvent);

        void onRotateDown(View view, MotionEvent motionEvent);

        void onScaleUp(View view, MotionEvent motionEvent);

        void onScaleDown(View view, MotionEvent motionEvent);

        void onScaleMove(View view, MotionEvent motionEvent);

        void onTouchMove(View view, MotionEvent motionEvent);

        void onTouchDown(View view, MotionEvent motionEvent);

        void onTouchUp(View view, MotionEvent motionEvent);
    }

    /**
     * Needs the rotate and scale listener fields assigned first, as every constructor does before
     * calling it, because it hands those fields to the icons. Calling it again would reset the
     * size to 200 dp square and install a fresh body listener.
     */
    public void init(Context context2) {
        this.context = context2;
        this.main_iv = (ImageView) this.viewour.findViewById(R.id.main_iv);
        this.maskableFrameLayout = (MaskableFrameLayout) this.viewour.findViewById(R.id.mainframelay);
        this.Tatparaya_scale_iv = (ImageView) this.viewour.findViewById(R.id.scale_iv);
        this.border_iv = (ImageView) this.viewour.findViewById(R.id.border_iv);
        this.flip_iv = (ImageView) this.viewour.findViewById(R.id.flip_iv);
        this.Tatparaya_rotate_iv = (ImageView) this.viewour.findViewById(R.id.rotate_iv);
        this.delete_iv = (ImageView) this.viewour.findViewById(R.id.delete_iv);
        // Uses the float overload, which rounds, so at density 2 each handle icon is 50 px square.
        this.iconSize = (int) dpToPx(this.context, 25.0f);
        // Replaces the constructor's 35 with 0, so the scale handle's minimum size reduces to
        // margin5dp alone.
        this.extraMargin = (int) dpToPx(this.context, 0.0f);
        // 2.5 dp rounded: 5 px at density 2 and 8 px at density 3 (7.5 rounds up).
        this.margin5dp = (int) dpToPx(this.context, 2.5f);
        // A new sticker starts 200 dp square. Touch-ups and setComponentInfo later overwrite this
        // committed size.
        this.width = dpToPx(this.context, 200);
        this.height = dpToPx(this.context, 200);
        this.Tatparaya_scale_iv.setImageResource(R.drawable.tatparaya_sticker_scale);
        this.border_iv.setImageResource(R.drawable.tatparaya_sticker_border);
        this.flip_iv.setImageResource(R.drawable.tatparaya_sticker_flip);
        this.Tatparaya_rotate_iv.setImageResource(R.drawable.tatparaya_sticker_rotate);
        this.delete_iv.setImageResource(R.drawable.tatparaya_sticker_delete);
        LayoutParams layoutParams = new LayoutParams(this.width, this.height);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(0, 0, 0, 0);
        layoutParams2.addRule(17);
        // Aligned to the parent's bottom (12) and right (11): the scale handle sits bottom-right.
        LayoutParams layoutParams3 = new LayoutParams(this.iconSize, this.iconSize);
        layoutParams3.addRule(12);
        layoutParams3.addRule(11);
        layoutParams3.setMargins(0, 0, 0, 0);
        // Top (10) and right (11): the flip handle.
        LayoutParams layoutParams4 = new LayoutParams(this.iconSize, this.iconSize);
        layoutParams4.addRule(10);
        layoutParams4.addRule(11);
        layoutParams4.setMargins(0, 0, 0, 0);
        // Bottom (12) and left (9): the rotate handle.
        LayoutParams layoutParams5 = new LayoutParams(this.iconSize, this.iconSize);
        layoutParams5.addRule(12);
        layoutParams5.addRule(9);
        layoutParams5.setMargins(0, 0, 0, 0);
        // Top (10) and left (9): the delete handle.
        LayoutParams layoutParams6 = new LayoutParams(this.iconSize, this.iconSize);
        layoutParams6.addRule(10);
        layoutParams6.addRule(9);
        layoutParams6.setMargins(0, 0, 0, 0);
        // Makes the border image fill the whole sticker. FIT_XY below stretches it to any aspect
        // ratio.
        LayoutParams layoutParams7 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // These are RelativeLayout.LayoutParams. The touch listeners later cast getLayoutParams()
        // back to that type, so the sticker's parent has to keep params of this class.
        setLayoutParams(layoutParams);
        // The same background is removed when handles are hidden and put back when they are shown.
        setBackgroundResource(R.drawable.tatparaya_sticker_background);
        this.border_iv.setLayoutParams(layoutParams7);
        this.border_iv.setScaleType(ImageView.ScaleType.FIT_XY);
        this.border_iv.setTag("border_iv");
        this.flip_iv.setLayoutParams(layoutParams4);
        this.flip_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors only the image, not the handles, by toggling its Y rotation between 0
                // and -180. Any value other than exactly -180, such as one restored from a
                // snapshot, flips to -180.
                Tatparaya_StickerView_TT.this.main_iv.setRotationY(Tatparaya_StickerView_TT.this.main_iv.getRotationY() == -180.0f ? 0.0f : -180.0f);
                Tatparaya_StickerView_TT.this.main_iv.invalidate();
                Tatparaya_StickerView_TT.this.requestLayout();
                // A flip is reported as a change right away, since it has no drag phase.
                Tatparaya_StickerView_TT.this.clickToSaveWork();
            }
        });
        this.Tatparaya_rotate_iv.setLayoutParams(layoutParams5);
        this.Tatparaya_rotate_iv.setOnTouchListener(this.Tatparaya_rTouchListener);
        this.delete_iv.setLayoutParams(layoutParams6);
        this.delete_iv.setOnClickListener(new DeleteClick());
        this.Tatparaya_scale_iv.setLayoutParams(layoutParams3);
        this.Tatparaya_scale_iv.setOnTouchListener(this.Tatparaya_mTouchListener1);
        this.Tatparaya_scale_iv.setTag("scale_iv");
        // Caches the view's current rotation (0 for a new sticker). setComponentInfo overwrites it
        // with the stored value.
        this.rotation = getRotation();
        // Debian's aapt keeps type 0x01 for attr, so these anim ids (0x7f01005f-61) go by name.
        this.scale = AnimationUtils.loadAnimation(getContext(), R.anim.tatparaya_sticker_scale);
        this.Tatparaya_zoomOutScale = AnimationUtils.loadAnimation(getContext(), R.anim.tatparaya_sticker_zoom_out);
        this.Tatparaya_zoomInScale = AnimationUtils.loadAnimation(getContext(), R.anim.tatparaya_sticker_zoom_in);
        // Enables body dragging and rotation through the multi-touch listener.
        this.isMultiTouchEnabled = setDefaultTouchListener(true);
    }

    /**
     * A true call installs a new Tatparaya_MultiTouchListener_TT with rotation on and this view as
     * its callback target, discarding any listener set before. A false call removes the body's
     * touch handling entirely, leaving only the handle icons active. The return value mirrors the
     * argument so callers can store it.
     */
    public boolean setDefaultTouchListener(boolean isMTE) {
        if (isMTE) {
            setOnTouchListener(new Tatparaya_MultiTouchListener_TT().enableRotation(true).setOnTouchCallbackListener(this));
            return true;
        }
        setOnTouchListener(null);
        return false;
    }

    /**
     * Constructor for inflation from XML. It inflates the layout, sets field defaults and builds
     * the three touch listeners. Only then does it call init, which needs the first two listeners
     * to exist.
     */
    public Tatparaya_StickerView_TT(Context context2, AttributeSet attrs) {
        super(context2, attrs);
        // Inflating into this view with attachToRoot true puts the handle icons under it, and the
        // listeners reach back up from the icons through their parents.
        this.viewour = (this.mInflater = LayoutInflater.from(context2)).inflate(R.layout.tatparaya_sticker_view, this, true);
        this.angle = 0.0d;
        this.btmp = null;
        this.rotatePivotX = 0.0f;
        this.rotatePivotY = 0.0f;
        this.colorType = "colored";
        this.dAngle = 0.0d;
        this.heightMain = 0.0f;
        this.isFisrtAnimation = false;
        this.isMultiTouchEnabled = true;
        this.isUndoRedo = false;
        // Decode bound until optimizeScreen supplies the real screen size.
        this.screenHeight = 300;
        this.screenWidth = 300;
        this.tAngle = 0.0d;
        this.vAngle = 0.0d;
        this.widthMain = 0.0f;
        this.field_four = "";
        this.field_one = 0;
        this.field_three = "";
        // Lets a new sticker restore with zero margins through the parse path of setComponentInfo.
        this.field_two = "0,0";
        this.hueProg = 1;
        this.imgAlpha = 255;
        this.imgColor = 0;
        this.isBorderVisible = false;
        this.isColorFilterEnable = false;
        this.leftMargin = 0;
        // init replaces both of these values with density-based pixel sizes.
        this.margin5dp = 2;
        this.extraMargin = 35;
        this.currentState = 0;
        this.isFromAddText = false;
        this.Tatparaya_listener = null;
        // Rotate-handle listener. v is the rotate icon, and v.getParent().getParent() is taken as
        // this sticker, one container up. Both the cast at the top and the rotation calls rely on
        // that nesting, so moving the icon deeper in the layout would break them.
        this.Tatparaya_rTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int action = event.getAction();
                // ACTION_DOWN.
                if (action == 0) {
                    if (layout != null) {
                        // Stops ancestors such as scrolling containers from intercepting the rest
                        // of the drag.
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        // The host is told before the pivot is measured.
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateDown(Tatparaya_StickerView_TT.this, event);
                    }
                    Rect outRect = new Rect();
                    ((View) v.getParent().getParent()).getGlobalVisibleRect(outRect);
                    Tatparaya_StickerView_TT.this.rotatePivotX = (float) outRect.exactCenterX();
                    Tatparaya_StickerView_TT.this.rotatePivotY = (float) outRect.exactCenterY();
                    Tatparaya_StickerView_TT.this.vAngle = (double) ((View) v.getParent().getParent()).getRotation();
                    // Finger angle in degrees, in (-180, 180], measured as atan2 of pivot minus
                    // finger. Example: pivot (500,500) and finger at (500,400) give atan2(100, 0)
                    // = 90.
                    Tatparaya_StickerView_TT.this.tAngle = (Math.atan2((double) (Tatparaya_StickerView_TT.this.rotatePivotY - event.getRawY()), (double) (Tatparaya_StickerView_TT.this.rotatePivotX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    // With the view at 0 and the finger at 90, dAngle is -90. Moving the finger to
                    // (400,500) gives atan2(0, 100) = 0, so the rotation becomes -90 and the
                    // sticker turns a quarter counter-clockwise along with the finger.
                    Tatparaya_StickerView_TT.this.dAngle = Tatparaya_StickerView_TT.this.vAngle - Tatparaya_StickerView_TT.this.tAngle;
                    Tatparaya_StickerView_TT.this.currentState = 1;
                } else if (action == 1) {
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateUp(Tatparaya_StickerView_TT.this, event);
                        // Records a change only if at least one move happened since touch-down.
                        if (Tatparaya_StickerView_TT.this.currentState == 3) {
                            Tatparaya_StickerView_TT.this.clickToSaveWork();
                        }
                        Tatparaya_StickerView_TT.this.currentState = 2;
                    }
                } else if (action == 2) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateMove(Tatparaya_StickerView_TT.this, event);
                    }
                    Tatparaya_StickerView_TT.this.angle = (Math.atan2((double) (Tatparaya_StickerView_TT.this.rotatePivotY - event.getRawY()), (double) (Tatparaya_StickerView_TT.this.rotatePivotX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    // Raw sum, before any snapping. It can fall outside (-180, 180], for example
                    // -270 when dAngle is -180 and the finger is at -90.
                    float rotationNew = (float) (Tatparaya_StickerView_TT.this.angle + Tatparaya_StickerView_TT.this.dAngle);
                    ((View) v.getParent().getParent()).setRotation(rotationNew);
                    ((View) v.getParent().getParent()).invalidate();
                    ((View) v.getParent().getParent()).requestLayout();
                    // snap to 90, 0 and 180 degrees when within 5 degrees
                    if (Math.abs(90.0f - Math.abs(rotationNew)) <= 5.0f) {
                        // Only ±90 snaps here: 87 becomes 90 and -93 becomes -90. 267 is not
                        // caught, because |90 - 267| is 177.
                        rotationNew = rotationNew > 0.0f ? 90.0f : -90.0f;
                    }
                    // angleDifference comes from AngleMath in Tatparaya_Listener_TT.
                    if (AngleMath.angleDifference(rotationNew, 0.0f) <= 5.0f) {
                        // 0.0f and -0.0f render the same, so the sign carried over from the test
                        // has no visible effect.
                        rotationNew = rotationNew > 0.0f ? 0.0f : -0.0f;
                    }
                    if (AngleMath.angleDifference(rotationNew, 180.0f) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 180.0f : -180.0f;
                    }
                    ((View) v.getParent().getParent()).setRotation(rotationNew);
                    // Marks that a move happened, so the coming touch-up will call
                    // clickToSaveWork.
                    Tatparaya_StickerView_TT.this.currentState = 3;
                }
                // Consuming every event keeps the whole gesture, down to the final up, going to
                // this listener.
                return true;
            }
        };
        this.resUri = null;
        this.scaleRotateProg = 0;
        this.stkr_path = "";
        this.topMargin = 0;
        // Scale-handle listener. It resizes symmetrically around the sticker's center by raising
        // the width and height and moving the left and top margins back by half the increase.
        this.Tatparaya_mTouchListener1 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The same two-level parent lookup as the rotate handle. Unlike the other
                // branches, the touch-up branch uses layout without a null check.
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                // Raw screen coordinates are truncated to ints, so all scale arithmetic works in
                // whole pixels.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // This is the live params object: it is edited in place and then handed back
                // through setLayoutParams.
                LayoutParams params = (LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams();
                int action = event.getAction();
                if (action == 0) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleDown(Tatparaya_StickerView_TT.this, event);
                    }
                    // Redraws the view before the anchor is recorded.
                    Tatparaya_StickerView_TT.this.invalidate();
                    Tatparaya_StickerView_TT.this.basex = x;
                    Tatparaya_StickerView_TT.this.basey = y;
                    // Anchor size is the measured size, not the params. The two differ until a
                    // pending layout pass has run.
                    Tatparaya_StickerView_TT.this.basew = Tatparaya_StickerView_TT.this.getWidth();
                    Tatparaya_StickerView_TT.this.baseh = Tatparaya_StickerView_TT.this.getHeight();
                    int[] location = new int[2];
                    Tatparaya_StickerView_TT.this.getLocationOnScreen(location);
                    // Anchor margins. Each move step subtracts the new growth from these, not from
                    // the margins of the previous step.
                    Tatparaya_StickerView_TT.this.margl = params.leftMargin;
                    Tatparaya_StickerView_TT.this.margt = params.topMargin;
                    Tatparaya_StickerView_TT.this.currentState = 1;
                } else if (action == 1) {
                    // Commits the live params as the saved size and margins. Until this runs,
                    // snapshots still report the size from before the drag.
                    Tatparaya_StickerView_TT.this.width = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.height = Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    Tatparaya_StickerView_TT.this.leftMargin = ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).leftMargin;
                    Tatparaya_StickerView_TT.this.topMargin = ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).topMargin;
                    // Serialized as "left,top" for setComponentInfo to parse.
                    layout.field_two = String.valueOf(Tatparaya_StickerView_TT.this.leftMargin) + "," + String.valueOf(Tatparaya_StickerView_TT.this.topMargin);
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleUp(Tatparaya_StickerView_TT.this, event);
                        if (Tatparaya_StickerView_TT.this.currentState == 3) {
                            Tatparaya_StickerView_TT.this.clickToSaveWork();
                        }
                        Tatparaya_StickerView_TT.this.currentState = 2;
                    }
                } else if (action == 2) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleMove(Tatparaya_StickerView_TT.this, event);
                    }
                    // Direction of the drag from the anchor, shifted into [0, 2π) by adding 2π to
                    // negative values.
                    double angle = Math.atan2((double) (y - Tatparaya_StickerView_TT.this.basey), (double) (x - Tatparaya_StickerView_TT.this.basex));
                    if (angle < 0.0d) {
                        angle += 6.283185307179586d;
                    }
                    float degree = (float) Math.toDegrees(angle);
                    // Drag length times the cosine of the drag direction minus the view's
                    // rotation, which expresses the horizontal growth in the sticker's own axes.
                    // With rotation 0, dragging 30 right and 20 down gives a length of about 36.06
                    // at about 33.7 degrees, so addedX is about 30 after int truncation.
                    int addedX = (int) (Math.cos(Math.toRadians((double) (degree - Tatparaya_StickerView_TT.this.getRotation()))) * Math.sqrt(Math.pow((double) (x - Tatparaya_StickerView_TT.this.basex), 2.0d) + Math.pow((double) (y - Tatparaya_StickerView_TT.this.basey), 2.0d)));
                    // The vertical part multiplies the sine by the hypotenuse of addedX and the
                    // vertical drag. With rotation 0 that equals the drag length, so the example
                    // above gives addedY of about 20.
                    int addedY = (int) (Math.sin(Math.toRadians((double) (degree - Tatparaya_StickerView_TT.this.getRotation()))) * Math.sqrt(Math.pow((double) addedX, 2.0d) + Math.pow((double) (y - Tatparaya_StickerView_TT.this.basey), 2.0d)));
                    // Doubled because both sides grow. A 200 by 200 sticker dragged as above
                    // becomes about 260 by 240.
                    int newWidth = (addedX * 2) + Tatparaya_StickerView_TT.this.basew;
                    int newHeight = (addedY * 2) + Tatparaya_StickerView_TT.this.baseh;
                    // Below the threshold that dimension and its margin keep their previous
                    // values. After init, extraMargin is 0, so the threshold is just margin5dp, 5
                    // px at density 2.
                    if (newWidth > (Tatparaya_StickerView_TT.this.extraMargin * 2) + Tatparaya_StickerView_TT.this.margin5dp) {
                        params.width = newWidth;
                        // Moving the left margin back by addedX (for example by 30) keeps the
                        // horizontal center in place while the width grows by 2 × addedX.
                        params.leftMargin = Tatparaya_StickerView_TT.this.margl - addedX;
                    }
                    if (newHeight > (Tatparaya_StickerView_TT.this.extraMargin * 2) + Tatparaya_StickerView_TT.this.margin5dp) {
                        params.height = newHeight;
                        params.topMargin = Tatparaya_StickerView_TT.this.margt - addedY;
                    }
                    Tatparaya_StickerView_TT.this.setLayoutParams(params);
                    // Fires this view's long-click handling on every move step of the scale drag.
                    Tatparaya_StickerView_TT.this.performLongClick();
                    Tatparaya_StickerView_TT.this.currentState = 3;
                }
                return true;
            }
        };
        this.xRotateProg = 0;
        this.yRotateProg = 0;
        this.zRotateProg = 0;
        this.this_orgX = -1.0f;
        this.this_orgY = -1.0f;
        this.scale_orgHeight = -1.0d;
        this.scale_orgWidth = -1.0d;
        this.scale_orgX = -1.0f;
        this.scale_orgY = -1.0f;
        // Center-based resize listener. When the finger moves roughly along the line through the
        // sticker center, it grows or shrinks width and height by the same step. The step is the
        // larger of this event's horizontal and vertical travel.
        this.Tatparaya_mTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int action = event.getAction();
                if (action == 0) {
                    // Captures the starting position, the raw finger point and the params size.
                    // The finger point is updated on every move step.
                    Tatparaya_StickerView_TT.this.this_orgX = Tatparaya_StickerView_TT.this.getX();
                    Tatparaya_StickerView_TT.this.this_orgY = Tatparaya_StickerView_TT.this.getY();
                    Tatparaya_StickerView_TT.this.scale_orgX = event.getRawX();
                    Tatparaya_StickerView_TT.this.scale_orgY = event.getRawY();
                    Tatparaya_StickerView_TT.this.scale_orgWidth = (double) Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.scale_orgHeight = (double) Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    // Center X in the coordinate space of the parent's parent: the sticker's X
                    // plus the parent's X plus half the width.
                    Tatparaya_StickerView_TT.this.centerX = ((double) (Tatparaya_StickerView_TT.this.getX() + ((View) Tatparaya_StickerView_TT.this.getParent()).getX())) + (((double) Tatparaya_StickerView_TT.this.getWidth()) / 2.0d);
                    // The identifier is 0 when the platform has no such dimen, and the status-bar
                    // offset then stays 0.
                    int resourceId = Tatparaya_StickerView_TT.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int mStatusBarHeight = 0;
                    if (resourceId > 0) {
                        mStatusBarHeight = Tatparaya_StickerView_TT.this.getResources().getDimensionPixelSize(resourceId);
                    }
                    // The status-bar offset brings the center toward raw screen Y, which is what
                    // the move branch compares it with.
                    Tatparaya_StickerView_TT.this.centerY = mStatusBarHeight + (((double) (Tatparaya_StickerView_TT.this.getY() + ((View) Tatparaya_StickerView_TT.this.getParent()).getY())) + (((double) Tatparaya_StickerView_TT.this.getHeight()) / 2.0d));
                    return true;
                } else if (action == 1) {
                    // Commits the params size as the saved size. Margins are untouched here, so
                    // field_two is not updated.
                    Tatparaya_StickerView_TT.this.width = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.height = Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    return true;
                } else if (action != 2) {
                    return true;
                } else {
                    // Absolute difference, in degrees, between the direction of this step and the
                    // direction from the center to the previous finger point. Values near 0 mean
                    // moving outward along that line, and values near 180 mean moving back along
                    // it.
                    double angle_diff = (Math.abs(Math.atan2((double) (event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY), (double) (event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX)) - Math.atan2(Tatparaya_StickerView_TT.this.scale_orgY - Tatparaya_StickerView_TT.this.centerY, Tatparaya_StickerView_TT.this.scale_orgX - Tatparaya_StickerView_TT.this.centerX)) * 180.0d) / 3.141592653589793d;
                    Log.v("StickerView", "angle_diff: " + angle_diff);
                    // Distances from the center to the previous and the current finger point.
                    // Comparing them tells growth from shrinkage.
                    double length1 = Tatparaya_StickerView_TT.this.getLength((double) Tatparaya_StickerView_TT.this.centerX, (double) Tatparaya_StickerView_TT.this.centerY, (double) Tatparaya_StickerView_TT.this.scale_orgX, (double) Tatparaya_StickerView_TT.this.scale_orgY);
                    double length2 = Tatparaya_StickerView_TT.this.getLength((double) Tatparaya_StickerView_TT.this.centerX, (double) Tatparaya_StickerView_TT.this.centerY, (double) event.getRawX(), (double) event.getRawY());
                    // 30 dp rounded. Half of it is the smallest width or height this listener will
                    // shrink from.
                    int limit = (int) Tatparaya_StickerView_TT.this.dpToPx(Tatparaya_StickerView_TT.this.getContext(), 30.0f);
                    // Moving outward within 25 degrees of the line (or within 25 of its reverse)
                    // grows the sticker. A step of 4 px right and 7 px down adds 7 to both width
                    // and height, so the aspect ratio drifts unless the sticker is square.
                    if (length2 > length1 && (angle_diff < 25.0d || Math.abs(angle_diff - 180.0d) < 25.0d)) {
                        // The larger of the horizontal and vertical travel, rounded to whole
                        // pixels.
                        float delta = (float) Math.max(Math.abs(event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX), Math.abs(event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY));
                        float toScaleBy = (float) Math.round(delta);
                        ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width) + (((double) toScaleBy) * 1.0d));
                        ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height) + (((double) toScaleBy) * 1.0d));
                    } else if (length2 < length1 && (angle_diff < 25.0d || Math.abs(angle_diff - 180.0d) < 25.0d)) {
                        // Shrinking stops once either side is at or below limit / 2, for example
                        // 30 px at density 2. A single large step can still go below that.
                        int currentWidth = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                        int i = limit / 2;
                        if (currentWidth > i && Tatparaya_StickerView_TT.this.getLayoutParams().height > i) {
                            float delta2 = (float) Math.max(Math.abs(event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX), Math.abs(event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY));
                            float toScaleBy2 = (float) Math.round(delta2);
                            ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width) - (((double) toScaleBy2) * 1.0d));
                            ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height) - (((double) toScaleBy2) * 1.0d));
                        }
                    }
                    // The reference point moves on every step, so each step's growth depends only
                    // on the travel since the previous event.
                    Tatparaya_StickerView_TT.this.scale_orgX = event.getRawX();
                    Tatparaya_StickerView_TT.this.scale_orgY = event.getRawY();
                    // Width and height were written straight into the params object, so a layout
                    // pass is requested for them to take effect.
                    Tatparaya_StickerView_TT.this.postInvalidate();
                    Tatparaya_StickerView_TT.this.requestLayout();
                    return true;
                }
            }
        };
        // Empty until a snapshot writes a PNG.
        this.temp_path = "";
        // Runs last, after all three listeners exist.
        init(context2);
    }

    /**
     * Same setup as the (Context, AttributeSet) constructor, with a default style attribute passed
     * to RelativeLayout.
     */
    public Tatparaya_StickerView_TT(Context context2, AttributeSet attrs, int defStyleAttr) {
        super(context2, attrs, defStyleAttr);
        // Inflates the handle layout into this view, as in the other constructors.
        this.viewour = (this.mInflater = LayoutInflater.from(context2)).inflate(R.layout.tatparaya_sticker_view, this, true);
        this.angle = 0.0d;
        this.btmp = null;
        this.rotatePivotX = 0.0f;
        this.rotatePivotY = 0.0f;
        this.colorType = "colored";
        this.dAngle = 0.0d;
        this.heightMain = 0.0f;
        this.isFisrtAnimation = false;
        this.isMultiTouchEnabled = true;
        this.isUndoRedo = false;
        this.screenHeight = 300;
        this.screenWidth = 300;
        this.tAngle = 0.0d;
        this.vAngle = 0.0d;
        this.widthMain = 0.0f;
        this.field_four = "";
        this.field_one = 0;
        this.field_three = "";
        this.field_two = "0,0";
        this.hueProg = 1;
        this.imgAlpha = 255;
        this.imgColor = 0;
        this.isBorderVisible = false;
        this.isColorFilterEnable = false;
        this.leftMargin = 0;
        this.margin5dp = 2;
        this.extraMargin = 35;
        this.currentState = 0;
        this.isFromAddText = false;
        this.Tatparaya_listener = null;
        // Same rotate-handle logic as in the (Context, AttributeSet) constructor.
        this.Tatparaya_rTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int action = event.getAction();
                if (action == 0) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateDown(Tatparaya_StickerView_TT.this, event);
                    }
                    Rect outRect = new Rect();
                    ((View) v.getParent().getParent()).getGlobalVisibleRect(outRect);
                    Tatparaya_StickerView_TT.this.rotatePivotX = (float) outRect.exactCenterX();
                    Tatparaya_StickerView_TT.this.rotatePivotY = (float) outRect.exactCenterY();
                    Tatparaya_StickerView_TT.this.vAngle = (double) ((View) v.getParent().getParent()).getRotation();
                    Tatparaya_StickerView_TT.this.tAngle = (Math.atan2((double) (Tatparaya_StickerView_TT.this.rotatePivotY - event.getRawY()), (double) (Tatparaya_StickerView_TT.this.rotatePivotX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    Tatparaya_StickerView_TT.this.dAngle = Tatparaya_StickerView_TT.this.vAngle - Tatparaya_StickerView_TT.this.tAngle;
                    Tatparaya_StickerView_TT.this.currentState = 1;
                } else if (action == 1) {
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateUp(Tatparaya_StickerView_TT.this, event);
                        // A change is recorded only after a real rotation move.
                        if (Tatparaya_StickerView_TT.this.currentState == 3) {
                            Tatparaya_StickerView_TT.this.clickToSaveWork();
                        }
                        Tatparaya_StickerView_TT.this.currentState = 2;
                    }
                } else if (action == 2) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateMove(Tatparaya_StickerView_TT.this, event);
                    }
                    // Finger angle around the pivot, in degrees.
                    Tatparaya_StickerView_TT.this.angle = (Math.atan2((double) (Tatparaya_StickerView_TT.this.rotatePivotY - event.getRawY()), (double) (Tatparaya_StickerView_TT.this.rotatePivotX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    float rotationNew = (float) (Tatparaya_StickerView_TT.this.angle + Tatparaya_StickerView_TT.this.dAngle);
                    ((View) v.getParent().getParent()).setRotation(rotationNew);
                    ((View) v.getParent().getParent()).invalidate();
                    ((View) v.getParent().getParent()).requestLayout();
                    // snap to 90, 0 and 180 degrees when within 5 degrees
                    if (Math.abs(90.0f - Math.abs(rotationNew)) <= 5.0f) {
                        // Snaps near ±90, as described in the first constructor.
                        rotationNew = rotationNew > 0.0f ? 90.0f : -90.0f;
                    }
                    if (AngleMath.angleDifference(rotationNew, 0.0f) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 0.0f : -0.0f;
                    }
                    if (AngleMath.angleDifference(rotationNew, 180.0f) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 180.0f : -180.0f;
                    }
                    ((View) v.getParent().getParent()).setRotation(rotationNew);
                    Tatparaya_StickerView_TT.this.currentState = 3;
                }
                return true;
            }
        };
        this.resUri = null;
        this.scaleRotateProg = 0;
        this.stkr_path = "";
        this.topMargin = 0;
        // Same margin-based scale-handle logic as in the (Context, AttributeSet) constructor.
        this.Tatparaya_mTouchListener1 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                LayoutParams params = (LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams();
                int action = event.getAction();
                if (action == 0) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleDown(Tatparaya_StickerView_TT.this, event);
                    }
                    Tatparaya_StickerView_TT.this.invalidate();
                    Tatparaya_StickerView_TT.this.basex = x;
                    Tatparaya_StickerView_TT.this.basey = y;
                    Tatparaya_StickerView_TT.this.basew = Tatparaya_StickerView_TT.this.getWidth();
                    Tatparaya_StickerView_TT.this.baseh = Tatparaya_StickerView_TT.this.getHeight();
                    int[] location = new int[2];
                    Tatparaya_StickerView_TT.this.getLocationOnScreen(location);
                    Tatparaya_StickerView_TT.this.margl = params.leftMargin;
                    Tatparaya_StickerView_TT.this.margt = params.topMargin;
                    Tatparaya_StickerView_TT.this.currentState = 1;
                } else if (action == 1) {
                    Tatparaya_StickerView_TT.this.width = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.height = Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    Tatparaya_StickerView_TT.this.leftMargin = ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).leftMargin;
                    Tatparaya_StickerView_TT.this.topMargin = ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).topMargin;
                    // Margins saved as "left,top".
                    layout.field_two = String.valueOf(Tatparaya_StickerView_TT.this.leftMargin) + "," + String.valueOf(Tatparaya_StickerView_TT.this.topMargin);
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleUp(Tatparaya_StickerView_TT.this, event);
                        if (Tatparaya_StickerView_TT.this.currentState == 3) {
                            Tatparaya_StickerView_TT.this.clickToSaveWork();
                        }
                        Tatparaya_StickerView_TT.this.currentState = 2;
                    }
                } else if (action == 2) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleMove(Tatparaya_StickerView_TT.this, event);
                    }
                    double angle = Math.atan2((double) (y - Tatparaya_StickerView_TT.this.basey), (double) (x - Tatparaya_StickerView_TT.this.basex));
                    if (angle < 0.0d) {
                        angle += 6.283185307179586d;
                    }
                    float degree = (float) Math.toDegrees(angle);
                    // Drag measured in the sticker's own axes, as in the first constructor.
                    int addedX = (int) (Math.cos(Math.toRadians((double) (degree - Tatparaya_StickerView_TT.this.getRotation()))) * Math.sqrt(Math.pow((double) (x - Tatparaya_StickerView_TT.this.basex), 2.0d) + Math.pow((double) (y - Tatparaya_StickerView_TT.this.basey), 2.0d)));
                    int addedY = (int) (Math.sin(Math.toRadians((double) (degree - Tatparaya_StickerView_TT.this.getRotation()))) * Math.sqrt(Math.pow((double) addedX, 2.0d) + Math.pow((double) (y - Tatparaya_StickerView_TT.this.basey), 2.0d)));
                    int newWidth = (addedX * 2) + Tatparaya_StickerView_TT.this.basew;
                    int newHeight = (addedY * 2) + Tatparaya_StickerView_TT.this.baseh;
                    // Sizes at or below the minimum leave that dimension unchanged.
                    if (newWidth > (Tatparaya_StickerView_TT.this.extraMargin * 2) + Tatparaya_StickerView_TT.this.margin5dp) {
                        params.width = newWidth;
                        params.leftMargin = Tatparaya_StickerView_TT.this.margl - addedX;
                    }
                    if (newHeight > (Tatparaya_StickerView_TT.this.extraMargin * 2) + Tatparaya_StickerView_TT.this.margin5dp) {
                        params.height = newHeight;
                        params.topMargin = Tatparaya_StickerView_TT.this.margt - addedY;
                    }
                    Tatparaya_StickerView_TT.this.setLayoutParams(params);
                    Tatparaya_StickerView_TT.this.performLongClick();
                    Tatparaya_StickerView_TT.this.currentState = 3;
                }
                return true;
            }
        };
        this.xRotateProg = 0;
        this.yRotateProg = 0;
        this.zRotateProg = 0;
        this.this_orgX = -1.0f;
        this.this_orgY = -1.0f;
        this.scale_orgHeight = -1.0d;
        this.scale_orgWidth = -1.0d;
        this.scale_orgX = -1.0f;
        this.scale_orgY = -1.0f;
        // Same center-based resize logic as in the (Context, AttributeSet) constructor.
        this.Tatparaya_mTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int action = event.getAction();
                if (action == 0) {
                    Tatparaya_StickerView_TT.this.this_orgX = Tatparaya_StickerView_TT.this.getX();
                    Tatparaya_StickerView_TT.this.this_orgY = Tatparaya_StickerView_TT.this.getY();
                    Tatparaya_StickerView_TT.this.scale_orgX = event.getRawX();
                    Tatparaya_StickerView_TT.this.scale_orgY = event.getRawY();
                    Tatparaya_StickerView_TT.this.scale_orgWidth = (double) Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.scale_orgHeight = (double) Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    Tatparaya_StickerView_TT.this.centerX = ((double) (Tatparaya_StickerView_TT.this.getX() + ((View) Tatparaya_StickerView_TT.this.getParent()).getX())) + (((double) Tatparaya_StickerView_TT.this.getWidth()) / 2.0d);
                    int resourceId = Tatparaya_StickerView_TT.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int mStatusBarHeight = 0;
                    if (resourceId > 0) {
                        mStatusBarHeight = Tatparaya_StickerView_TT.this.getResources().getDimensionPixelSize(resourceId);
                    }
                    Tatparaya_StickerView_TT.this.centerY = mStatusBarHeight + (((double) (Tatparaya_StickerView_TT.this.getY() + ((View) Tatparaya_StickerView_TT.this.getParent()).getY())) + (((double) Tatparaya_StickerView_TT.this.getHeight()) / 2.0d));
                    return true;
                } else if (action == 1) {
                    Tatparaya_StickerView_TT.this.width = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.height = Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    return true;
                } else if (action != 2) {
                    return true;
                } else {
                    double angle_diff = (Math.abs(Math.atan2((double) (event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY), (double) (event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX)) - Math.atan2(Tatparaya_StickerView_TT.this.scale_orgY - Tatparaya_StickerView_TT.this.centerY, Tatparaya_StickerView_TT.this.scale_orgX - Tatparaya_StickerView_TT.this.centerX)) * 180.0d) / 3.141592653589793d;
                    Log.v("StickerView", "angle_diff: " + angle_diff);
                    double length1 = Tatparaya_StickerView_TT.this.getLength((double) Tatparaya_StickerView_TT.this.centerX, (double) Tatparaya_StickerView_TT.this.centerY, (double) Tatparaya_StickerView_TT.this.scale_orgX, (double) Tatparaya_StickerView_TT.this.scale_orgY);
                    double length2 = Tatparaya_StickerView_TT.this.getLength((double) Tatparaya_StickerView_TT.this.centerX, (double) Tatparaya_StickerView_TT.this.centerY, (double) event.getRawX(), (double) event.getRawY());
                    int limit = (int) Tatparaya_StickerView_TT.this.dpToPx(Tatparaya_StickerView_TT.this.getContext(), 30.0f);
                    // Grows when the finger moves outward along the center line.
                    if (length2 > length1 && (angle_diff < 25.0d || Math.abs(angle_diff - 180.0d) < 25.0d)) {
                        float delta = (float) Math.max(Math.abs(event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX), Math.abs(event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY));
                        float toScaleBy = (float) Math.round(delta);
                        ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width) + (((double) toScaleBy) * 1.0d));
                        ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height) + (((double) toScaleBy) * 1.0d));
                    } else if (length2 < length1 && (angle_diff < 25.0d || Math.abs(angle_diff - 180.0d) < 25.0d)) {
                        int currentWidth = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                        int i = limit / 2;
                        // The shrink guard uses half of 30 dp.
                        if (currentWidth > i && Tatparaya_StickerView_TT.this.getLayoutParams().height > i) {
                            float delta2 = (float) Math.max(Math.abs(event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX), Math.abs(event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY));
                            float toScaleBy2 = (float) Math.round(delta2);
                            ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width) - (((double) toScaleBy2) * 1.0d));
                            ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height) - (((double) toScaleBy2) * 1.0d));
                        }
                    }
                    Tatparaya_StickerView_TT.this.scale_orgX = event.getRawX();
                    Tatparaya_StickerView_TT.this.scale_orgY = event.getRawY();
                    Tatparaya_StickerView_TT.this.postInvalidate();
                    Tatparaya_StickerView_TT.this.requestLayout();
                    return true;
                }
            }
        };
        this.temp_path = "";
        // init runs last here too, because it needs the listeners.
        init(context2);
    }

    /**
     * Constructor for creating the sticker from code. The setup is the same as the XML
     * constructor.
     */
    public Tatparaya_StickerView_TT(Context context2) {
        super(context2);
        this.viewour = (this.mInflater = LayoutInflater.from(context2)).inflate(R.layout.tatparaya_sticker_view, this, true);
        this.angle = 0.0d;
        this.btmp = null;
        this.rotatePivotX = 0.0f;
        this.rotatePivotY = 0.0f;
        this.colorType = "colored";
        this.dAngle = 0.0d;
        this.heightMain = 0.0f;
        this.isFisrtAnimation = false;
        this.isMultiTouchEnabled = true;
        this.isUndoRedo = false;
        this.screenHeight = 300;
        this.screenWidth = 300;
        this.tAngle = 0.0d;
        this.vAngle = 0.0d;
        this.widthMain = 0.0f;
        this.field_four = "";
        this.field_one = 0;
        this.field_three = "";
        this.field_two = "0,0";
        this.hueProg = 1;
        this.imgAlpha = 255;
        this.imgColor = 0;
        this.isBorderVisible = false;
        this.isColorFilterEnable = false;
        this.leftMargin = 0;
        this.margin5dp = 2;
        this.extraMargin = 35;
        this.currentState = 0;
        this.isFromAddText = false;
        this.Tatparaya_listener = null;
        // Rotate-handle listener identical to the first constructor's.
        this.Tatparaya_rTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int action = event.getAction();
                if (action == 0) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateDown(Tatparaya_StickerView_TT.this, event);
                    }
                    Rect outRect = new Rect();
                    ((View) v.getParent().getParent()).getGlobalVisibleRect(outRect);
                    Tatparaya_StickerView_TT.this.rotatePivotX = (float) outRect.exactCenterX();
                    Tatparaya_StickerView_TT.this.rotatePivotY = (float) outRect.exactCenterY();
                    Tatparaya_StickerView_TT.this.vAngle = (double) ((View) v.getParent().getParent()).getRotation();
                    Tatparaya_StickerView_TT.this.tAngle = (Math.atan2((double) (Tatparaya_StickerView_TT.this.rotatePivotY - event.getRawY()), (double) (Tatparaya_StickerView_TT.this.rotatePivotX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    Tatparaya_StickerView_TT.this.dAngle = Tatparaya_StickerView_TT.this.vAngle - Tatparaya_StickerView_TT.this.tAngle;
                    Tatparaya_StickerView_TT.this.currentState = 1;
                } else if (action == 1) {
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateUp(Tatparaya_StickerView_TT.this, event);
                        if (Tatparaya_StickerView_TT.this.currentState == 3) {
                            Tatparaya_StickerView_TT.this.clickToSaveWork();
                        }
                        Tatparaya_StickerView_TT.this.currentState = 2;
                    }
                } else if (action == 2) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateMove(Tatparaya_StickerView_TT.this, event);
                    }
                    Tatparaya_StickerView_TT.this.angle = (Math.atan2((double) (Tatparaya_StickerView_TT.this.rotatePivotY - event.getRawY()), (double) (Tatparaya_StickerView_TT.this.rotatePivotX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    float rotationNew = (float) (Tatparaya_StickerView_TT.this.angle + Tatparaya_StickerView_TT.this.dAngle);
                    ((View) v.getParent().getParent()).setRotation(rotationNew);
                    ((View) v.getParent().getParent()).invalidate();
                    ((View) v.getParent().getParent()).requestLayout();
                    // snap to 90, 0 and 180 degrees when within 5 degrees
                    if (Math.abs(90.0f - Math.abs(rotationNew)) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 90.0f : -90.0f;
                    }
                    if (AngleMath.angleDifference(rotationNew, 0.0f) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 0.0f : -0.0f;
                    }
                    if (AngleMath.angleDifference(rotationNew, 180.0f) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 180.0f : -180.0f;
                    }
                    ((View) v.getParent().getParent()).setRotation(rotationNew);
                    Tatparaya_StickerView_TT.this.currentState = 3;
                }
                return true;
            }
        };
        this.resUri = null;
        this.scaleRotateProg = 0;
        this.stkr_path = "";
        this.topMargin = 0;
        // Scale-handle listener identical to the first constructor's.
        this.Tatparaya_mTouchListener1 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                LayoutParams params = (LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams();
                int action = event.getAction();
                if (action == 0) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleDown(Tatparaya_StickerView_TT.this, event);
                    }
                    Tatparaya_StickerView_TT.this.invalidate();
                    Tatparaya_StickerView_TT.this.basex = x;
                    Tatparaya_StickerView_TT.this.basey = y;
                    Tatparaya_StickerView_TT.this.basew = Tatparaya_StickerView_TT.this.getWidth();
                    Tatparaya_StickerView_TT.this.baseh = Tatparaya_StickerView_TT.this.getHeight();
                    int[] location = new int[2];
                    Tatparaya_StickerView_TT.this.getLocationOnScreen(location);
                    Tatparaya_StickerView_TT.this.margl = params.leftMargin;
                    Tatparaya_StickerView_TT.this.margt = params.topMargin;
                    Tatparaya_StickerView_TT.this.currentState = 1;
                } else if (action == 1) {
                    Tatparaya_StickerView_TT.this.width = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.height = Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    Tatparaya_StickerView_TT.this.leftMargin = ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).leftMargin;
                    Tatparaya_StickerView_TT.this.topMargin = ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).topMargin;
                    layout.field_two = String.valueOf(Tatparaya_StickerView_TT.this.leftMargin) + "," + String.valueOf(Tatparaya_StickerView_TT.this.topMargin);
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleUp(Tatparaya_StickerView_TT.this, event);
                        if (Tatparaya_StickerView_TT.this.currentState == 3) {
                            Tatparaya_StickerView_TT.this.clickToSaveWork();
                        }
                        Tatparaya_StickerView_TT.this.currentState = 2;
                    }
                } else if (action == 2) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleMove(Tatparaya_StickerView_TT.this, event);
                    }
                    double angle = Math.atan2((double) (y - Tatparaya_StickerView_TT.this.basey), (double) (x - Tatparaya_StickerView_TT.this.basex));
                    if (angle < 0.0d) {
                        angle += 6.283185307179586d;
                    }
                    float degree = (float) Math.toDegrees(angle);
                    int addedX = (int) (Math.cos(Math.toRadians((double) (degree - Tatparaya_StickerView_TT.this.getRotation()))) * Math.sqrt(Math.pow((double) (x - Tatparaya_StickerView_TT.this.basex), 2.0d) + Math.pow((double) (y - Tatparaya_StickerView_TT.this.basey), 2.0d)));
                    int addedY = (int) (Math.sin(Math.toRadians((double) (degree - Tatparaya_StickerView_TT.this.getRotation()))) * Math.sqrt(Math.pow((double) addedX, 2.0d) + Math.pow((double) (y - Tatparaya_StickerView_TT.this.basey), 2.0d)));
                    int newWidth = (addedX * 2) + Tatparaya_StickerView_TT.this.basew;
                    int newHeight = (addedY * 2) + Tatparaya_StickerView_TT.this.baseh;
                    if (newWidth > (Tatparaya_StickerView_TT.this.extraMargin * 2) + Tatparaya_StickerView_TT.this.margin5dp) {
                        params.width = newWidth;
                        params.leftMargin = Tatparaya_StickerView_TT.this.margl - addedX;
                    }
                    if (newHeight > (Tatparaya_StickerView_TT.this.extraMargin * 2) + Tatparaya_StickerView_TT.this.margin5dp) {
                        params.height = newHeight;
                        params.topMargin = Tatparaya_StickerView_TT.this.margt - addedY;
                    }
                    Tatparaya_StickerView_TT.this.setLayoutParams(params);
                    Tatparaya_StickerView_TT.this.performLongClick();
                    Tatparaya_StickerView_TT.this.currentState = 3;
                }
                return true;
            }
        };
        this.xRotateProg = 0;
        this.yRotateProg = 0;
        this.zRotateProg = 0;
        this.this_orgX = -1.0f;
        this.this_orgY = -1.0f;
        this.scale_orgHeight = -1.0d;
        this.scale_orgWidth = -1.0d;
        this.scale_orgX = -1.0f;
        this.scale_orgY = -1.0f;
        // Center-based resize listener identical to the first constructor's.
        this.Tatparaya_mTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int action = event.getAction();
                if (action == 0) {
                    Tatparaya_StickerView_TT.this.this_orgX = Tatparaya_StickerView_TT.this.getX();
                    Tatparaya_StickerView_TT.this.this_orgY = Tatparaya_StickerView_TT.this.getY();
                    Tatparaya_StickerView_TT.this.scale_orgX = event.getRawX();
                    Tatparaya_StickerView_TT.this.scale_orgY = event.getRawY();
                    Tatparaya_StickerView_TT.this.scale_orgWidth = (double) Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.scale_orgHeight = (double) Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    Tatparaya_StickerView_TT.this.centerX = ((double) (Tatparaya_StickerView_TT.this.getX() + ((View) Tatparaya_StickerView_TT.this.getParent()).getX())) + (((double) Tatparaya_StickerView_TT.this.getWidth()) / 2.0d);
                    int resourceId = Tatparaya_StickerView_TT.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int mStatusBarHeight = 0;
                    if (resourceId > 0) {
                        mStatusBarHeight = Tatparaya_StickerView_TT.this.getResources().getDimensionPixelSize(resourceId);
                    }
                    Tatparaya_StickerView_TT.this.centerY = mStatusBarHeight + (((double) (Tatparaya_StickerView_TT.this.getY() + ((View) Tatparaya_StickerView_TT.this.getParent()).getY())) + (((double) Tatparaya_StickerView_TT.this.getHeight()) / 2.0d));
                    return true;
                } else if (action == 1) {
                    Tatparaya_StickerView_TT.this.width = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.height = Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    return true;
                } else if (action != 2) {
                    return true;
                } else {
                    double angle_diff = (Math.abs(Math.atan2((double) (event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY), (double) (event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX)) - Math.atan2(Tatparaya_StickerView_TT.this.scale_orgY - Tatparaya_StickerView_TT.this.centerY, Tatparaya_StickerView_TT.this.scale_orgX - Tatparaya_StickerView_TT.this.centerX)) * 180.0d) / 3.141592653589793d;
                    Log.v("StickerView", "angle_diff: " + angle_diff);
                    double length1 = Tatparaya_StickerView_TT.this.getLength((double) Tatparaya_StickerView_TT.this.centerX, (double) Tatparaya_StickerView_TT.this.centerY, (double) Tatparaya_StickerView_TT.this.scale_orgX, (double) Tatparaya_StickerView_TT.this.scale_orgY);
                    double length2 = Tatparaya_StickerView_TT.this.getLength((double) Tatparaya_StickerView_TT.this.centerX, (double) Tatparaya_StickerView_TT.this.centerY, (double) event.getRawX(), (double) event.getRawY());
                    int limit = (int) Tatparaya_StickerView_TT.this.dpToPx(Tatparaya_StickerView_TT.this.getContext(), 30.0f);
                    if (length2 > length1 && (angle_diff < 25.0d || Math.abs(angle_diff - 180.0d) < 25.0d)) {
                        float delta = (float) Math.max(Math.abs(event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX), Math.abs(event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY));
                        float toScaleBy = (float) Math.round(delta);
                        ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width) + (((double) toScaleBy) * 1.0d));
                        ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height) + (((double) toScaleBy) * 1.0d));
                    } else if (length2 < length1 && (angle_diff < 25.0d || Math.abs(angle_diff - 180.0d) < 25.0d)) {
                        int currentWidth = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                        int i = limit / 2;
                        if (currentWidth > i && Tatparaya_StickerView_TT.this.getLayoutParams().height > i) {
                            float delta2 = (float) Math.max(Math.abs(event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX), Math.abs(event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY));
                            float toScaleBy2 = (float) Math.round(delta2);
                            ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width) - (((double) toScaleBy2) * 1.0d));
                            ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height) - (((double) toScaleBy2) * 1.0d));
                        }
                    }
                    Tatparaya_StickerView_TT.this.scale_orgX = event.getRawX();
                    Tatparaya_StickerView_TT.this.scale_orgY = event.getRawY();
                    Tatparaya_StickerView_TT.this.postInvalidate();
                    Tatparaya_StickerView_TT.this.requestLayout();
                    return true;
                }
            }
        };
        this.temp_path = "";
        // Wires the handles and the body listener.
        init(context2);
    }

    /**
     * Code constructor that also sets isUndoRedo.
     */
    public Tatparaya_StickerView_TT(Context context2, boolean isUndoRedo2) {
        super(context2);
        this.viewour = (this.mInflater = LayoutInflater.from(context2)).inflate(R.layout.tatparaya_sticker_view, this, true);
        this.angle = 0.0d;
        this.btmp = null;
        this.rotatePivotX = 0.0f;
        this.rotatePivotY = 0.0f;
        this.colorType = "colored";
        this.dAngle = 0.0d;
        this.heightMain = 0.0f;
        this.isFisrtAnimation = false;
        this.isMultiTouchEnabled = true;
        this.isUndoRedo = false;
        this.screenHeight = 300;
        this.screenWidth = 300;
        this.tAngle = 0.0d;
        this.vAngle = 0.0d;
        this.widthMain = 0.0f;
        this.field_four = "";
        this.field_one = 0;
        this.field_three = "";
        this.field_two = "0,0";
        this.hueProg = 1;
        this.imgAlpha = 255;
        this.imgColor = 0;
        this.isBorderVisible = false;
        this.isColorFilterEnable = false;
        this.leftMargin = 0;
        this.margin5dp = 2;
        this.extraMargin = 35;
        this.currentState = 0;
        this.isFromAddText = false;
        this.Tatparaya_listener = null;
        // Rotate-handle listener identical to the first constructor's.
        this.Tatparaya_rTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int action = event.getAction();
                if (action == 0) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateDown(Tatparaya_StickerView_TT.this, event);
                    }
                    Rect outRect = new Rect();
                    ((View) v.getParent().getParent()).getGlobalVisibleRect(outRect);
                    Tatparaya_StickerView_TT.this.rotatePivotX = (float) outRect.exactCenterX();
                    Tatparaya_StickerView_TT.this.rotatePivotY = (float) outRect.exactCenterY();
                    Tatparaya_StickerView_TT.this.vAngle = (double) ((View) v.getParent().getParent()).getRotation();
                    Tatparaya_StickerView_TT.this.tAngle = (Math.atan2((double) (Tatparaya_StickerView_TT.this.rotatePivotY - event.getRawY()), (double) (Tatparaya_StickerView_TT.this.rotatePivotX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    Tatparaya_StickerView_TT.this.dAngle = Tatparaya_StickerView_TT.this.vAngle - Tatparaya_StickerView_TT.this.tAngle;
                    Tatparaya_StickerView_TT.this.currentState = 1;
                } else if (action == 1) {
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateUp(Tatparaya_StickerView_TT.this, event);
                        if (Tatparaya_StickerView_TT.this.currentState == 3) {
                            Tatparaya_StickerView_TT.this.clickToSaveWork();
                        }
                        Tatparaya_StickerView_TT.this.currentState = 2;
                    }
                } else if (action == 2) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onRotateMove(Tatparaya_StickerView_TT.this, event);
                    }
                    Tatparaya_StickerView_TT.this.angle = (Math.atan2((double) (Tatparaya_StickerView_TT.this.rotatePivotY - event.getRawY()), (double) (Tatparaya_StickerView_TT.this.rotatePivotX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    float rotationNew = (float) (Tatparaya_StickerView_TT.this.angle + Tatparaya_StickerView_TT.this.dAngle);
                    ((View) v.getParent().getParent()).setRotation(rotationNew);
                    ((View) v.getParent().getParent()).invalidate();
                    ((View) v.getParent().getParent()).requestLayout();
                    // snap to 90, 0 and 180 degrees when within 5 degrees
                    if (Math.abs(90.0f - Math.abs(rotationNew)) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 90.0f : -90.0f;
                    }
                    if (AngleMath.angleDifference(rotationNew, 0.0f) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 0.0f : -0.0f;
                    }
                    if (AngleMath.angleDifference(rotationNew, 180.0f) <= 5.0f) {
                        rotationNew = rotationNew > 0.0f ? 180.0f : -180.0f;
                    }
                    ((View) v.getParent().getParent()).setRotation(rotationNew);
                    Tatparaya_StickerView_TT.this.currentState = 3;
                }
                return true;
            }
        };
        this.resUri = null;
        this.scaleRotateProg = 0;
        this.stkr_path = "";
        this.topMargin = 0;
        // Scale-handle listener identical to the first constructor's.
        this.Tatparaya_mTouchListener1 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                LayoutParams params = (LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams();
                int action = event.getAction();
                if (action == 0) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleDown(Tatparaya_StickerView_TT.this, event);
                    }
                    Tatparaya_StickerView_TT.this.invalidate();
                    Tatparaya_StickerView_TT.this.basex = x;
                    Tatparaya_StickerView_TT.this.basey = y;
                    Tatparaya_StickerView_TT.this.basew = Tatparaya_StickerView_TT.this.getWidth();
                    Tatparaya_StickerView_TT.this.baseh = Tatparaya_StickerView_TT.this.getHeight();
                    int[] location = new int[2];
                    Tatparaya_StickerView_TT.this.getLocationOnScreen(location);
                    Tatparaya_StickerView_TT.this.margl = params.leftMargin;
                    Tatparaya_StickerView_TT.this.margt = params.topMargin;
                    Tatparaya_StickerView_TT.this.currentState = 1;
                } else if (action == 1) {
                    Tatparaya_StickerView_TT.this.width = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.height = Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    Tatparaya_StickerView_TT.this.leftMargin = ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).leftMargin;
                    Tatparaya_StickerView_TT.this.topMargin = ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).topMargin;
                    layout.field_two = String.valueOf(Tatparaya_StickerView_TT.this.leftMargin) + "," + String.valueOf(Tatparaya_StickerView_TT.this.topMargin);
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleUp(Tatparaya_StickerView_TT.this, event);
                        if (Tatparaya_StickerView_TT.this.currentState == 3) {
                            Tatparaya_StickerView_TT.this.clickToSaveWork();
                        }
                        Tatparaya_StickerView_TT.this.currentState = 2;
                    }
                } else if (action == 2) {
                    if (layout != null) {
                        layout.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                        Tatparaya_StickerView_TT.this.Tatparaya_listener.onScaleMove(Tatparaya_StickerView_TT.this, event);
                    }
                    double angle = Math.atan2((double) (y - Tatparaya_StickerView_TT.this.basey), (double) (x - Tatparaya_StickerView_TT.this.basex));
                    if (angle < 0.0d) {
                        angle += 6.283185307179586d;
                    }
                    float degree = (float) Math.toDegrees(angle);
                    int addedX = (int) (Math.cos(Math.toRadians((double) (degree - Tatparaya_StickerView_TT.this.getRotation()))) * Math.sqrt(Math.pow((double) (x - Tatparaya_StickerView_TT.this.basex), 2.0d) + Math.pow((double) (y - Tatparaya_StickerView_TT.this.basey), 2.0d)));
                    int addedY = (int) (Math.sin(Math.toRadians((double) (degree - Tatparaya_StickerView_TT.this.getRotation()))) * Math.sqrt(Math.pow((double) addedX, 2.0d) + Math.pow((double) (y - Tatparaya_StickerView_TT.this.basey), 2.0d)));
                    int newWidth = (addedX * 2) + Tatparaya_StickerView_TT.this.basew;
                    int newHeight = (addedY * 2) + Tatparaya_StickerView_TT.this.baseh;
                    if (newWidth > (Tatparaya_StickerView_TT.this.extraMargin * 2) + Tatparaya_StickerView_TT.this.margin5dp) {
                        params.width = newWidth;
                        params.leftMargin = Tatparaya_StickerView_TT.this.margl - addedX;
                    }
                    if (newHeight > (Tatparaya_StickerView_TT.this.extraMargin * 2) + Tatparaya_StickerView_TT.this.margin5dp) {
                        params.height = newHeight;
                        params.topMargin = Tatparaya_StickerView_TT.this.margt - addedY;
                    }
                    Tatparaya_StickerView_TT.this.setLayoutParams(params);
                    Tatparaya_StickerView_TT.this.performLongClick();
                    Tatparaya_StickerView_TT.this.currentState = 3;
                }
                return true;
            }
        };
        this.xRotateProg = 0;
        this.yRotateProg = 0;
        this.zRotateProg = 0;
        this.this_orgX = -1.0f;
        this.this_orgY = -1.0f;
        this.scale_orgHeight = -1.0d;
        this.scale_orgWidth = -1.0d;
        this.scale_orgX = -1.0f;
        this.scale_orgY = -1.0f;
        // Center-based resize listener identical to the first constructor's.
        this.Tatparaya_mTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tatparaya_StickerView_TT layout = (Tatparaya_StickerView_TT) ((View) v.getParent()).getParent();
                int action = event.getAction();
                if (action == 0) {
                    Tatparaya_StickerView_TT.this.this_orgX = Tatparaya_StickerView_TT.this.getX();
                    Tatparaya_StickerView_TT.this.this_orgY = Tatparaya_StickerView_TT.this.getY();
                    Tatparaya_StickerView_TT.this.scale_orgX = event.getRawX();
                    Tatparaya_StickerView_TT.this.scale_orgY = event.getRawY();
                    Tatparaya_StickerView_TT.this.scale_orgWidth = (double) Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.scale_orgHeight = (double) Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    Tatparaya_StickerView_TT.this.centerX = ((double) (Tatparaya_StickerView_TT.this.getX() + ((View) Tatparaya_StickerView_TT.this.getParent()).getX())) + (((double) Tatparaya_StickerView_TT.this.getWidth()) / 2.0d);
                    int resourceId = Tatparaya_StickerView_TT.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int mStatusBarHeight = 0;
                    if (resourceId > 0) {
                        mStatusBarHeight = Tatparaya_StickerView_TT.this.getResources().getDimensionPixelSize(resourceId);
                    }
                    Tatparaya_StickerView_TT.this.centerY = mStatusBarHeight + (((double) (Tatparaya_StickerView_TT.this.getY() + ((View) Tatparaya_StickerView_TT.this.getParent()).getY())) + (((double) Tatparaya_StickerView_TT.this.getHeight()) / 2.0d));
                    return true;
                } else if (action == 1) {
                    Tatparaya_StickerView_TT.this.width = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                    Tatparaya_StickerView_TT.this.height = Tatparaya_StickerView_TT.this.getLayoutParams().height;
                    return true;
                } else if (action != 2) {
                    return true;
                } else {
                    double angle_diff = (Math.abs(Math.atan2((double) (event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY), (double) (event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX)) - Math.atan2(Tatparaya_StickerView_TT.this.scale_orgY - Tatparaya_StickerView_TT.this.centerY, Tatparaya_StickerView_TT.this.scale_orgX - Tatparaya_StickerView_TT.this.centerX)) * 180.0d) / 3.141592653589793d;
                    Log.v("StickerView", "angle_diff: " + angle_diff);
                    double length1 = Tatparaya_StickerView_TT.this.getLength((double) Tatparaya_StickerView_TT.this.centerX, (double) Tatparaya_StickerView_TT.this.centerY, (double) Tatparaya_StickerView_TT.this.scale_orgX, (double) Tatparaya_StickerView_TT.this.scale_orgY);
                    double length2 = Tatparaya_StickerView_TT.this.getLength((double) Tatparaya_StickerView_TT.this.centerX, (double) Tatparaya_StickerView_TT.this.centerY, (double) event.getRawX(), (double) event.getRawY());
                    int limit = (int) Tatparaya_StickerView_TT.this.dpToPx(Tatparaya_StickerView_TT.this.getContext(), 30.0f);
                    if (length2 > length1 && (angle_diff < 25.0d || Math.abs(angle_diff - 180.0d) < 25.0d)) {
                        float delta = (float) Math.max(Math.abs(event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX), Math.abs(event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY));
                        float toScaleBy = (float) Math.round(delta);
                        ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width) + (((double) toScaleBy) * 1.0d));
                        ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height) + (((double) toScaleBy) * 1.0d));
                    } else if (length2 < length1 && (angle_diff < 25.0d || Math.abs(angle_diff - 180.0d) < 25.0d)) {
                        int currentWidth = Tatparaya_StickerView_TT.this.getLayoutParams().width;
                        int i = limit / 2;
                        if (currentWidth > i && Tatparaya_StickerView_TT.this.getLayoutParams().height > i) {
                            float delta2 = (float) Math.max(Math.abs(event.getRawX() - Tatparaya_StickerView_TT.this.scale_orgX), Math.abs(event.getRawY() - Tatparaya_StickerView_TT.this.scale_orgY));
                            float toScaleBy2 = (float) Math.round(delta2);
                            ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).width) - (((double) toScaleBy2) * 1.0d));
                            ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height = (int) (((double) ((LayoutParams) Tatparaya_StickerView_TT.this.getLayoutParams()).height) - (((double) toScaleBy2) * 1.0d));
                        }
                    }
                    Tatparaya_StickerView_TT.this.scale_orgX = event.getRawX();
                    Tatparaya_StickerView_TT.this.scale_orgY = event.getRawY();
                    Tatparaya_StickerView_TT.this.postInvalidate();
                    Tatparaya_StickerView_TT.this.requestLayout();
                    return true;
                }
            }
        };
        this.temp_path = "";
        // Set just before init, overriding the false default assigned above.
        this.isUndoRedo = isUndoRedo2;
        init(context2);
    }

    /**
     * Single point through which flips and finished handle drags ask the host to record a change.
     * Without a listener it does nothing.
     */
    public void clickToSaveWork() {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onTouchMoveUpClick(this);
        }
    }

    /**
     * setMainLayoutWH and setViewWH write the same two fields, so whichever runs last wins.
     */
    public void setMainLayoutWH(float width2, float height2) {
        this.widthMain = width2;
        this.heightMain = height2;
    }

    public void setViewWH(float vWidth, float vHeight) {
        this.widthMain = vWidth;
        this.heightMain = vHeight;
    }

    /**
     * Nudges by 2 px through setX, which moves the translation only. Margins, field_two and the
     * committed size stay as they were.
     */
    public void decX() {
        setX(getX() - 2.0f);
    }

    public void incrX() {
        setX(getX() + 2.0f);
    }

    public void incrY() {
        setY(getY() + 2.0f);
    }

    public void decY() {
        setY(getY() - 2.0f);
    }

    /**
     * Despite the parameter names, returns the Euclidean distance between the points (diffX,
     * diffY) and (diffX1, diffY1). For example, (0,0) to (3,4) gives 5.
     */
    public double getLength(double diffX, double diffY, double diffX1, double diffY1) {
        return Math.sqrt(Math.pow(diffY1 - diffY, 2.0d) + Math.pow(diffX1 - diffX, 2.0d));
    }

    /**
     * Writes the bitmap as a PNG under the ecard data directory and returns its intended path at
     * once, while the write itself runs on an AsyncTask.
     */
    private String saveBitmapObject1(Bitmap bitmap, boolean isOptimize, String category) {
        // The folder is created on first use, and a mkdirs failure is not checked.
        File mMainDirectory = new File(AppState.ecardDataDirectory, "Poster Design Stickers" + "/category1");
        String name = new File(category).getName();
        // 46 is '.', so the extension is dropped: "star.jpg" becomes "star". pos > 0 leaves a name
        // like ".png" whole.
        int pos = name.lastIndexOf(46);
        if (pos > 0) {
            name = name.substring(0, pos);
        }
        if (!mMainDirectory.exists()) {
            mMainDirectory.mkdirs();
        }
        String sticker = "raw1-" + name;
        // The name is "raw1-", then the base name, then the current milliseconds, then ".png". For
        // "/x/edit_star.jpg" that gives raw1-edit_star<millis>.png, so two saves in different
        // milliseconds never share a file.
        File file = new File(mMainDirectory, sticker + System.currentTimeMillis() + ".png");
        this.temp_path = file.getAbsolutePath();
        // Clears a file of the same name if one is already there.
        if (file.exists()) {
            file.delete();
        }
        TakePhotoTask t = new TakePhotoTask(file, this.temp_path, bitmap);
        t.execute(new byte[0][]);
        // The delegate is attached after execute() is called and later replaces temp_path with the
        // task's result, which is an empty string if writing threw.
        t.setDeleget(new TaskDelegate() {
            @Override
            public void onTaskEndWithResult(String result) {
                Tatparaya_StickerView_TT.this.temp_path = result;
            }

            @Override
            public void onTaskFinishGettingData(String url) {
                Tatparaya_StickerView_TT.this.temp_path = "";
            }
        });
        // This is the path assigned above, returned before the background write has finished.
        return this.temp_path;
    }

    /**
     * Full snapshot. While a bitmap is held, every call writes a new timestamped PNG and points
     * stkr_path at it, so the path in the snapshot refers to that new file.
     */
    public ElementInfo getComponentInfo() {
        if (this.btmp != null) {
            // Both branches save the bitmap the same way, and the test only decides the flag
            // passed along.
            if (this.stkr_path.toLowerCase(Locale.ROOT).contains("edit") || this.stkr_path.toLowerCase(Locale.ROOT).contains("shape") || this.stkr_path.toLowerCase(Locale.ROOT).contains("mask")) {
                this.stkr_path = saveBitmapObject1(this.btmp, true, this.stkr_path);
            } else {
                this.stkr_path = saveBitmapObject1(this.btmp, false, this.stkr_path);
            }
        }
        ElementInfo mStickerInfo = new ElementInfo();
        // POS_X/POS_Y come from getX/getY, which include the margins. setComponentInfo subtracts
        // the margins stored in FIELD_TWO again before calling setX.
        mStickerInfo.setPOS_X(getX());
        mStickerInfo.setPOS_Y(getY());
        // The committed size from the last touch-up, not the live layout params.
        mStickerInfo.setWIDTH(this.width);
        mStickerInfo.setHEIGHT(this.height);
        mStickerInfo.setRES_ID(this.drawableId);
        mStickerInfo.setSTC_COLOR(this.imgColor);
        mStickerInfo.setRES_URI(this.resUri);
        mStickerInfo.setSTC_OPACITY(this.imgAlpha);
        mStickerInfo.setCOLORTYPE(this.colorType);
        mStickerInfo.setBITMAP(this.btmp);
        // The whole view's rotation. The flip is stored separately as the image's Y rotation.
        mStickerInfo.setROTATION(getRotation());
        mStickerInfo.setY_ROTATION(this.main_iv.getRotationY());
        mStickerInfo.setXRotateProg(this.xRotateProg);
        mStickerInfo.setYRotateProg(this.yRotateProg);
        mStickerInfo.setZRotateProg(this.zRotateProg);
        mStickerInfo.setScaleProg(this.scaleRotateProg);
        mStickerInfo.setSTKR_PATH(this.stkr_path);
        mStickerInfo.setSTC_HUE(this.hueProg);
        mStickerInfo.setFIELD_ONE(this.field_one);
        mStickerInfo.setFIELD_TWO(this.field_two);
        mStickerInfo.setFIELD_THREE(this.field_three);
        mStickerInfo.setFIELD_FOUR(this.filterIndex + "");
        mStickerInfo.setMaskPath(this.maskpath);
        mStickerInfo.setIsmask(this.ismask);
        mStickerInfo.setFilterIndex(this.filterIndex);
        return mStickerInfo;
    }

    /**
     * Snapshot that writes nothing to disk and keeps stkr_path as it is.
     */
    public ElementInfo getComponentInfoUR() {
        ElementInfo mStickerInfo = new ElementInfo();
        mStickerInfo.setPOS_X(getX());
        mStickerInfo.setPOS_Y(getY());
        // The committed size, so a snapshot taken mid-drag reports the size from before the drag.
        mStickerInfo.setWIDTH(this.width);
        mStickerInfo.setHEIGHT(this.height);
        mStickerInfo.setIsmask(this.ismask);
        mStickerInfo.setMaskPath(this.maskpath);
        mStickerInfo.setRES_ID(this.drawableId);
        mStickerInfo.setSTC_COLOR(this.imgColor);
        mStickerInfo.setRES_URI(this.resUri);
        mStickerInfo.setSTC_OPACITY(this.imgAlpha);
        mStickerInfo.setCOLORTYPE(this.colorType);
        mStickerInfo.setBITMAP(this.btmp);
        mStickerInfo.setROTATION(getRotation());
        mStickerInfo.setY_ROTATION(this.main_iv.getRotationY());
        mStickerInfo.setXRotateProg(this.xRotateProg);
        mStickerInfo.setYRotateProg(this.yRotateProg);
        mStickerInfo.setZRotateProg(this.zRotateProg);
        mStickerInfo.setScaleProg(this.scaleRotateProg);
        mStickerInfo.setSTKR_PATH(this.stkr_path);
        mStickerInfo.setSTC_HUE(this.hueProg);
        mStickerInfo.setFIELD_ONE(this.field_one);
        mStickerInfo.setFIELD_TWO(this.field_two);
        mStickerInfo.setFIELD_THREE(this.field_three);
        mStickerInfo.setFIELD_FOUR(this.filterIndex + "");
        mStickerInfo.setFilterIndex(this.filterIndex);
        return mStickerInfo;
    }

    /**
     * Rebuilds the sticker from a snapshot. The order is: load the image source, apply color or
     * hue, apply rotation and opacity, then set size, margins and position from the committed
     * values, and finally restore the flip. The view must already have RelativeLayout layout
     * params, since they are edited in place.
     */
    public void setComponentInfo(ElementInfo stickerInfo) {
        this.width = stickerInfo.getWIDTH();
        this.height = stickerInfo.getHEIGHT();
        this.drawableId = stickerInfo.getRES_ID();
        this.resUri = stickerInfo.getRES_URI();
        this.btmp = stickerInfo.getBITMAP();
        // Kept in the field and applied by setRotation further down.
        this.rotation = stickerInfo.getROTATION();
        this.imgColor = stickerInfo.getSTC_COLOR();
        this.yRotation = stickerInfo.getY_ROTATION();
        this.imgAlpha = stickerInfo.getSTC_OPACITY();
        this.stkr_path = stickerInfo.getSTKR_PATH();
        this.colorType = stickerInfo.getCOLORTYPE();
        this.hueProg = stickerInfo.getSTC_HUE();
        this.field_two = stickerInfo.getFIELD_TWO();
        this.filterIndex = stickerInfo.getFilterIndex();
        boolean ismask2 = stickerInfo.ismask;
        Bitmap bmp = null;
        // Masked stickers decode their mask image first, bounded by the larger screen side.
        if (ismask2) {
            try {
                bmp = Tatparaya_ImageUtils_TT.getResampleImageBitmap(Uri.parse(stickerInfo.maskPath), this.context, this.screenWidth > this.screenHeight ? this.screenWidth : this.screenHeight);
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.maskableFrameLayout.setMask(new BitmapDrawable(getResources(), bmp));
        }
        // Image source precedence: a non-empty stkr_path loads from file, otherwise an empty
        // drawableId shows the stored bitmap, otherwise the drawable is looked up by name.
        if (!this.stkr_path.equals("")) {
            File fin = new File(this.stkr_path);
            String fpath = fin.getName();
            // With no dot in the file name, the first file in the parent folder whose name
            // contains it is used. For example, "raw1-star" matches "raw1-star1234.png". If
            // nothing matches, the path stays as stored.
            if (!fpath.contains(".")) {
                // the stored path has no extension: use the first file in the folder whose name contains it
                Log.d("Files", "Path: " + fpath);
                File[] files = new File(fin.getParent()).listFiles();
                Log.d("Files", "Size: " + files.length);
                for (int i = 0; i < files.length; i++) {
                    String newfPath = files[i].getName();
                    if (newfPath.contains(fpath)) {
                        // The extension is looked up here but the result is not kept.
                        MimeTypeMap.getFileExtensionFromUrl(newfPath);
                        this.stkr_path = files[i].getPath();
                        break;
                    }
                }
                // setStrPath reloads the bitmap from the chosen path, replacing the one taken from
                // the snapshot.
                setStrPath(this.stkr_path);
            } else {
                setStrPath(this.stkr_path);
            }
        } else if (this.drawableId.equals("")) {
            this.main_iv.setImageBitmap(this.btmp);
        } else {
            setBgDrawable(this.drawableId);
        }
        // "white" always applies imgColor, while other types apply it only when it is non-zero and
        // otherwise fall back to the stored hue.
        if (this.colorType.equals("white")) {
            setColor(this.imgColor);
        } else if (this.imgColor != 0) {
            setColor(this.imgColor);
        } else {
            setHueProg(this.hueProg);
        }
        setRotation(this.rotation);
        opecitySticker(this.imgAlpha);
        // An empty field_two means no margins, and the stored X/Y are applied directly.
        if (this.field_two.equals("")) {
            getLayoutParams().width = this.width;
            getLayoutParams().height = this.height;
            setX(stickerInfo.getPOS_X());
            setY(stickerInfo.getPOS_Y());
        } else {
            try {
                // "-30,-20" gives m = -30 and t = -20.
                String[] s = this.field_two.split(",");
                int m = Integer.parseInt(s[0]);
                int t = Integer.parseInt(s[1]);
                ((LayoutParams) getLayoutParams()).leftMargin = m;
                ((LayoutParams) getLayoutParams()).topMargin = t;
                getLayoutParams().width = this.width;
                getLayoutParams().height = this.height;
                // Subtracts the restored margin from the stored X: POS_X 100 with m = -30 gives
                // setX(130).
                setX(stickerInfo.getPOS_X() + (((float) m) * -1.0f));
                setY(stickerInfo.getPOS_Y() + (((float) t) * -1.0f));
            } catch (ArrayIndexOutOfBoundsException e2) {
                getLayoutParams().width = this.width;
                getLayoutParams().height = this.height;
                setX(stickerInfo.getPOS_X());
                setY(stickerInfo.getPOS_Y());
                e2.printStackTrace();
            }
        }
        // SHAPE stickers hide the flip handle and STICKER ones show it. Any other type keeps the
        // current visibility.
        if ("SHAPE".equals(stickerInfo.getTYPE())) {
            this.flip_iv.setVisibility(GONE);
        }
        if ("STICKER".equals(stickerInfo.getTYPE())) {
            this.flip_iv.setVisibility(VISIBLE);
        }
        // Applied last so the flip survives the image reload above.
        this.main_iv.setRotationY(this.yRotation);
    }

    /**
     * Same effect as opecitySticker, under the name the host's opacity control uses.
     */
    public void setAlphaProg(int prog) {
        opecitySticker(prog);
    }

    public void setFromAddText(boolean value) {
        this.isFromAddText = value;
    }

    public void setFisrtAnimation(boolean value) {
        this.isFisrtAnimation = value;
    }

    public boolean isFisrtAnimation() {
        return this.isFisrtAnimation;
    }

    public boolean isFromAddText() {
        return this.isFromAddText;
    }

    /**
     * A solid tint replaces the hue. hueProg goes back to 1, and a non-zero imgColor makes
     * setComponentInfo restore the color rather than the hue. If setColorFilter throws, neither
     * field changes.
     */
    public void setColor(int color) {
        try {
            this.main_iv.setColorFilter(color);
            this.imgColor = color;
            this.hueProg = 1;
        } catch (Exception e) {
        }
    }

    public int getColor() {
        return this.imgColor;
    }

    public String getColorType() {
        return this.colorType;
    }

    public int getAlphaProg() {
        return this.imgAlpha;
    }

    /**
     * Hiding removes all five handle views and the background. Showing does the reverse, but only
     * when the border is not already visible, so repeated show calls neither reapply nor animate.
     */
    public void setBorderVisibility(boolean isVisible) {
        this.isBorderVisible = isVisible;
        if (!this.isBorderVisible) {
            this.border_iv.setVisibility(GONE);
            this.Tatparaya_scale_iv.setVisibility(GONE);
            this.flip_iv.setVisibility(GONE);
            this.Tatparaya_rotate_iv.setVisibility(GONE);
            this.delete_iv.setVisibility(GONE);
            setBackgroundResource(0);
            // When the color filter is enabled, hiding the handles also tints the image with a
            // fixed color.
            if (this.isColorFilterEnable) {
                this.main_iv.setColorFilter(Color.parseColor("#303828"));
                return;
            }
            return;
        }
        // 0 is View.VISIBLE.
        if (this.border_iv.getVisibility() != 0) {
            this.border_iv.setVisibility(VISIBLE);
            this.Tatparaya_scale_iv.setVisibility(VISIBLE);
            this.flip_iv.setVisibility(VISIBLE);
            this.Tatparaya_rotate_iv.setVisibility(VISIBLE);
            this.delete_iv.setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.tatparaya_sticker_background);
            // The first show on a new sticker does not animate, unless it came from adding text.
            // Later shows animate, because isFisrtAnimation is set to true after the first.
            if (this.isFisrtAnimation || this.isFromAddText) {
                this.main_iv.startAnimation(this.scale);
            }
            this.isFisrtAnimation = true;
        }
    }

    public boolean getBorderVisbilty() {
        return this.isBorderVisible;
    }

    /**
     * Read only when the handles are hidden.
     */
    public void enableColorFilter(boolean isEnable) {
        this.isColorFilterEnable = isEnable;
    }

    /**
     * Keeps the bitmap so snapshots carry it. stkr_path is untouched, and a non-empty stkr_path
     * still takes precedence on restore.
     */
    public void setMainImageBitmap(Bitmap bmp) {
        this.btmp = bmp;
        this.main_iv.setImageBitmap(bmp);
    }

    /**
     * Kept for the RES_URI field of snapshots. Restoring does not reload from it.
     */
    public void setMainImageUri(Uri resUri2) {
        this.resUri = resUri2;
        this.main_iv.setImageURI(resUri2);
    }

    public Bitmap getMainImageBitmap() {
        return this.btmp;
    }

    public Uri getMainImageUri() {
        return this.resUri;
    }

    public float getMainWidth() {
        return this.widthMain;
    }

    public float getMainHeight() {
        return this.heightMain;
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public Tatparaya_StickerView_TT setOnTouchCallbackListener(TouchEventListener event) {
        this.Tatparaya_listener = event;
        return this;
    }

    /**
     * Forwards the multi-touch listener's release of a body drag.
     */
    @Override
    public void onTouchUpCallback(View v, MotionEvent event) {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onTouchUp(v, event);
        }
    }

    /**
     * Forwards a body touch-down to onTouchDown.
     */
    @Override
    public void onTouchCallback(View v, MotionEvent event) {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onTouchDown(v, event);
        }
    }

    /**
     * Forwards each body move step.
     */
    @Override
    public void onTouchMoveCallback(View v, MotionEvent event) {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onTouchMove(v, event);
        }
    }

    /**
     * Forwards the multi-touch listener's signal that a body drag should be recorded.
     */
    @Override
    public void onTouchUpClick(View v) {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onTouchMoveUpClick(v);
        }
    }

    /**
     * This and the following three methods forward alignment hints from the multi-touch listener
     * unchanged.
     */
    @Override
    public void onMidXY(View v) {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onMidXY(v);
        }
    }

    @Override
    public void onXY(View v) {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onXY(v);
        }
    }

    @Override
    public void onMidX(View v) {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onMidX(v);
        }
    }

    @Override
    public void onMidY(View v) {
        if (this.Tatparaya_listener != null) {
            this.Tatparaya_listener.onMidY(v);
        }
    }

    /**
     * Opacity 0 to 255 through ImageView.setAlpha(int). imgAlpha changes only if the call
     * succeeds.
     */
    public void opecitySticker(int progress) {
        try {
            this.main_iv.setAlpha(progress);
            this.imgAlpha = progress;
        } catch (Exception e) {
        }
    }

    /**
     * Scales position and size together, for example when moving to a canvas of another size.
     * Width 200 with scaleX 1.5 becomes 300. The size is computed from the committed width and
     * height, which this does not change, so calling it twice applies the factor to the same base.
     */
    public void optimize(float scaleX, float scaleY) {
        setX(getX() * scaleX);
        setY(getY() * scaleY);
        getLayoutParams().width = (int) (((float) this.width) * scaleX);
        getLayoutParams().height = (int) (((float) this.height) * scaleY);
    }

    /**
     * Delete-handle click. It hides the handles and reports the deletion at once, then removes the
     * view from its parent when the zoom-in animation ends.
     */
    public class DeleteClick implements OnClickListener {
        public DeleteClick() {
        }

        @Override
        public void onClick(View view) {
            // The parent is captured at click time, so the removal still targets it when the
            // animation ends.
            final ViewGroup parent = (ViewGroup) Tatparaya_StickerView_TT.this.getParent();
            // Each click replaces the animation's listener, so only the latest click's removal is
            // pending.
            Tatparaya_StickerView_TT.this.Tatparaya_zoomInScale.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    parent.removeView(Tatparaya_StickerView_TT.this);
                }
            });
            Tatparaya_StickerView_TT.this.main_iv.startAnimation(Tatparaya_StickerView_TT.this.Tatparaya_zoomInScale);
            Tatparaya_StickerView_TT.this.isFisrtAnimation = true;
            Tatparaya_StickerView_TT.this.setBorderVisibility(false);
            // onDelete runs while the view is still in its parent. The removal comes later, when
            // the animation ends.
            if (Tatparaya_StickerView_TT.this.Tatparaya_listener != null) {
                Tatparaya_StickerView_TT.this.Tatparaya_listener.onDelete();
            }
        }
    }

    /**
     * Loads a drawable by resource name from this app's package through Glide, fit-centered, with
     * the placeholder shown while loading and on error. The name is stored for snapshots, and the
     * animation follows the same first-time rule as setBorderVisibility.
     */
    public void setBgDrawable(String filename) {
        Glide.with(this.context).load(getResources().getIdentifier(filename, "drawable", this.context.getPackageName())).apply(new RequestOptions().fitCenter().placeholder(R.drawable.tatparaya_sticker_placeholder).error(R.drawable.tatparaya_sticker_placeholder)).into(this.main_iv);
        this.drawableId = filename;
        if (this.isFisrtAnimation || this.isFromAddText) {
            this.main_iv.startAnimation(this.Tatparaya_zoomOutScale);
        }
        this.isFisrtAnimation = true;
    }

    /**
     * Hue mode clears the solid color. 0 applies opaque white (-1) and 100 opaque black
     * (-16777216), and values in between use the hue matrix from
     * Tatparaya_ColorFilterGenerator_TT.
     */
    public void setHueProg(int hueProg2) {
        this.hueProg = hueProg2;
        this.imgColor = 0;
        if (hueProg2 == 0) {
            this.main_iv.setColorFilter(-1);
        } else if (hueProg2 == 100) {
            this.main_iv.setColorFilter(-16777216);
        } else {
            this.main_iv.setColorFilter(Tatparaya_ColorFilterGenerator_TT.adjustHue(hueProg2));
        }
    }

    public int getHueProg() {
        return this.hueProg;
    }

    /**
     * Decodes the file bounded by the larger of screenWidth and screenHeight. If decoding throws,
     * the old bitmap stays displayed, but stkr_path still takes the new value.
     */
    public void setStrPath(String stkr_path2) {
        try {
            this.btmp = Tatparaya_ImageUtils_TT.getResampleImageBitmap(Uri.parse(stkr_path2), this.context, this.screenWidth > this.screenHeight ? this.screenWidth : this.screenHeight);
            this.main_iv.setImageBitmap(this.btmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.stkr_path = stkr_path2;
        if (this.isFisrtAnimation || this.isFromAddText) {
            this.main_iv.startAnimation(this.Tatparaya_zoomOutScale);
        }
        this.isFisrtAnimation = true;
    }

    public void setFilterIndex(int filterIndex2) {
        this.filterIndex = filterIndex2;
    }

    public int getFilterIndex() {
        return this.filterIndex;
    }

    /**
     * Sets the decode bound used by setStrPath and mask loading, truncating the floats to ints.
     */
    public void optimizeScreen(float width2, float height2) {
        this.screenHeight = (int) height2;
        this.screenWidth = (int) width2;
    }

    /**
     * Float overload. It rounds to whole pixels, so 2.5 dp at density 3 gives 8 and 25 dp at
     * density 2 gives 50.
     */
    public float dpToPx(Context context2, float valueInDp) {
        context2.getResources();
        return (float) Math.round(Resources.getSystem().getDisplayMetrics().density * valueInDp);
    }

    /**
     * Plain storage for mask dimensions, with no effect on drawing in this view.
     */
    public void setMaskwidh(int wi) {
        this.maskwidh = wi;
    }

    public void setMaskheight(int hi) {
        this.maskheight = hi;
    }

    public int getMaskwidh() {
        return this.maskwidh;
    }

    public int getMaskheight() {
        return this.maskheight;
    }


    /**
     * Writes one bitmap to one file as a PNG off the main thread and hands the resulting path to a
     * TaskDelegate.
     */
    public class TakePhotoTask extends AsyncTask<byte[], String, String> {
        public File file;
        private TaskDelegate mDelegate;
        public String path;
        public Bitmap takenBitmap;

        public TakePhotoTask(File file2, String path2, Bitmap bitmap) {
            this.file = file2;
            this.path = path2;
            this.takenBitmap = bitmap;
        }

        public void setDeleget(TaskDelegate delegate) {
            this.mDelegate = delegate;
        }

        @Override
        public String doInBackground(byte[]... params) {
            try {
                FileOutputStream fos = new FileOutputStream(this.file);
                this.takenBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                // Returns the path given to the constructor, which saveBitmapObject1 sets to the
                // file's own absolute path.
                return this.path;
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("testing", "Exception" + e.getMessage());
                // An empty string signals failure to the delegate.
                return "";
            }
        }

        @Override
        public void onPostExecute(String filepath) {
            if (this.mDelegate != null) {
                this.mDelegate.onTaskEndWithResult(filepath);
            }
        }
    }

    /**
     * Result callback for TakePhotoTask. onTaskEndWithResult receives the saved path or an empty
     * string.
     */
    public interface TaskDelegate {
        void onTaskEndWithResult(String str);

        void onTaskFinishGettingData(String str);
    }
}
