/*
 * Describes one official account placed on a map: its name, cover and short introduction, the
 * province and city it belongs to with their names and coordinates, and its article count. It is a
 * plain holder of Strings with a getter and setter for each field, and toString renders every
 * field for inspection.
 */
package com.cyrano.somnambulist.function.news;

public class MapListBean {
    private String official_id;
    private String official_name;
    private String official_cover;
    /**
     * Province and city each carry an id, a name and a coordinates String, and the bean never
     * checks that these agree, so changing city_id leaves city_name and city_coordinates
     * untouched.
     */
    private String province_id;
    private String city_id;
    private String brief_introduction;
    /**
     * Coordinates are opaque Strings that this bean never parses, so a caller that needs numbers
     * must parse them itself.
     */
    private String province_coordinates;
    private String city_coordinates;
    private String province_name;
    private String city_name;
    /**
     * article_count is a String, so it reads null rather than 0 when absent and needs parsing
     * before any arithmetic.
     */
    private String article_count;

    public String getOfficial_id() {
        return official_id;
    }

    public void setOfficial_id(String official_id) {
        this.official_id = official_id;
    }

    public String getOfficial_name() {
        return official_name;
    }

    public void setOfficial_name(String official_name) {
        this.official_name = official_name;
    }

    public String getOfficial_cover() {
        return official_cover;
    }

    public void setOfficial_cover(String official_cover) {
        this.official_cover = official_cover;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
    }

    public String getProvince_coordinates() {
        return province_coordinates;
    }

    public void setProvince_coordinates(String province_coordinates) {
        this.province_coordinates = province_coordinates;
    }

    public String getCity_coordinates() {
        return city_coordinates;
    }

    public void setCity_coordinates(String city_coordinates) {
        this.city_coordinates = city_coordinates;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArticle_count() {
        return article_count;
    }

    public void setArticle_count(String article_count) {
        this.article_count = article_count;
    }

    /**
     * Lists all eleven fields in declaration order, each wrapped in single quotes. A null field
     * prints as 'null', so it cannot be told apart from the literal text "null".
     */
    @Override
    public String toString() {
        return "MapListBean{" +
                "official_id='" + official_id + '\'' +
                ", official_name='" + official_name + '\'' +
                ", official_cover='" + official_cover + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", brief_introduction='" + brief_introduction + '\'' +
                ", province_coordinates='" + province_coordinates + '\'' +
                ", city_coordinates='" + city_coordinates + '\'' +
                ", province_name='" + province_name + '\'' +
                ", city_name='" + city_name + '\'' +
                ", article_count='" + article_count + '\'' +
                '}';
    }
}
