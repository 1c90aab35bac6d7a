/*
 * A module of the app (news, read, zone...) from the app configuration.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

public class AppModuleInfo implements Serializable {
    private String module_id;
    private String module_name;

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }
}
