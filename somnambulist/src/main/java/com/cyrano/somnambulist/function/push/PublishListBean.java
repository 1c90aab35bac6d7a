/*
 * A publish column.
 */
package com.cyrano.somnambulist.function.push;

import java.io.Serializable;

/**
 * Three string fields with getters and setters. publish_type is kept as text, so tests on it are
 * string comparisons, and publish_id uses the same field name as the content and article beans.
 */
public class PublishListBean implements Serializable {
    private String publish_id;
    private String publish_name;
    private String publish_type;

    public String getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(String publish_id) {
        this.publish_id = publish_id;
    }

    public String getPublish_name() {
        return publish_name;
    }

    public void setPublish_name(String publish_name) {
        this.publish_name = publish_name;
    }

    public String getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(String publish_type) {
        this.publish_type = publish_type;
    }
}
