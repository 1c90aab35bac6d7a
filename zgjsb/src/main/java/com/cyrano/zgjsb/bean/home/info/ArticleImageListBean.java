/*
 * Holds one article image: a Long id, a zip flag, the owning article id and an image path. A
 * no-argument constructor and a four-argument one that sets every field let it be built empty or
 * fully populated.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleImageListBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so it stays null when unset; id and article_id lack annotations and would be
	 * matched on their field names by a default-naming mapper.
	 */
	private Long id;
	@SerializedName("is_zip")
	private String is_zip;
	private String article_id;
	@SerializedName("article_image_path")
	private String article_image_path;
	
	public ArticleImageListBean(Long id, String is_zip, String article_id, String article_image_path) {
		this.id = id;
		this.is_zip = is_zip;
		this.article_id = article_id;
		this.article_image_path = article_image_path;
	}

	public ArticleImageListBean() {
	}

	public String getIs_zip() {
		return is_zip;
	}

	public void setIs_zip(String is_zip) {
		this.is_zip = is_zip;
	}

	public String getArticle_image_path() {
		return article_image_path;
	}

	public void setArticle_image_path(String article_image_path) {
		this.article_image_path = article_image_path;
	}


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}
	
}
