/*
 * Serializable bean for a launch advertisement. It holds the ad's id, URL, type, category and
 * path, together with the module, official, special, publish and class ids and a resource type,
 * all as strings, plus an int stay time. Getters and setters only read and write their fields, and
 * toString prints every field.
 */
package com.cyrano.somnambulist.function.loading.model;

import java.io.Serializable;

public class OpenAppAdInfo implements Serializable{
   /**
    * A fixed serialVersionUID lets a serialized instance still load after the class is recompiled,
    * as long as the field changes are compatible with Java serialization.
    */
   private static final long serialVersionUID = 1L;
   private String ad_id;
   private String ad_url;
   private String module_id;
   private String official_id;
   private String special_id;
   private String publish_id;
   private String class_id;
   private String resource_type;
   /**
    * Unlike the other fields, which start as null, this one is an int and starts at 3 in every new
    * instance until setStay_time changes it.
    */
   private int stay_time = 3;
   private String ad_type;
   private String ad_category_type;
   private String ad_path;
   public String getResource_type() {
      return resource_type;
   }

   public void setResource_type(String resource_type) {
      this.resource_type = resource_type;
   }

   public String getModule_id() {
      return module_id;
   }

   public void setModule_id(String module_id) {
      this.module_id = module_id;
   }

   public String getOfficial_id() {
      return official_id;
   }

   public void setOfficial_id(String official_id) {
      this.official_id = official_id;
   }

   public String getSpecial_id() {
      return special_id;
   }

   public void setSpecial_id(String special_id) {
      this.special_id = special_id;
   }

   public String getPublish_id() {
      return publish_id;
   }

   public void setPublish_id(String publish_id) {
      this.publish_id = publish_id;
   }

   public String getClass_id() {
      return class_id;
   }

   public void setClass_id(String class_id) {
      this.class_id = class_id;
   }

   public String getAd_id() {
      return ad_id;
   }

   public void setAd_id(String ad_id) {
      this.ad_id = ad_id;
   }

   public String getAd_url() {
      return ad_url;
   }

   public void setAd_url(String ad_url) {
      this.ad_url = ad_url;
   }

   public int getStay_time() {
      return stay_time;
   }

   public void setStay_time(int stay_time) {
      this.stay_time = stay_time;
   }

   public String getAd_type() {
      return ad_type;
   }

   public void setAd_type(String ad_type) {
      this.ad_type = ad_type;
   }

   public String getAd_category_type() {
      return ad_category_type;
   }

   public void setAd_category_type(String ad_category_type) {
      this.ad_category_type = ad_category_type;
   }

   public String getAd_path() {
      return ad_path;
   }

   public void setAd_path(String ad_path) {
      this.ad_path = ad_path;
   }

   @Override
   public String toString() {
      // Prints the fields in a different order from their declarations: the ad fields first, then
      // the id fields, with resource_type last.
      return "OpenAppAdInfo{" +
         "ad_id='" + ad_id + '\'' +
         ", ad_url='" + ad_url + '\'' +
         ", stay_time=" + stay_time +
         ", ad_type='" + ad_type + '\'' +
         ", ad_category_type='" + ad_category_type + '\'' +
         ", ad_path='" + ad_path + '\'' +
         ", module_id='" + module_id + '\'' +
         ", official_id='" + official_id + '\'' +
         ", special_id='" + special_id + '\'' +
         ", publish_id='" + publish_id + '\'' +
         ", class_id='" + class_id + '\'' +
         ", resource_type='" + resource_type + '\'' +
         '}';
   }

}
