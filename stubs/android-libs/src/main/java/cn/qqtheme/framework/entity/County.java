// Stand-in for AndroidPicker's County (cn.qqtheme.framework): a county.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
