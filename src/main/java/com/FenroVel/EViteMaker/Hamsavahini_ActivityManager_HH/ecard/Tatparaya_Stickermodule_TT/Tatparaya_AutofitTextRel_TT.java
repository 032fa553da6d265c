/*
 * Builds a poster text box as a RelativeLayout that holds a self-sizing text view and a corner
 * resize handle. One touch listener feeds every event to a double-tap detector and then, unless
 * dragging is locked, to a multi-touch listener that moves and turns the box. Each style setter
 * first writes into the private info record and then re-applies colours, background, font or
 * alignment from that record, so the record and the view stay in step. setTextInfo rebuilds the
 * box from a copy of a saved record, and getTextInfo refreshes place, size, rotation and text from
 * the view before handing out a new copy. Events from the handle and from the multi-touch listener
 * are forwarded to a single TouchEventListener, and they are dropped while none is set.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageUtils_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_MultiTouchListener_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ResizeTextView_TT;

import java.io.File;

/**
 * A text box of the poster: the text (Tatparaya_text_iv) in a frame that is dragged and turned
 * with Tatparaya_MultiTouchListener_TT and shows a border and a resize handle while selected. Its state is a
 * Tatparaya_TextInfo_TT (text, font, colours, shadow, background, place, size, rotation,
 * alignment, spacing); getTextInfo reads the view back into one for saving and undo. Touches are
 * reported to the TouchEventListener, a double tap as onDoubleTap.
 */
public class Tatparaya_AutofitTextRel_TT extends RelativeLayout implements Tatparaya_MultiTouchListener_TT.TouchCallbackListener {
    /**
     * Fills the box inside a 4 dp margin on each side and is public, so callers can style it
     * directly without going through info.
     */
    public Tatparaya_ResizeTextView_TT Tatparaya_text_iv;
    /**
     * When false, the outer touch listener consumes events without passing them to the drag
     * listener, so the box stays still while a double tap still reaches onDoubleTap.
     */
    public boolean isMultiTouchEnabled;
    /** The folder the template's fonts were unpacked to. */
    public String fontlocation;
    /**
     * Kept for dp conversion, resource lookup and asset fonts.
     */
    private final Context context;
    /**
     * May be null, and every forwarding call checks it first, so events before
     * setOnTouchCallbackListener are simply lost.
     */
    private TouchEventListener listener;
    /**
     * The live record that every setter writes into; callers only ever get copies of it, so their
     * records never alias it.
     */
    private Tatparaya_TextInfo_TT info = new Tatparaya_TextInfo_TT();
    private boolean isBorderVisible;
    private boolean isFromAddText;
    private float viewWidth;
    private float viewHeight;
    /**
     * Shadow offsets in pixels, applied as dx and dy on each applyColors call; they start at 0 and
     * are kept here rather than in info.
     */
    private int leftRightShadow;
    private int topBottomShadow;
    /**
     * Bold and italic toggles that style() combines; like the shadow offsets, they are kept in
     * this view and not in info.
     */
    private boolean bold;
    private boolean italic;
    /** The corner handle that resizes the box while it is selected. */
    private final ImageView scaleHandle;

    /** The sticker view's touch events, and a double tap on the text. */
    public interface TouchEventListener extends com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_StickerView_TT.TouchEventListener {
        void onDoubleTap();
    }

    /**
     * Adds the text view before the handle, so the handle is drawn above the text and gets touches
     * first in its corner.
     */
    public Tatparaya_AutofitTextRel_TT(Context context) {
        super(context);
        this.context = context;
        Tatparaya_text_iv = new Tatparaya_ResizeTextView_TT(context);
        Tatparaya_text_iv.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int margin = Tatparaya_ImageUtils_TT.dpToPx(context, 4);
        params.setMargins(margin, margin, margin, margin);
        addView(Tatparaya_text_iv, params);
        // Gets every event from the outer listener before any dragging happens, so a double tap
        // works even while dragging is locked.
        final GestureDetector doubleTap = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }
        });
        scaleHandle = new ImageView(context);
        scaleHandle.setImageResource(com.FenroVel.EViteMaker.R.drawable.tatparaya_sticker_scale);
        // The handle is a 25 dp square, and 2 × 25 dp is also the smallest side a resize can
        // leave.
        int handle = Tatparaya_ImageUtils_TT.dpToPx(context, 25);
        LayoutParams handleParams = new LayoutParams(handle, handle);
        handleParams.addRule(ALIGN_PARENT_BOTTOM);
        handleParams.addRule(ALIGN_PARENT_RIGHT);
        // Hidden until setBorderVisibility(true), so an unselected box can't be resized.
        scaleHandle.setVisibility(GONE);
        addView(scaleHandle, handleParams);
        scaleHandle.setOnTouchListener(new OnTouchListener() {
            // Raw screen coordinates are used because the handle moves with the box as it grows,
            // so coordinates relative to the view would keep shifting under the finger.
            private float downX;
            private float downY;
            private int baseWidth;
            private int baseHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging the corner resizes the box; the text fits itself to the new size.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // Needs explicit pixel sizes in the layout params, as set by setTextInfo;
                    // MATCH_PARENT or WRAP_CONTENT here would give the negative base values -1 or
                    // -2.
                    baseWidth = getLayoutParams().width;
                    baseHeight = getLayoutParams().height;
                    if (listener != null) {
                        listener.onScaleDown(Tatparaya_AutofitTextRel_TT.this, event);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // The new side is the base size plus the finger's travel, never less than two
                    // handles: with a base of 300 px, +40 gives 340, and −400 gives 2 × handle.
                    getLayoutParams().width = Math.max(2 * handle, baseWidth + (int) (event.getRawX() - downX));
                    getLayoutParams().height = Math.max(2 * handle, baseHeight + (int) (event.getRawY() - downY));
                    // Changing the LayoutParams fields in place does not trigger a layout on its
                    // own, so it is requested here.
                    requestLayout();
                    if (listener != null) {
                        listener.onScaleMove(Tatparaya_AutofitTextRel_TT.this, event);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    // The end of a resize is also reported as a move-up click, so the host handles
                    // it like the end of a drag.
                    listener.onScaleUp(Tatparaya_AutofitTextRel_TT.this, event);
                    listener.onTouchMoveUpClick(Tatparaya_AutofitTextRel_TT.this);
                }
                return true;
            }
        });
        // Rotation is enabled, and the drag listener reports back through this class's
        // TouchCallbackListener methods.
        final Tatparaya_MultiTouchListener_TT drag = new Tatparaya_MultiTouchListener_TT().enableRotation(true).setOnTouchCallbackListener(this);
        isMultiTouchEnabled = true;
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                doubleTap.onTouchEvent(event);
                // Returns true without dragging while locked, so the event is still consumed.
                return !isMultiTouchEnabled || drag.onTouch(v, event);
            }
        });
    }

    /** Locks (false) or unlocks (true) dragging the box; returns the new state. */
    public boolean setDefaultTouchListener(boolean isMTE) {
        isMultiTouchEnabled = isMTE;
        return isMTE;
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void setViewWH(float width, float height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setFromAddText(boolean fromAddText) {
        this.isFromAddText = fromAddText;
    }

    public void setBorderVisibility(boolean visible) {
        this.isBorderVisible = visible;
        scaleHandle.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            GradientDrawable border = new GradientDrawable();
            // Draws a dashed white border 1 dp wide with 8 px dashes and 6 px gaps on the outer
            // box, separate from the text view's own background.
            border.setStroke(Tatparaya_ImageUtils_TT.dpToPx(context, 1), Color.WHITE, 8, 6);
            setBackground(border);
        } else {
            setBackground(null);
        }
    }

    public boolean getBorderVisibility() {
        return isBorderVisible;
    }

    public boolean getBorderVisbilty() {
        return isBorderVisible;
    }

    /** Shows a copy of info: places, sizes and styles the box from it. */
    public void setTextInfo(Tatparaya_TextInfo_TT textInfo, boolean isUndoRedo) {
        this.info = copy(textInfo);
        // A new LayoutParams object replaces any earlier one and gives the pixel size that the
        // handle and the optimize methods later read.
        LayoutParams params = new LayoutParams(textInfo.getWIDTH(), textInfo.getHEIGHT());
        setLayoutParams(params);
        setX(textInfo.getPOS_X());
        setY(textInfo.getPOS_Y());
        setRotation(textInfo.getROTATION());
        Tatparaya_text_iv.setText(textInfo.getTEXT());
        // setTextFont looks in fontlocation, so fontlocation has to be set before this call for
        // template fonts to load; otherwise the lookup falls back to assets/font.
        setTextFont(textInfo.getFONT_NAME());
        // Colours and background read the copied info rather than textInfo, and applyBackground
        // tiles its image to the record's WIDTH and HEIGHT.
        applyColors();
        applyBackground();
        applyAlignment(textInfo.getTEXT_ALIGNMENT());
        applyLetterSpacing((float) textInfo.getCharspace());
        applyLineSpacing((float) textInfo.getLinespace());
    }

    /** A copy of the box as it stands now, for saving and undo: later edits of the box leave it as it is. */
    public Tatparaya_TextInfo_TT getTextInfo() {
        // Writes the live values into info itself before copying it, so info also holds the latest
        // place, size, rotation and text; the size is kept as before while there are no layout
        // params.
        info.setPOS_X(getX());
        info.setPOS_Y(getY());
        if (getLayoutParams() != null) {
            info.setWIDTH(getLayoutParams().width);
            info.setHEIGHT(getLayoutParams().height);
        }
        info.setROTATION(getRotation());
        info.setTEXT(getText());
        return copy(info);
    }

    private static Tatparaya_TextInfo_TT copy(Tatparaya_TextInfo_TT info) {
        // The constructor takes only 28 values, so alignment, element id, spacing and the system
        // flag are set separately afterwards; without those lines a copy would reset them to 0 or
        // false.
        Tatparaya_TextInfo_TT copy = new Tatparaya_TextInfo_TT(info.getTEMPLATE_ID(), info.getTEXT(), info.getFONT_NAME(), info.getTEXT_COLOR(), info.getTEXT_ALPHA(), info.getSHADOW_COLOR(), info.getSHADOW_PROG(), info.getBG_DRAWABLE(), info.getBG_COLOR(), info.getBG_ALPHA(), info.getPOS_X(), info.getPOS_Y(), info.getWIDTH(), info.getHEIGHT(), info.getROTATION(), info.getTYPE(), info.getORDER(), info.getXRotateProg(), info.getYRotateProg(), info.getZRotateProg(), info.getCurveRotateProg(), info.getFIELD_ONE(), info.getFIELD_TWO(), info.getFIELD_THREE(), info.getFIELD_FOUR(), info.getFontsize(), info.getFontPath(), info.getScale());
        copy.setTEXT_ALIGNMENT(info.getTEXT_ALIGNMENT());
        copy.setElementid(info.getElementid());
        copy.setLinespace(info.getLinespace());
        copy.setCharspace(info.getCharspace());
        copy.setIssytem(info.getIssytem());
        return copy;
    }

    public void setElementid(int elementid) {
        info.setElementid(elementid);
    }

    public int getElementid() {
        return info.getElementid();
    }

    public void setText(String text) {
        // Updates info as well as the view, so info matches the text shown even before getTextInfo
        // runs.
        info.setTEXT(text);
        Tatparaya_text_iv.setText(text);
    }

    public String getText() {
        // Reads the view, so an edit made straight on Tatparaya_text_iv is picked up too.
        return Tatparaya_text_iv.getText().toString();
    }

    private void applyColors() {
        // TEXT_ALPHA is a percentage scaled to 0..255 and clamped: 50 gives round(127.5) = 128.
        // The alpha byte of TEXT_COLOR itself is ignored.
        int alpha = Math.round(info.getTEXT_ALPHA() * 255 / 100f);
        Tatparaya_text_iv.setTextColor(Color.argb(Math.max(0, Math.min(255, alpha)), Color.red(info.getTEXT_COLOR()), Color.green(info.getTEXT_COLOR()), Color.blue(info.getTEXT_COLOR())));
        // SHADOW_PROG serves as the blur radius; a value of zero or below clears the shadow layer
        // entirely.
        if (info.getSHADOW_PROG() > 0) {
            Tatparaya_text_iv.setShadowLayer(info.getSHADOW_PROG(), leftRightShadow, topBottomShadow, info.getSHADOW_COLOR());
        } else {
            Tatparaya_text_iv.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        }
    }

    private void applyBackground() {
        String drawable = info.getBG_DRAWABLE();
        // Null or "0" means no drawable; setBgColor writes "0" so that a solid colour can show.
        if (drawable != null && !drawable.equals("0")) {
            int resId = getResources().getIdentifier(drawable, "drawable", context.getPackageName());
            // The named drawable is tiled to the record's size, with a floor of 1 px on each side,
            // and BG_ALPHA is used directly as its 0..255 alpha.
            BitmapDrawable tile = new BitmapDrawable(getResources(), Tatparaya_ImageUtils_TT.getTiledBitmap(context, resId, Math.max(1, info.getWIDTH()), Math.max(1, info.getHEIGHT())));
            tile.setAlpha(info.getBG_ALPHA());
            Tatparaya_text_iv.setBackground(tile);
        } else if (info.getBG_ALPHA() > 0) {
            int color = info.getBG_COLOR();
            Tatparaya_text_iv.setBackgroundColor(Color.argb(info.getBG_ALPHA(), Color.red(color), Color.green(color), Color.blue(color)));
        } else {
            Tatparaya_text_iv.setBackground(null);
        }
    }

    private void applyAlignment(int alignment) {
        // Stored before being applied so getTextInfo carries it; 1 aligns to the start, 3 to the
        // end, and any other value centres the text, always centred vertically.
        info.setTEXT_ALIGNMENT(alignment);
        if (alignment == 1) {
            Tatparaya_text_iv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if (alignment == 3) {
            Tatparaya_text_iv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            Tatparaya_text_iv.setGravity(Gravity.CENTER);
        }
    }

    public void setLeftAlignMent() {
        applyAlignment(1);
    }

    public void setCenterAlignMent() {
        applyAlignment(2);
    }

    public void setRightAlignMent() {
        applyAlignment(3);
    }

    public void setTextColor(int color) {
        info.setTEXT_COLOR(color);
        applyColors();
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    public int getTextColor() {
        return info.getTEXT_COLOR();
    }

    public void setTextAlpha(int alpha) {
        info.setTEXT_ALPHA(alpha);
        applyColors();
    }

    public int getTextAlpha() {
        return info.getTEXT_ALPHA();
    }

    public void setTextShadowColor(int color) {
        info.setSHADOW_COLOR(color);
        applyColors();
    }

    public int getTextShadowColor() {
        return info.getSHADOW_COLOR();
    }

    public void setTextShadowProg(int prog) {
        info.setSHADOW_PROG(prog);
        applyColors();
    }

    public int getTextShadowProg() {
        return info.getSHADOW_PROG();
    }

    /** Opacity 0..255 of the shadow colour. */
    public void setTextShadowOpacity(int opacity) {
        int color = info.getSHADOW_COLOR();
        // Replaces only the alpha byte of the shadow colour; a later setTextShadowColor overwrites
        // that alpha with the new colour's own.
        info.setSHADOW_COLOR(Color.argb(opacity, Color.red(color), Color.green(color), Color.blue(color)));
        applyColors();
    }

    public void setTopBottomShadow(int offset) {
        this.topBottomShadow = offset;
        applyColors();
    }

    public void setLeftRightShadow(int offset) {
        this.leftRightShadow = offset;
        applyColors();
    }

    public void setBgColor(int color) {
        info.setBG_COLOR(color);
        // Dropping the drawable name lets the colour show, as long as BG_ALPHA is above 0.
        info.setBG_DRAWABLE("0");
        applyBackground();
    }

    public int getBgColor() {
        return info.getBG_COLOR();
    }

    public void setBgAlpha(int alpha) {
        // The same value serves as the alpha for a tiled drawable and for a solid colour.
        info.setBG_ALPHA(alpha);
        applyBackground();
    }

    public int getBgAlpha() {
        return info.getBG_ALPHA();
    }

    public void setBgDrawable(String drawable) {
        info.setBG_DRAWABLE(drawable);
        applyBackground();
    }

    public String getBgDrawable() {
        return info.getBG_DRAWABLE();
    }

    /**
     * Uses the font file of that name from the template's font folder, else from the app's
     * assets/font, else the default typeface.
     */
    public void setTextFont(String fontName) {
        // The name is stored even when loading fails, so a saved record keeps it.
        info.setFONT_NAME(fontName);
        Typeface typeface = Typeface.DEFAULT;
        if (fontName != null && !fontName.isEmpty()) {
            File file = fontlocation == null ? null : new File(fontlocation, fontName);
            try {
                if (file != null && file.isFile()) {
                    typeface = Typeface.createFromFile(file);
                } else {
                    // createFromAsset throws a RuntimeException for a missing asset, which the
                    // catch turns into the default typeface.
                    typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fontName);
                }
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
        }
        // setTypeface with a style fakes bold or italic when the typeface lacks that style.
        Tatparaya_text_iv.setTypeface(typeface, style());
    }

    public String getFontName() {
        return info.getFONT_NAME();
    }

    private int style() {
        // With both flags set this gives BOLD | ITALIC, which is BOLD_ITALIC (3).
        return (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
    }

    public void setBoldFont() {
        // Each call flips the flag and reloads the current font so the new style is applied.
        bold = !bold;
        setTextFont(info.getFONT_NAME());
    }

    public void setItalicFont() {
        italic = !italic;
        setTextFont(info.getFONT_NAME());
    }

    public void setUnderLineFont() {
        // XOR toggles only the underline flag and leaves the other paint flags as they are.
        Tatparaya_text_iv.setPaintFlags(Tatparaya_text_iv.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setCapitalFont() {
        // All caps changes only how the text is displayed, so getText still returns the text in
        // its original case.
        Tatparaya_text_iv.setAllCaps(!Tatparaya_text_iv.isAllCaps());
    }

    public void applyLetterSpacing(float spacing) {
        info.setCharspace(spacing);
        // The stored value is in hundredths of an em: 10 gives 0.1 em between letters.
        Tatparaya_text_iv.setLetterSpacing(spacing / 100f);
    }

    public void applyLineSpacing(float spacing) {
        info.setLinespace(spacing);
        // Adds the value in pixels between lines, with a line-height multiplier of 1.
        Tatparaya_text_iv.setLineSpacing(spacing, 1.0f);
    }

    /** Lays the box out again after a change of its text or curve. */
    public void setDrawParams() {
        Tatparaya_text_iv.requestLayout();
        invalidate();
    }

    public void incrX() {
        // Each nudge moves the box by 2 px.
        setX(getX() + 2.0f);
    }

    public void decX() {
        setX(getX() - 2.0f);
    }

    public void incrY() {
        setY(getY() + 2.0f);
    }

    public void decY() {
        setY(getY() - 2.0f);
    }

    /** Scales place and size by the template-to-screen ratios. */
    public void optimize(float widthRatio, float heightRatio) {
        // Position is scaled from the current place, but size from info's stored size: with a
        // stored width of 400 and a ratio of 0.5 the width becomes 200. A second call therefore
        // shrinks x and y again but leaves the size unchanged.
        setX(getX() * widthRatio);
        setY(getY() * heightRatio);
        if (getLayoutParams() != null) {
            // The params are changed in place without requestLayout, so the new size appears on
            // the next layout pass.
            getLayoutParams().width = (int) (info.getWIDTH() * widthRatio);
            getLayoutParams().height = (int) (info.getHEIGHT() * heightRatio);
        }
    }

    /** Scales only the size, leaving the place as set. */
    public void optimize1(float widthRatio, float heightRatio) {
        if (getLayoutParams() != null) {
            getLayoutParams().width = (int) (info.getWIDTH() * widthRatio);
            getLayoutParams().height = (int) (info.getHEIGHT() * heightRatio);
        }
    }

    /** For text turned by 90 degrees or more: the ratios apply to the swapped sides. */
    public void optimize11(float widthRatio, float heightRatio) {
        setX(getX() * widthRatio);
        setY(getY() * heightRatio);
        // Width is scaled by the height ratio and height by the width ratio.
        optimize1(heightRatio, widthRatio);
    }

    /**
     * Multi-touch callbacks are forwarded under the listener's names, for example onTouchCallback
     * becomes onTouchDown.
     */
    @Override
    public void onTouchCallback(View view, MotionEvent event) {
        if (listener != null) {
            listener.onTouchDown(view, event);
        }
    }

    @Override
    public void onTouchUpCallback(View view, MotionEvent event) {
        if (listener != null) {
            listener.onTouchUp(view, event);
        }
    }

    @Override
    public void onTouchMoveCallback(View view, MotionEvent event) {
        if (listener != null) {
            listener.onTouchMove(view, event);
        }
    }

    /**
     * Reported as onTouchMoveUpClick, the same call the resize handle makes when it is released.
     */
    @Override
    public void onTouchUpClick(View view) {
        if (listener != null) {
            listener.onTouchMoveUpClick(view);
        }
    }

    @Override
    public void onMidXY(View view) {
        if (listener != null) {
            listener.onMidXY(view);
        }
    }

    @Override
    public void onXY(View view) {
        if (listener != null) {
            listener.onXY(view);
        }
    }

    @Override
    public void onMidX(View view) {
        if (listener != null) {
            listener.onMidX(view);
        }
    }

    @Override
    public void onMidY(View view) {
        if (listener != null) {
            listener.onMidY(view);
        }
    }
}
