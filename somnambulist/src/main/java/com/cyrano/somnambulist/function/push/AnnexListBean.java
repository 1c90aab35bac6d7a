/*
 * An attachment of a published article.
 */
package com.cyrano.somnambulist.function.push;

import java.io.Serializable;

/**
 * Three plain string fields with accessor pairs and no checks. As a Serializable type, any field
 * added later must itself be serializable, or writing an instance fails.
 */
public class AnnexListBean implements Serializable {
    private String annex_id;
    private String file_name;
    private String path;

    public String getAnnex_id() {
        return annex_id;
    }

    public void setAnnex_id(String annex_id) {
        this.annex_id = annex_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
