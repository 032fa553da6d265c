package com.FenroVel.EViteMaker.models.ecardmodels;

import yf.b_2;

/**
 * Not Serializable, unlike most models in this package.
 */
public class TopCategory {

@b_2("CategoryName")
private String categoryName;
/**
 * The key here is "Catid", with accessors getCatid and setCatid, unlike "CatID" in the template
 * classes.
 */
@b_2("Catid")
private Integer catid;
@b_2("ThumbPath")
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
