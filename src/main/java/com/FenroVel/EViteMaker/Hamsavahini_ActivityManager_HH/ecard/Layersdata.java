/*
 * Maps a template list response with Jackson. Root carries RetVal, RetMsg and a list of
 * TemplateData, each with id, name, zip path, thumbnail, view count and a PSDInfo whose labels
 * describe the layers. Only Root and TemplateData use @JsonProperty to map capitalized JSON keys;
 * PSDInfo and Label are matched by their public field names as written.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Layersdata {
    /**
     * The nested classes are static so Jackson can create them without an enclosing Layersdata
     * instance.
     */
    public static class Root {
        /**
         * Object-typed, so Jackson fills it with maps, lists or plain values matching the JSON.
         */
        @JsonProperty("Category_Data")
        public Object category_Data;

        @JsonProperty("DashBoard_Data")
        public Object dashBoard_Data;

        @JsonProperty("Template_Data")
        public List<TemplateData> template_Data;

        @JsonProperty("RetMsg")
        public String retMsg;

        @JsonProperty("RetVal")
        public int retVal;
    }

    public static class TemplateData {
        @JsonProperty("TemplateID")
        public int templateID;

        @JsonProperty("TemplateName")
        public String templateName;

        @JsonProperty("ZipPath")
        public String zipPath;

        @JsonProperty("PSDInfo")
        public PSDInfo pSDInfo;

        @JsonProperty("ThumbImage")
        public String thumbImage;

        @JsonProperty("TotalView")
        public int totalView;
    }

    public static class PSDInfo {
        public int height;
        /**
         * Label here is the nested Layersdata.Label, not the package's top-level Label class.
         */
        public List<Label> label;
        public int totalLayer;
        public int width;
    }

    public static class Label {
        /**
         * Primitive fields take 0 or false when a key is missing, so absence cannot be told from a
         * real zero.
         */
        public String alignment;
        public double angle;
        public String backgroundColor;
        public double charSpacing;
        public int filterIndex;
        public String fontFileBold;
        public String fontFileBoldItalic;
        public String fontFileItalic;
        public String fontFileRegular;
        public List<String> fontList;
        public String fontName;
        public double fontSize;
        public double height;
        public String imageName;
        public boolean isFlipedHor;
        public boolean isFlipedVer;
        public boolean isImage;
        public double lineSpacing;
        public double opacity;
        public double shadowAngle;
        public String shadowColor;
        public double shadowDistance;
        public double shadowNoise;
        public double shadowOffset;
        public double shadowOpacity;
        public double shadowSize;
        public double shadowSpread;
        public String text;
        public String textColor;
        public double width;
        public double x;
        public double y;
    }
}
