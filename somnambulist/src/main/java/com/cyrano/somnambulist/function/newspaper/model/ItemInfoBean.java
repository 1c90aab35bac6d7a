/*
 * Holds one issue of a periodical as plain strings: its identifiers, name, volume, issue number,
 * year, month and publication date. It also holds a cover image, a local save path, a visibility
 * flag and a read-permission code. It is a passive bean with no logic, so no field is parsed,
 * checked or derived from another.
 */
package com.cyrano.somnambulist.function.newspaper.model;

/**
 * <br/>
 * description：报刊期刊信息
 */

public class ItemInfoBean {

    /**
     * Boxed Long, so it can be null, as it is after the no-argument constructor.
     */
    private Long id;                //id
    private String item_id;  //项目ID
    private String item_name;    //期刊名称
    private String item_volume;      //期刊卷号
    private String resource_id;    //所属刊物标识
    private String item_year;        //期刊发行年份
    private String item_month;        //期刊发行月份
    private String item_number;       //期刊期号
    private String pub_date;        //期刊发行日期
    /**
     * Set on its own; nothing here builds it from item_number and item_volume, so changing either
     * of those does not update it.
     */
    private String item_number_volume;        //期号+期卷
    private String coverImg;        //封面图 保存
    private String savePath;          //报纸解压保存本地的路径
    /**
     * Both isShow/setShow and getIsShow/setIsShow read and write this one field, so either pair
     * gives the same value.
     */
    private boolean isShow;          //是否显示

    /**
     * 0 0:游客普通用户
     * 1 1:文章阅读受限制
     * 2 2:期刊全部阅读受限  适用户期刊 和 杂志期刊  非会员加 vip 可以阅读
     * 3 3:会员及会员用户可读
     * 4 4:会员但无期刊权限
     */
    private String user_read_auth;

    /**
     * Copies every argument straight into its field without null checks; the parameters are
     * positional and most are Strings, so two swapped arguments still compile.
     */
    public ItemInfoBean(Long id, String item_id, String item_name,
            String item_volume, String resource_id, String item_year,
            String item_month, String item_number, String pub_date,
            String item_number_volume, String coverImg, String savePath,
            boolean isShow, String user_read_auth) {
        this.id = id;
        this.item_id = item_id;
        this.item_name = item_name;
        this.item_volume = item_volume;
        this.resource_id = resource_id;
        this.item_year = item_year;
        this.item_month = item_month;
        this.item_number = item_number;
        this.pub_date = pub_date;
        this.item_number_volume = item_number_volume;
        this.coverImg = coverImg;
        this.savePath = savePath;
        this.isShow = isShow;
        this.user_read_auth = user_read_auth;
    }

    /**
     * Leaves every reference field null and isShow false.
     */
    public ItemInfoBean() {
    }

    /**
     * Returns the code as a String, so compare it with "0" to "4" as text rather than as a number.
     */
    public String getUser_read_auth() {
        return user_read_auth;
    }

    public void setUser_read_auth(String user_read_auth) {
        this.user_read_auth = user_read_auth;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_volume() {
        return item_volume;
    }

    public void setItem_volume(String item_volume) {
        this.item_volume = item_volume;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getItem_year() {
        return item_year;
    }

    public void setItem_year(String item_year) {
        this.item_year = item_year;
    }

    public String getItem_month() {
        return item_month;
    }

    public void setItem_month(String item_month) {
        this.item_month = item_month;
    }

    public String getItem_number() {
        return item_number;
    }

    public void setItem_number(String item_number) {
        this.item_number = item_number;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public String getItem_number_volume() {
        return item_number_volume;
    }

    public void setItem_number_volume(String item_number_volume) {
        this.item_number_volume = item_number_volume;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the same value as isShow(); this is the second accessor pair for the same flag.
     */
    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
