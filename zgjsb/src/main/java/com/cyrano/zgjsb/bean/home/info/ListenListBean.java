/*
 * Holds one listen entry: a Long id plus strings for the item id and name, category, click, share
 * and favorite counts, broadcaster, chapter number, file length and cover image. It extends
 * FatherBean and adds only fields and accessors.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListenListBean extends FatherBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed so an absent value stays null; unlike the other fields it has no annotation and is
	 * matched on its own name.
	 */
	private Long id;
	@SerializedName("item_id")
	private String item_id;
	@SerializedName("item_name")
	private String item_name;
	@SerializedName("category_id")
	private String category_id;
	/**
	 * Counts are held as strings, so arithmetic or numeric sorting needs them parsed first;
	 * compared as text, "9" sorts after "10".
	 */
	@SerializedName("click_count")
	private String click_count;
	@SerializedName("share_count")
	private String share_count;
	@SerializedName("favorite_count")
	private String favorite_count;
	@SerializedName("broadcaster")
	private String broadcaster;
	/**
	 * Chapter number and file length are strings too, and this class attaches no unit or format to
	 * them.
	 */
	@SerializedName("chapter_num")
	private String chapter_num;
	@SerializedName("file_length")
	private String file_length;
	@SerializedName("cover_image")
	private String cover_image;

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

	public String getClick_count() {
		return click_count;
	}

	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}

	public String getShare_count() {
		return share_count;
	}

	public void setShare_count(String share_count) {
		this.share_count = share_count;
	}

	public String getFavorite_count() {
		return favorite_count;
	}

	public void setFavorite_count(String favorite_count) {
		this.favorite_count = favorite_count;
	}

	public String getBroadcaster() {
		return broadcaster;
	}

	public void setBroadcaster(String broadcaster) {
		this.broadcaster = broadcaster;
	}

	public String getChapter_num() {
		return chapter_num;
	}

	public void setChapter_num(String chapter_num) {
		this.chapter_num = chapter_num;
	}

	public String getFile_length() {
		return file_length;
	}

	public void setFile_length(String file_length) {
		this.file_length = file_length;
	}

	public String getCover_image() {
		return cover_image;
	}

	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}
	
}
