/*
 * Holds one magazine entry: a Long id, an item id and name, a category id, four lastest_* values
 * (id, volume, update time and image) and a description. It extends FatherBean and adds only
 * fields and accessors, with every value except the id kept as a string.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MagazineListBean extends FatherBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * No annotation, so it is matched on its field name, and it stays null when absent because it
	 * is boxed.
	 */
	private Long id;
	@SerializedName("item_id")
	private String item_id;
	@SerializedName("item_name")
	private String item_name;
	@SerializedName("category_id")
	private String category_id;
	/**
	 * The JSON keys are spelled lastest_*, so the annotations must keep that exact spelling for
	 * these fields to fill; the Java names can change freely.
	 */
	@SerializedName("lastest_id")
	private String lastest_id;
	@SerializedName("lastest_volume")
	private String lastest_volume;
	/**
	 * Held as raw text; nothing here parses it as a time.
	 */
	@SerializedName("lastest_update_time")
	private String lastest_update_time;
	@SerializedName("lastest_image")
	private String lastest_image;
	@SerializedName("description")
	private String description;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	
	public String getLastest_id() {
		return lastest_id;
	}

	public void setLastest_id(String lastest_id) {
		this.lastest_id = lastest_id;
	}

	public String getLastest_volume() {
		return lastest_volume;
	}

	public void setLastest_volume(String lastest_volume) {
		this.lastest_volume = lastest_volume;
	}

	public String getLastest_update_time() {
		return lastest_update_time;
	}

	public void setLastest_update_time(String lastest_update_time) {
		this.lastest_update_time = lastest_update_time;
	}

	public String getLastest_image() {
		return lastest_image;
	}

	public void setLastest_image(String lastest_image) {
		this.lastest_image = lastest_image;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
}
