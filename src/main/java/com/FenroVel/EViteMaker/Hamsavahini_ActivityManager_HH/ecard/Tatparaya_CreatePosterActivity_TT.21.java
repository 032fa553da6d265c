package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.SeekBar;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import java.util.ArrayList;
import java.util.HashMap;

public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements  View.OnClickListener,  SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    public ArrayList<ElementInfo> Tatparaya_firstTimeEleArry=new ArrayList<>();
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_firstTimeTxtArry=new ArrayList<>();
    public ArrayList<Label> Tatparaya_stickerInfoArrayList =new ArrayList<>();
    public HashMap<Integer, Object> Tatparaya_stickerObject;
    public String filelication;
    public int templateId, postId, myDesignFlag;
    public float varScale=1.0f,cenery,centex;

    /**
     * Background task that builds the sticker and text items for the poster and indexes them by
     * their order value.
     */
    public class StickersAsync extends AsyncTask<String, String, Boolean> {
        @Override
        public Boolean doInBackground(String... params) {
            Tatparaya_DatabaseHandler_TT databaseHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(getApplicationContext());
            ArrayList<Tatparaya_TextInfo_TT> stickerList;

            ArrayList<ElementInfo> sticker;

            // A flag of 0 loads the template's stored text and sticker rows by templateId; any
            // other value rebuilds both lists from the labels in Tatparaya_stickerInfoArrayList.
            if (myDesignFlag == 0) {
                stickerList = databaseHandler.getTextInfoList(templateId);
                sticker = databaseHandler.getComponentInfoList(templateId, "STICKER");
            } else {

                stickerList = new ArrayList<>();
                sticker = new ArrayList<>();

                for (int i = 0; i < Tatparaya_stickerInfoArrayList.size(); i++) {

                    if (Tatparaya_stickerInfoArrayList.get(i).getIsImage()) {
                        String path = Tatparaya_stickerInfoArrayList.get(i).getImageName();
                        if (path.contains("")) {
                            path = "";
                        }
                        int newStxt = (int) (getNewWidht(Tatparaya_stickerInfoArrayList.get(i).getX().floatValue(), Tatparaya_stickerInfoArrayList.get(i).getWidth().floatValue()));
                        Dataret result = getNewframetankit(Tatparaya_stickerInfoArrayList.get(i).getX().floatValue(), Tatparaya_stickerInfoArrayList.get(i).
                                getY().floatValue(), Tatparaya_stickerInfoArrayList.get(i).getWidth().intValue(), Tatparaya_stickerInfoArrayList.get(i).getHeight().intValue(), varScale);
                        int newSyt = (int) (getNewHeight(Tatparaya_stickerInfoArrayList.get(i).getY().floatValue(), Tatparaya_stickerInfoArrayList.get(i).getHeight().floatValue()));
                        float angle;
                        if (Tatparaya_stickerInfoArrayList.get(i).getAngle() == null || Tatparaya_stickerInfoArrayList.get(i).getAngle().equals(""))
                            angle = 0.0f;
                        else
                            angle = Tatparaya_stickerInfoArrayList.get(i).getAngle().floatValue();

                        getXpos(Tatparaya_stickerInfoArrayList.get(i).getX().floatValue());

                        // Position and size are multiplied by varScale; the order is i + 1, so
                        // every label gets its own order whether it becomes a sticker or a text.
                        sticker.add(new ElementInfo(postId, Tatparaya_stickerInfoArrayList.get(i).getX().floatValue() * varScale, Tatparaya_stickerInfoArrayList.get(i).getY().floatValue() * varScale, (int) ((Tatparaya_stickerInfoArrayList.get(i).getWidth().intValue() * varScale)), (int) ((Tatparaya_stickerInfoArrayList.get(i).getHeight().intValue() * varScale)), angle, 0.0f, "", "STICKER", (i + 1), 0, 255, 0, 0, 0, 0, filelication + "/" + Tatparaya_stickerInfoArrayList.get(i).getImageName(), "colored", 1, 0, "", "", "", null, null, Tatparaya_stickerInfoArrayList.get(i).getFilterIndex().intValue()));

                    } else {
                        String txt = Tatparaya_stickerInfoArrayList.get(i).getText();
                        // Turns CRLF and lone CR line endings into plain LF.
                        if (txt.contains("\r"))
                            txt = txt.replace("\r\n", "\n").replace("\r", "\n");

                        String femilyFont = Tatparaya_stickerInfoArrayList.get(i).getFontName();
                        // Red is the fallback when the label's colour is missing or is not a valid
                        // hex value.
                        int color = Color.parseColor("#FF0000");

                        try {
                            color = Color.parseColor("#" + Tatparaya_stickerInfoArrayList.get(i).getTextColor());
                        } catch (Exception e) {

                        }

                        float x1 = Tatparaya_stickerInfoArrayList.get(i).getX().floatValue() * varScale;
                        float y1 = Tatparaya_stickerInfoArrayList.get(i).getY().floatValue() * varScale;
                        float w1 = Tatparaya_stickerInfoArrayList.get(i).getWidth().floatValue() * varScale;
                        float h1 = Tatparaya_stickerInfoArrayList.get(i).getHeight().floatValue() * varScale;


                        float angle = 0;
                        if (Tatparaya_stickerInfoArrayList.get(i).getAngle() == null || Tatparaya_stickerInfoArrayList.get(i).getAngle().equals(""))
                            angle = 0;
                        else
                            angle = Tatparaya_stickerInfoArrayList.get(i).getAngle().floatValue();
                        // Steeply rotated text: recentre the box and swap its width and height
                        if (angle > 45 || angle < -45) {
                            // Worked example: x1=100, y1=50, w1=200, h1=40 gives a centre of (200,
                            // 70), x1=162.5, y1=-47.5, then w1=40, h1=200. The 35 is added only
                            // when the new corner is computed, not to the swapped size. centex and
                            // cenery are overwritten for each rotated text.
                            centex = x1 + (w1 / 2);
                            cenery = y1 + (h1 / 2);
                            x1 = centex - ((h1 + 35) / 2);
                            y1 = cenery - ((w1 + 35) / 2);
                            float swap = w1;
                            w1 = h1;
                            h1 = swap;
                        }
                        Tatparaya_TextInfo_TT text = new Tatparaya_TextInfo_TT(postId, txt, femilyFont, color, 100, 2131099717, 0, "0", 2131099717, 0, x1, y1, (int) w1, (int) h1, angle, "TEXT", (i + 1), 0, 0, 0, 0, 0, "", "", "", Tatparaya_stickerInfoArrayList.get(i).getFontSize().intValue(), filelication + "/", varScale);
                        text.setLinespace(Tatparaya_stickerInfoArrayList.get(i).getLineSpacing().doubleValue());
                        text.setCharspace(Tatparaya_stickerInfoArrayList.get(i).getCharSpacing().doubleValue());
                        text.setElementid(Tatparaya_stickerInfoArrayList.get(i).getTemplateFieldID());

                        // "center" maps to 2 and "left" to 1; any other value, including "right",
                        // maps to 3.
                        if (Tatparaya_stickerInfoArrayList.get(i).getAlignment().equals("center")) {
                            text.setTEXT_ALIGNMENT(2);
                        } else if (Tatparaya_stickerInfoArrayList.get(i).getAlignment().equals("left")) {
                            text.setTEXT_ALIGNMENT(1);
                        } else {
                            text.setTEXT_ALIGNMENT(3);
                        }
                        stickerList.add(text);

                    }

                }

            }


            databaseHandler.close();
            // The lists are replaced, not appended to, so only the latest run's items remain.
            Tatparaya_firstTimeEleArry = sticker;
            Tatparaya_firstTimeTxtArry = stickerList;
            // Both kinds share one map keyed by order. Texts go in first, so a sticker with the
            // same order overwrites the text.
            Tatparaya_stickerObject = new HashMap<>();
            for (Tatparaya_TextInfo_TT obj : stickerList) {
                Tatparaya_stickerObject.put(obj.getORDER(), (Tatparaya_TextInfo_TT) obj);
            }
            for (ElementInfo obj : sticker) {
                Tatparaya_stickerObject.put(obj.getORDER(), (ElementInfo) obj);
            }


            return true;
        }
    }

}
