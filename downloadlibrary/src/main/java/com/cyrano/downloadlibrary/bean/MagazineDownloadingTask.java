/*
 * Bundles three lists: page images as MagazineImage, and covers and PDFs both as MagazineSub. Each
 * list starts null and is stored by reference, so a caller that changes a list after setting it
 * also changes what this object holds.
 */
package com.cyrano.downloadlibrary.bean;

import java.util.List;

/**
 * 重新开始的未完成下载：版面图、封面、PDF
 */
public class MagazineDownloadingTask {

    private List<MagazineImage> images;
    private List<MagazineSub> covers;
    private List<MagazineSub> pdfs;

    public List<MagazineImage> getImages() {
        return images;
    }

    public void setImages(List<MagazineImage> images) {
        this.images = images;
    }

    public List<MagazineSub> getCovers() {
        return covers;
    }

    public void setCovers(List<MagazineSub> covers) {
        this.covers = covers;
    }

    public List<MagazineSub> getPdfs() {
        return pdfs;
    }

    public void setPdfs(List<MagazineSub> pdfs) {
        this.pdfs = pdfs;
    }
}
