/*
 * Keeps the summary of one magazine: id, name, image, frequency and introduction, all as strings.
 * There is no logic; each accessor reads or writes one field, and nothing is validated.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 下载的杂志
 */
public class MagazineGeneral {

    private String id;
    private String name;
    private String image;
    /**
     * This is free text, not a number or enum, so it is compared or shown as given.
     */
    private String frequency;
    private String introduce;

    public MagazineGeneral() {
    }

    /**
     * All five arguments are strings taken in field order, so a swapped pair still compiles.
     */
    public MagazineGeneral(String id, String name, String image, String frequency, String introduce) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.frequency = frequency;
        this.introduce = introduce;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
