/*
 * A file of a meeting; stored by greendao with its download progress.
 */
package com.cyrano.somnambulist.function.meetings.bean;

/**
 * One file of a meeting plus its local download progress. It keeps both a no-argument and an
 * all-fields constructor, so it can be built empty and filled by setters or built whole in one
 * call.
 */
public class MeetingFileInfo {
    /**
     * A boxed Long, so it can stay null until the row gets a stored id; a primitive long would
     * read 0 instead.
     */
    private Long id;
    private String file_id;
    private String file_name;
    private String file_type;
    /**
     * The size is a String as received; no number is parsed from it here.
     */
    private String file_size;
    private String file_url;
    private String upload_time;
    /**
     * Download progress as an int, 0 until set; no range is enforced, so callers must keep it
     * within whatever scale they use.
     */
    private int progress;

    public MeetingFileInfo() {
    }

    /**
     * Assigns all eight fields in declaration order; a caller must pass the arguments in this same
     * order, because the six String parameters would be swapped without a compile error.
     */
    public MeetingFileInfo(Long id, String file_id, String file_name, String file_type, String file_size, String file_url, String upload_time, int progress) {
        this.id = id;
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_type = file_type;
        this.file_size = file_size;
        this.file_url = file_url;
        this.upload_time = upload_time;
        this.progress = progress;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
