package com.FenroVel.EViteMaker.models.ecardmodels;

import com.google.gson.annotations.SerializedName;

/**
 * Not Serializable, unlike most models in this package.
 */
public class TopCategory {

@SerializedName("CategoryName")
private String categoryName;
/**
 * The key here is "Catid", with accessors getCatid and setCatid, unlike "CatID" in the template
 * classes.
 */
@SerializedName("Catid")
private Integer catid;
@SerializedName("ThumbPath")
private String thumbPath;

/**
* 
* @return
* The categoryName
*/
public String getCategoryName() {
return categoryName;
}

/**
* 
* @param categoryName
* The CategoryName
*/
public void setCategoryName(String categoryName) {
this.categoryName = categoryName;
}

/**
* 
* @return
* The catid
*/
public Integer getCatid() {
return catid;
}

/**
* 
* @param catid
* The Catid
*/
public void setCatid(Integer catid) {
this.catid = catid;
}

/**
* 
* @return
* The thumbPath
*/
public String getThumbPath() {
return thumbPath;
}

/**
* 
* @param thumbPath
* The ThumbPath
*/
public void setThumbPath(String thumbPath) {
this.thumbPath = thumbPath;
}

}
