/*
 * Maps designs, text layers and sticker layers to and from three SQLite tables, with one write
 * helper and one read helper for each table. Layers are tied to a design only by the TEMPLATE_ID
 * value they store, and the tables declare no foreign keys, so deletes and id changes are carried
 * to all three tables by hand. Pages of an unsaved design are found by template and a null
 * saved-creation id; once updateTemplateRow1 fills that id, they are found by creation. Lists come
 * back ordered by TEMPLATE_ID or ORDER_NO.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;

import java.util.ArrayList;

/**
 * The local store of the user's designs. TEMPLATES holds one row per design or page (TYPE "USER"),
 * with the template it came from (TEMPLATE_IDORIGNAL), the creation the server gave it once saved
 * (TEMPLATE_SAVESERVERID) and PAGE_FLAG: 1 for a page of the card, 0 for a blank page kept to be
 * added later. TEXT_INFO and COMPONENT_INFO hold the text and sticker layers of each row, keyed by
 * TEMPLATE_ID. Each caller takes a handler with getDbHandler and closes it when done.
 */
public class Tatparaya_DatabaseHandler_TT extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Tatparaya_Designs.db";
    /**
     * Raising the version runs onUpgrade on devices that already have the file; onCreate builds
     * the schema only when the file does not exist yet.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TEMPLATES = "TEMPLATES";
    private static final String TEXT_INFO = "TEXT_INFO";
    private static final String COMPONENT_INFO = "COMPONENT_INFO";

    /**
     * Private, so handlers are made only through getDbHandler.
     */
    private Tatparaya_DatabaseHandler_TT(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static Tatparaya_DatabaseHandler_TT getDbHandler(Context context) {
        // The application context keeps the helper from holding onto an activity; each call makes
        // a new helper, which the caller must close.
        return new Tatparaya_DatabaseHandler_TT(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, SQLite never reuses an id after deletion, so ids keep growing in
        // creation order.
        db.execSQL("CREATE TABLE " + TEMPLATES + " (TEMPLATE_ID INTEGER PRIMARY KEY AUTOINCREMENT, THUMB_URI TEXT, FRAME_NAME TEXT, RATIO TEXT, PROFILE_TYPE TEXT, SEEK_VALUE TEXT, TYPE TEXT, TEMP_PATH TEXT, TEMPCOLOR TEXT, OVERLAY_NAME TEXT, OVERLAY_OPACITY INTEGER, OVERLAY_BLUR INTEGER, TEMPLATE_IDORIGNAL INTEGER, TEMPLATE_SAVESERVERID TEXT, TEMPLATE_TYPEID INTEGER, PAGE_FLAG INTEGER)");
        // IS_SYSTEM holds a boolean as 1 or 0.
        db.execSQL("CREATE TABLE " + TEXT_INFO + " (TEXT_ID INTEGER PRIMARY KEY AUTOINCREMENT, TEMPLATE_ID INTEGER, TEXT TEXT, FONT_NAME TEXT, TEXT_COLOR INTEGER, TEXT_ALPHA INTEGER, SHADOW_COLOR INTEGER, SHADOW_PROG INTEGER, BG_DRAWABLE TEXT, BG_COLOR INTEGER, BG_ALPHA INTEGER, POS_X REAL, POS_Y REAL, WIDTH INTEGER, HEIGHT INTEGER, ROTATION REAL, TYPE TEXT, ORDER_NO INTEGER, X_ROTATE_PROG INTEGER, Y_ROTATE_PROG INTEGER, Z_ROTATE_PROG INTEGER, CURVE_PROG INTEGER, FIELD_ONE INTEGER, FIELD_TWO TEXT, FIELD_THREE TEXT, FIELD_FOUR TEXT, FONT_SIZE INTEGER, FONT_LOCATION TEXT, SCALE REAL, TEXT_ALIGNMENT INTEGER, LINE_SPACE REAL, CHAR_SPACE REAL, ELEMENT_ID INTEGER, IS_SYSTEM INTEGER)");
        db.execSQL("CREATE TABLE " + COMPONENT_INFO + " (COMPONENT_ID INTEGER PRIMARY KEY AUTOINCREMENT, TEMPLATE_ID INTEGER, POS_X REAL, POS_Y REAL, WIDTH INTEGER, HEIGHT INTEGER, ROTATION REAL, Y_ROTATION REAL, RES_ID TEXT, RES_URI TEXT, TYPE TEXT, ORDER_NO INTEGER, STC_COLOR INTEGER, STC_OPACITY INTEGER, X_ROTATE_PROG INTEGER, Y_ROTATE_PROG INTEGER, Z_ROTATE_PROG INTEGER, SCALE_PROG INTEGER, STKR_PATH TEXT, COLORTYPE TEXT, STC_HUE INTEGER, FIELD_ONE INTEGER, FIELD_TWO TEXT, FIELD_THREE TEXT, FIELD_FOUR TEXT, FILTER_INDEX INTEGER, IS_MASK INTEGER, MASK_PATH TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * TEMPLATE_ID and PAGE_FLAG are left out, so an insert gets a fresh id and an update leaves
     * both columns alone.
     */
    private ContentValues templateValues(Tatparaya_TemplateInfo_TT info) {
        ContentValues values = new ContentValues();
        values.put("THUMB_URI", info.getTHUMB_URI());
        values.put("FRAME_NAME", info.getFRAME_NAME());
        values.put("RATIO", info.getRATIO());
        values.put("PROFILE_TYPE", info.getPROFILE_TYPE());
        values.put("SEEK_VALUE", info.getSEEK_VALUE());
        values.put("TYPE", info.getTYPE());
        values.put("TEMP_PATH", info.getTEMP_PATH());
        values.put("TEMPCOLOR", info.getTEMPCOLOR());
        values.put("OVERLAY_NAME", info.getOVERLAY_NAME());
        values.put("OVERLAY_OPACITY", info.getOVERLAY_OPACITY());
        values.put("OVERLAY_BLUR", info.getOVERLAY_BLUR());
        values.put("TEMPLATE_IDORIGNAL", info.getTEMPLATE_IDORIGNAL());
        values.put("TEMPLATE_SAVESERVERID", info.getTEMPLATE_SAVESERVERID());
        values.put("TEMPLATE_TYPEID", info.getTEMPLATE_TYPEID());
        return values;
    }

    /** Inserts a design or page row; pageFlag 1 is a page of the card, 0 a blank page. */
    public long insertTemplateRow(Tatparaya_TemplateInfo_TT info, int pageFlag) {
        ContentValues values = templateValues(info);
        values.put("PAGE_FLAG", pageFlag);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(TEMPLATES, null, values);
    }

    /** Inserts a new row copied from info (a page added from the blank pages). */
    public long insertTemplateRowcopy(Tatparaya_TemplateInfo_TT info, int pageFlag) {
        // The copy is a separate row with its own new id; info's TEMPLATE_ID is not used.
        return insertTemplateRow(info, pageFlag);
    }

    /** Rewrites row templateId from info, keeping its id, flag and saved-creation id; returns the id. */
    public long updateTemplateRow(Tatparaya_TemplateInfo_TT info, int templateId) {
        ContentValues values = templateValues(info);
        // Removed keys are left out of the UPDATE, so a page already saved under a creation keeps
        // that link and its type id when it is rewritten.
        values.remove("TEMPLATE_SAVESERVERID");
        values.remove("TEMPLATE_TYPEID");
        getWritableDatabase().update(TEMPLATES, values, "TEMPLATE_ID = ?", new String[]{String.valueOf(templateId)});
        // The id passed in is returned even when no row matched.
        return templateId;
    }

    /** Marks the unsaved pages made from template originalId as saved under creation serverId. */
    public void updateTemplateRow1(String serverId, Integer originalId) {
        ContentValues values = new ContentValues();
        values.put("TEMPLATE_SAVESERVERID", serverId);
        // The IS NULL condition limits the change to pages not yet saved. Example: pages of
        // template 5 saved as creation "A" keep "A", and new unsaved pages of template 5 get only
        // the new serverId.
        getWritableDatabase().update(TEMPLATES, values, "TEMPLATE_IDORIGNAL = ? AND TEMPLATE_SAVESERVERID IS NULL", new String[]{String.valueOf(originalId)});
    }

    /** Gives row oldId (and its layers) the id newId; used to swap the order of two pages. */
    public void updateTemplateRowid(int oldId, int newId) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {String.valueOf(oldId)};
        ContentValues values = new ContentValues();
        // The same values go to all three tables because layers point at their design only through
        // TEMPLATE_ID. newId must not already belong to another TEMPLATES row, since that column
        // is the primary key.
        values.put("TEMPLATE_ID", newId);
        db.update(TEMPLATES, values, "TEMPLATE_ID = ?", args);
        db.update(TEXT_INFO, values, "TEMPLATE_ID = ?", args);
        db.update(COMPONENT_INFO, values, "TEMPLATE_ID = ?", args);
    }

    /** Deletes row templateId with its layers; true when a row was deleted. */
    public boolean deleteTemplateInfo(int templateId) {
        // Layers go first, so no layer rows are left pointing at an id that no longer exists.
        deleteTemplateInfodata(templateId);
        return getWritableDatabase().delete(TEMPLATES, "TEMPLATE_ID = ?", new String[]{String.valueOf(templateId)}) > 0;
    }

    /** Deletes the unsaved pages made from template originalId, so the template opens afresh. */
    public void deleteTemplateInfoid(int originalId) {
        // Ids are collected and the cursor is closed before any delete, so no write runs while the
        // query cursor is still open.
        Cursor cursor = getReadableDatabase().query(TEMPLATES, new String[]{"TEMPLATE_ID"}, "TEMPLATE_IDORIGNAL = ? AND TEMPLATE_SAVESERVERID IS NULL", new String[]{String.valueOf(originalId)}, null, null, null);
        ArrayList<Integer> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        for (int id : ids) {
            // deleteTemplateInfo also removes each page's text and sticker layers.
            deleteTemplateInfo(id);
        }
    }

    /** Deletes the text and sticker layers of row templateId, keeping the row. */
    public void deleteTemplateInfodata(int templateId) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {String.valueOf(templateId)};
        db.delete(TEXT_INFO, "TEMPLATE_ID = ?", args);
        db.delete(COMPONENT_INFO, "TEMPLATE_ID = ?", args);
    }

    /**
     * A null column list reads every column; PAGE_FLAG is used only in selections and is not
     * copied into the result.
     */
    private ArrayList<Tatparaya_TemplateInfo_TT> templates(String selection, String[] args, String order) {
        ArrayList<Tatparaya_TemplateInfo_TT> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TEMPLATES, null, selection, args, null, null, order);
        while (c.moveToNext()) {
            Tatparaya_TemplateInfo_TT info = new Tatparaya_TemplateInfo_TT();
            info.setTEMPLATE_ID(c.getInt(c.getColumnIndexOrThrow("TEMPLATE_ID")));
            info.setTHUMB_URI(c.getString(c.getColumnIndexOrThrow("THUMB_URI")));
            info.setFRAME_NAME(c.getString(c.getColumnIndexOrThrow("FRAME_NAME")));
            info.setRATIO(c.getString(c.getColumnIndexOrThrow("RATIO")));
            info.setPROFILE_TYPE(c.getString(c.getColumnIndexOrThrow("PROFILE_TYPE")));
            info.setSEEK_VALUE(c.getString(c.getColumnIndexOrThrow("SEEK_VALUE")));
            info.setTYPE(c.getString(c.getColumnIndexOrThrow("TYPE")));
            info.setTEMP_PATH(c.getString(c.getColumnIndexOrThrow("TEMP_PATH")));
            info.setTEMPCOLOR(c.getString(c.getColumnIndexOrThrow("TEMPCOLOR")));
            info.setOVERLAY_NAME(c.getString(c.getColumnIndexOrThrow("OVERLAY_NAME")));
            info.setOVERLAY_OPACITY(c.getInt(c.getColumnIndexOrThrow("OVERLAY_OPACITY")));
            info.setOVERLAY_BLUR(c.getInt(c.getColumnIndexOrThrow("OVERLAY_BLUR")));
            info.setTEMPLATE_IDORIGNAL(c.getInt(c.getColumnIndexOrThrow("TEMPLATE_IDORIGNAL")));
            // Null while the page is unsaved, and filled by updateTemplateRow1 once it is saved.
            info.setTEMPLATE_SAVESERVERID(c.getString(c.getColumnIndexOrThrow("TEMPLATE_SAVESERVERID")));
            info.setTEMPLATE_TYPEID(c.getInt(c.getColumnIndexOrThrow("TEMPLATE_TYPEID")));
            list.add(info);
        }
        c.close();
        return list;
    }

    /** All designs of the type, newest first (my designs). */
    public ArrayList<Tatparaya_TemplateInfo_TT> getTemplateListDes(String type) {
        // Because ids only grow, the highest id is the most recently created design.
        return templates("TYPE = ?", new String[]{type}, "TEMPLATE_ID DESC");
    }

    /** The row of the type with id templateId (an empty list when there is none). */
    public ArrayList<Tatparaya_TemplateInfo_TT> getTemplateListDesid(String type, int templateId) {
        // TEMPLATE_ID is the primary key, so the list has at most one element.
        return templates("TYPE = ? AND TEMPLATE_ID = ?", new String[]{type, String.valueOf(templateId)}, "TEMPLATE_ID DESC");
    }

    /** The unsaved pages (pages true) or blank pages (false) made from template originalId, in page order. */
    public ArrayList<Tatparaya_TemplateInfo_TT> getTemplateListDesidwise(String type, Integer originalId, boolean pages) {
        // The text argument "1" or "0" still matches because PAGE_FLAG's INTEGER affinity turns it
        // into a number for the comparison. Page order is id order, so swapping ids through
        // updateTemplateRowid reorders pages.
        return templates("TYPE = ? AND TEMPLATE_IDORIGNAL = ? AND PAGE_FLAG = ? AND TEMPLATE_SAVESERVERID IS NULL", new String[]{type, String.valueOf(originalId), pages ? "1" : "0"}, "TEMPLATE_ID ASC");
    }

    /** The pages (pages true) or blank pages (false) saved under creation creationId, in page order. */
    public ArrayList<Tatparaya_TemplateInfo_TT> getTemplateListcreatidvice(String type, Integer creationId, boolean pages) {
        // creationId is compared as text against the TEXT column, so the stored value must be its
        // decimal form, for example "42".
        return templates("TYPE = ? AND TEMPLATE_SAVESERVERID = ? AND PAGE_FLAG = ?", new String[]{type, String.valueOf(creationId), pages ? "1" : "0"}, "TEMPLATE_ID ASC");
    }

    public long insertTextRow(Tatparaya_TextInfo_TT info) {
        ContentValues v = new ContentValues();
        v.put("TEMPLATE_ID", info.getTEMPLATE_ID());
        v.put("TEXT", info.getTEXT());
        v.put("FONT_NAME", info.getFONT_NAME());
        v.put("TEXT_COLOR", info.getTEXT_COLOR());
        v.put("TEXT_ALPHA", info.getTEXT_ALPHA());
        v.put("SHADOW_COLOR", info.getSHADOW_COLOR());
        v.put("SHADOW_PROG", info.getSHADOW_PROG());
        v.put("BG_DRAWABLE", info.getBG_DRAWABLE());
        v.put("BG_COLOR", info.getBG_COLOR());
        v.put("BG_ALPHA", info.getBG_ALPHA());
        v.put("POS_X", info.getPOS_X());
        v.put("POS_Y", info.getPOS_Y());
        v.put("WIDTH", info.getWIDTH());
        v.put("HEIGHT", info.getHEIGHT());
        v.put("ROTATION", info.getROTATION());
        v.put("TYPE", info.getTYPE());
        v.put("ORDER_NO", info.getORDER());
        v.put("X_ROTATE_PROG", info.getXRotateProg());
        v.put("Y_ROTATE_PROG", info.getYRotateProg());
        v.put("Z_ROTATE_PROG", info.getZRotateProg());
        v.put("CURVE_PROG", info.getCurveRotateProg());
        v.put("FIELD_ONE", info.getFIELD_ONE());
        v.put("FIELD_TWO", info.getFIELD_TWO());
        v.put("FIELD_THREE", info.getFIELD_THREE());
        v.put("FIELD_FOUR", info.getFIELD_FOUR());
        v.put("FONT_SIZE", info.getFontsize());
        v.put("FONT_LOCATION", info.getFontPath());
        v.put("SCALE", info.getScale());
        v.put("TEXT_ALIGNMENT", info.getTEXT_ALIGNMENT());
        v.put("LINE_SPACE", info.getLinespace());
        v.put("CHAR_SPACE", info.getCharspace());
        v.put("ELEMENT_ID", info.getElementid());
        // The boolean is stored as 1 or 0 and read back as true only for 1.
        v.put("IS_SYSTEM", info.getIssytem() ? 1 : 0);
        return getWritableDatabase().insert(TEXT_INFO, null, v);
    }

    /** The text layers of row templateId, in layer order. */
    public ArrayList<Tatparaya_TextInfo_TT> getTextInfoList(int templateId) {
        ArrayList<Tatparaya_TextInfo_TT> list = new ArrayList<>();
        // Ordering by ORDER_NO returns layers in the stacking order they were saved with; TEXT_ID
        // is not read.
        Cursor c = getReadableDatabase().query(TEXT_INFO, null, "TEMPLATE_ID = ?", new String[]{String.valueOf(templateId)}, null, null, "ORDER_NO ASC");
        while (c.moveToNext()) {
            // The constructor arguments are positional and must follow its parameter order;
            // alignment, spacing, element id and the system flag are set separately below.
            Tatparaya_TextInfo_TT t = new Tatparaya_TextInfo_TT(c.getInt(c.getColumnIndexOrThrow("TEMPLATE_ID")), c.getString(c.getColumnIndexOrThrow("TEXT")), c.getString(c.getColumnIndexOrThrow("FONT_NAME")), c.getInt(c.getColumnIndexOrThrow("TEXT_COLOR")), c.getInt(c.getColumnIndexOrThrow("TEXT_ALPHA")), c.getInt(c.getColumnIndexOrThrow("SHADOW_COLOR")), c.getInt(c.getColumnIndexOrThrow("SHADOW_PROG")), c.getString(c.getColumnIndexOrThrow("BG_DRAWABLE")), c.getInt(c.getColumnIndexOrThrow("BG_COLOR")), c.getInt(c.getColumnIndexOrThrow("BG_ALPHA")), c.getFloat(c.getColumnIndexOrThrow("POS_X")), c.getFloat(c.getColumnIndexOrThrow("POS_Y")), c.getInt(c.getColumnIndexOrThrow("WIDTH")), c.getInt(c.getColumnIndexOrThrow("HEIGHT")), c.getFloat(c.getColumnIndexOrThrow("ROTATION")), c.getString(c.getColumnIndexOrThrow("TYPE")), c.getInt(c.getColumnIndexOrThrow("ORDER_NO")), c.getInt(c.getColumnIndexOrThrow("X_ROTATE_PROG")), c.getInt(c.getColumnIndexOrThrow("Y_ROTATE_PROG")), c.getInt(c.getColumnIndexOrThrow("Z_ROTATE_PROG")), c.getInt(c.getColumnIndexOrThrow("CURVE_PROG")), c.getInt(c.getColumnIndexOrThrow("FIELD_ONE")), c.getString(c.getColumnIndexOrThrow("FIELD_TWO")), c.getString(c.getColumnIndexOrThrow("FIELD_THREE")), c.getString(c.getColumnIndexOrThrow("FIELD_FOUR")), c.getInt(c.getColumnIndexOrThrow("FONT_SIZE")), c.getString(c.getColumnIndexOrThrow("FONT_LOCATION")), c.getFloat(c.getColumnIndexOrThrow("SCALE")));
            t.setTEXT_ALIGNMENT(c.getInt(c.getColumnIndexOrThrow("TEXT_ALIGNMENT")));
            // LINE_SPACE and CHAR_SPACE are REAL columns, read as doubles.
            t.setLinespace(c.getDouble(c.getColumnIndexOrThrow("LINE_SPACE")));
            t.setCharspace(c.getDouble(c.getColumnIndexOrThrow("CHAR_SPACE")));
            t.setElementid(c.getInt(c.getColumnIndexOrThrow("ELEMENT_ID")));
            t.setIssytem(c.getInt(c.getColumnIndexOrThrow("IS_SYSTEM")) == 1);
            list.add(t);
        }
        c.close();
        return list;
    }

    public long insertComponentInfoRow(ElementInfo info) {
        ContentValues v = new ContentValues();
        v.put("TEMPLATE_ID", info.getTEMPLATE_ID());
        v.put("POS_X", info.getPOS_X());
        v.put("POS_Y", info.getPOS_Y());
        v.put("WIDTH", info.getWIDTH());
        v.put("HEIGHT", info.getHEIGHT());
        v.put("ROTATION", info.getROTATION());
        v.put("Y_ROTATION", info.getY_ROTATION());
        v.put("RES_ID", info.getRES_ID());
        // The Uri is stored as its string form, and a null Uri stays NULL; components parses it
        // back.
        v.put("RES_URI", info.getRES_URI() == null ? null : info.getRES_URI().toString());
        v.put("TYPE", info.getTYPE());
        v.put("ORDER_NO", info.getORDER());
        v.put("STC_COLOR", info.getSTC_COLOR());
        v.put("STC_OPACITY", info.getSTC_OPACITY());
        v.put("X_ROTATE_PROG", info.getXRotateProg());
        v.put("Y_ROTATE_PROG", info.getYRotateProg());
        v.put("Z_ROTATE_PROG", info.getZRotateProg());
        v.put("SCALE_PROG", info.getScaleProg());
        v.put("STKR_PATH", info.getSTKR_PATH());
        v.put("COLORTYPE", info.getCOLORTYPE());
        v.put("STC_HUE", info.getSTC_HUE());
        v.put("FIELD_ONE", info.getFIELD_ONE());
        v.put("FIELD_TWO", info.getFIELD_TWO());
        v.put("FIELD_THREE", info.getFIELD_THREE());
        v.put("FIELD_FOUR", info.getFIELD_FOUR());
        v.put("FILTER_INDEX", info.getFilterIndex());
        v.put("IS_MASK", info.ismask ? 1 : 0);
        // The mask flag and path are public fields, written as 1 or 0 and as text.
        v.put("MASK_PATH", info.maskPath);
        return getWritableDatabase().insert(COMPONENT_INFO, null, v);
    }

    /** The sticker layers of row templateId with the given type, in layer order. */
    public ArrayList<ElementInfo> getComponentInfoList(int templateId, String type) {
        // TYPE picks one kind of sticker layer; getComponentInfoListall returns every kind.
        return components("TEMPLATE_ID = ? AND TYPE = ?", new String[]{String.valueOf(templateId), type});
    }

    /** All sticker layers of row templateId, in layer order. */
    public ArrayList<ElementInfo> getComponentInfoListall(int templateId) {
        return components("TEMPLATE_ID = ?", new String[]{String.valueOf(templateId)});
    }

    private ArrayList<ElementInfo> components(String selection, String[] args) {
        ArrayList<ElementInfo> list = new ArrayList<>();
        // Ordered by ORDER_NO so layers come back in stacking order; COMPONENT_ID is not read.
        Cursor c = getReadableDatabase().query(COMPONENT_INFO, null, selection, args, null, null, "ORDER_NO ASC");
        while (c.moveToNext()) {
            String uri = c.getString(c.getColumnIndexOrThrow("RES_URI"));
            // RES_URI is parsed back into a Uri only when it is not NULL. One constructor argument
            // is always passed as null here.
            ElementInfo e = new ElementInfo(c.getInt(c.getColumnIndexOrThrow("TEMPLATE_ID")), c.getFloat(c.getColumnIndexOrThrow("POS_X")), c.getFloat(c.getColumnIndexOrThrow("POS_Y")), c.getInt(c.getColumnIndexOrThrow("WIDTH")), c.getInt(c.getColumnIndexOrThrow("HEIGHT")), c.getFloat(c.getColumnIndexOrThrow("ROTATION")), c.getFloat(c.getColumnIndexOrThrow("Y_ROTATION")), c.getString(c.getColumnIndexOrThrow("RES_ID")), c.getString(c.getColumnIndexOrThrow("TYPE")), c.getInt(c.getColumnIndexOrThrow("ORDER_NO")), c.getInt(c.getColumnIndexOrThrow("STC_COLOR")), c.getInt(c.getColumnIndexOrThrow("STC_OPACITY")), c.getInt(c.getColumnIndexOrThrow("X_ROTATE_PROG")), c.getInt(c.getColumnIndexOrThrow("Y_ROTATE_PROG")), c.getInt(c.getColumnIndexOrThrow("Z_ROTATE_PROG")), c.getInt(c.getColumnIndexOrThrow("SCALE_PROG")), c.getString(c.getColumnIndexOrThrow("STKR_PATH")), c.getString(c.getColumnIndexOrThrow("COLORTYPE")), c.getInt(c.getColumnIndexOrThrow("STC_HUE")), c.getInt(c.getColumnIndexOrThrow("FIELD_ONE")), c.getString(c.getColumnIndexOrThrow("FIELD_TWO")), c.getString(c.getColumnIndexOrThrow("FIELD_THREE")), c.getString(c.getColumnIndexOrThrow("FIELD_FOUR")), null, uri == null ? null : Uri.parse(uri), c.getInt(c.getColumnIndexOrThrow("FILTER_INDEX")));
            // Only a stored 1 counts as a mask.
            e.ismask = c.getInt(c.getColumnIndexOrThrow("IS_MASK")) == 1;
            e.maskPath = c.getString(c.getColumnIndexOrThrow("MASK_PATH"));
            list.add(e);
        }
        c.close();
        return list;
    }
}
