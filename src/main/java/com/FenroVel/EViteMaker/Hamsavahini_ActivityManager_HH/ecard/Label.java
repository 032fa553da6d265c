/*
 * Holds one template layer as mapped by Gson: whether it is an image or text, its position, size,
 * angle, opacity and flips, font files and spacing, colors, and shadow settings. Each
 * @SerializedName fixes the JSON key, so Java fields can be renamed but the annotation strings
 * must match the JSON exactly, including case. Every field except TemplateFieldID is an object
 * type, so keys missing from the JSON stay null, while TemplateFieldID falls back to 0. It is
 * Serializable, which PSDInfo also needs to serialize its list of these labels.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A separate type from Layersdata.Label, which is Jackson-mapped and uses primitive fields.
 */
public class Label implements Serializable {

    @SerializedName("alignment")
    private String alignment;
    @SerializedName("angle")
    private Double angle;
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("charSpacing")
    private Double charSpacing;
    /**
     * The JSON key starts with a capital letter and Gson matches names case-sensitively, so a
     * lowercase "convertedValue" key would be ignored.
     */
    @SerializedName("ConvertedValue")
    private String ConvertedValue;
    @SerializedName("filterIndex")
    private Integer filterIndex;
    @SerializedName("fontFileBold")
    private String fontFileBold;
    @SerializedName("fontFileBoldItalic")
    private String fontFileBoldItalic;
    @SerializedName("fontFileItalic")
    private String fontFileItalic;
    @SerializedName("fontFileRegular")
    private String fontFileRegular;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a List for
     * an array or a Map for an object, and readers must check the type before casting.
     */
    @SerializedName("fontList")
    private Object fontList;
    @SerializedName("fontName")
    private String fontName;
    @SerializedName("fontSize")
    private Double fontSize;
    @SerializedName("height")
    private Double height;
    @SerializedName("imageName")
    private String imageName;
    /**
     * These three flags are Boolean rather than boolean, so a missing key leaves null and unboxing
     * it in a condition throws NullPointerException.
     */
    @SerializedName("isFlipedHor")
    private Boolean isFlipedHor;
    @SerializedName("isFlipedVer")
    private Boolean isFlipedVer;
    @SerializedName("isImage")
    private Boolean isImage;
    @SerializedName("lineSpacing")
    private Double lineSpacing;
    @SerializedName("opacity")
    private Double opacity;
    @SerializedName("shadowAngle")
    private Double shadowAngle;
    @SerializedName("shadowColor")
    private String shadowColor;
    @SerializedName("shadowDistance")
    private Double shadowDistance;
    @SerializedName("shadowNoise")
    private Double shadowNoise;
    @SerializedName("shadowOffset")
    private Double shadowOffset;
    @SerializedName("shadowOpacity")
    private Double shadowOpacity;
    @SerializedName("shadowSize")
    private Double shadowSize;
    @SerializedName("shadowSpread")
    private Double shadowSpread;
    /**
     * Primitive, so it reads 0 both when the key is absent and when it is explicitly 0; callers
     * cannot tell the two apart.
     */
    @SerializedName("TemplateFieldID")
    private int TemplateFieldID;
    @SerializedName("text")
    private String text;
    @SerializedName("textColor")
    private String textColor;
    @SerializedName("width")
    private Double width;
    /**
     * x and y, like width and height, are stored as given in the JSON; this class does no scaling
     * or range checks.
     */
    @SerializedName("x")
    private Double x;
    @SerializedName("y")
    private Double y;

    /**
     * Returns the raw alignment string; this class does not restrict it to a fixed set of values.
     */
    public String getAlignment() {
        return alignment;
    }

    public Double getAngle() {
        return angle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Double getCharSpacing() {
        return charSpacing;
    }

    public String getConvertedValue() {
        return ConvertedValue;
    }

    /**
     * May return null when the JSON lacked filterIndex.
     */
    public Integer getFilterIndex() {
        return filterIndex;
    }

    public String getFontFileBold() {
        return fontFileBold;
    }

    public String getFontFileBoldItalic() {
        return fontFileBoldItalic;
    }

    public String getFontFileItalic() {
        return fontFileItalic;
    }

    public String getFontFileRegular() {
        return fontFileRegular;
    }

    /**
     * Returns the object Gson built for fontList, not a typed list.
     */
    public Object getFontList() {
        return fontList;
    }

    public String getFontName() {
        return fontName;
    }

    public Double getFontSize() {
        return fontSize;
    }

    public Double getHeight() {
        return height;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Returns null, not false, when the flag was absent.
     */
    public Boolean getIsFlipedHor() {
        return isFlipedHor;
    }

    public Boolean getIsFlipedVer() {
        return isFlipedVer;
    }

    public Boolean getIsImage() {
        return isImage;
    }

    public Double getLineSpacing() {
        return lineSpacing;
    }

    public Double getOpacity() {
        return opacity;
    }

    public Double getShadowAngle() {
        return shadowAngle;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public Double getShadowDistance() {
        return shadowDistance;
    }

    public Double getShadowNoise() {
        return shadowNoise;
    }

    public Double getShadowOffset() {
        return shadowOffset;
    }

    public Double getShadowOpacity() {
        return shadowOpacity;
    }

    public Double getShadowSize() {
        return shadowSize;
    }

    public Double getShadowSpread() {
        return shadowSpread;
    }

    /**
     * Returns 0 when TemplateFieldID was never set.
     */
    public int getTemplateFieldID() {
        return TemplateFieldID;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public Double getWidth() {
        return width;
    }

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCharSpacing(Double charSpacing) {
        this.charSpacing = charSpacing;
    }

    /**
     * The parameter shares the field's capitalized name, so this. is needed to reach the field.
     */
    public void setConvertedValue(String ConvertedValue) {
        this.ConvertedValue = ConvertedValue;
    }

    public void setFilterIndex(Integer filterIndex) {
        this.filterIndex = filterIndex;
    }

    public void setFontFileBold(String fontFileBold) {
        this.fontFileBold = fontFileBold;
    }

    public void setFontFileBoldItalic(String fontFileBoldItalic) {
        this.fontFileBoldItalic = fontFileBoldItalic;
    }

    public void setFontFileItalic(String fontFileItalic) {
        this.fontFileItalic = fontFileItalic;
    }

    public void setFontFileRegular(String fontFileRegular) {
        this.fontFileRegular = fontFileRegular;
    }

    /**
     * Accepts any object, and whatever is stored here is what readers of getFontList must handle.
     */
    public void setFontList(Object fontList) {
        this.fontList = fontList;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    /**
     * Stores the value unchecked, so zero or negative sizes are kept.
     */
    public void setFontSize(Double fontSize) {
        this.fontSize = fontSize;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Accepts null, which later readers of the flag must tolerate.
     */
    public void setIsFlipedHor(Boolean isFlipedHor) {
        this.isFlipedHor = isFlipedHor;
    }

    public void setIsFlipedVer(Boolean isFlipedVer) {
        this.isFlipedVer = isFlipedVer;
    }

    public void setIsImage(Boolean isImage) {
        this.isImage = isImage;
    }

    public void setLineSpacing(Double lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setOpacity(Double opacity) {
        this.opacity = opacity;
    }

    public void setShadowAngle(Double shadowAngle) {
        this.shadowAngle = shadowAngle;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowDistance(Double shadowDistance) {
        this.shadowDistance = shadowDistance;
    }

    public void setShadowNoise(Double shadowNoise) {
        this.shadowNoise = shadowNoise;
    }

    public void setShadowOffset(Double shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    public void setShadowOpacity(Double shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public void setShadowSize(Double shadowSize) {
        this.shadowSize = shadowSize;
    }

    public void setShadowSpread(Double shadowSpread) {
        this.shadowSpread = shadowSpread;
    }

    /**
     * Takes a primitive int, so unlike the other setters it cannot store null.
     */
    public void setTemplateFieldID(int TemplateFieldID) {
        this.TemplateFieldID = TemplateFieldID;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public void setY(Double y) {
        this.y = y;
    }
}
