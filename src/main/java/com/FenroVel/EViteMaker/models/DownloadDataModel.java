/*
 * Public download fields; UniqueName starts empty and the other four strings start null.
 */
package com.FenroVel.EViteMaker.models;

public class DownloadDataModel {
    public String UniqueName = "";
    public String donwloalocation, templateid, musicname, templatelocation;
}
