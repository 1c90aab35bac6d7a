/*
 * Converts the server's occupation list into the two levels a linked options picker needs: the job
 * categories, and for each category its jobs. Both methods walk the same list in the same order,
 * so entry i of the second result belongs to category i of the first.
 */
package com.cyrano.zgjsb.utils;

import com.cyrano.zgjsb.bean.person.BaseOptionsPickerViewData;
import com.cyrano.zgjsb.bean.person.OccupationListResponse;

import java.util.ArrayList;
import java.util.List;

public class BeanConvertUtils {

    //职业大类
    public static List<BaseOptionsPickerViewData> occupationList2BaseOptionsPickerViewData(
            List<OccupationListResponse.ResultBean.JobListBean> jobList) {
        List<BaseOptionsPickerViewData> list = new ArrayList<>();
        // A null list throws NullPointerException; an empty list gives an empty result.
        for (OccupationListResponse.ResultBean.JobListBean job : jobList) {
            list.add(new BaseOptionsPickerViewData(job.getJob_id(), job.getJob_name()));
        }
        return list;
    }

    //每个大类下的职业
    public static List<List<BaseOptionsPickerViewData>> occupationSubList2BaseOptionsPickerViewData(
            List<OccupationListResponse.ResultBean.JobListBean> jobList) {
        List<List<BaseOptionsPickerViewData>> list = new ArrayList<>();
        for (OccupationListResponse.ResultBean.JobListBean job : jobList) {
            List<BaseOptionsPickerViewData> children = new ArrayList<>();
            // A category without children still gets an empty list, which keeps both results the
            // same length and their indexes aligned.
            if (job.getChild_list() != null) {
                for (OccupationListResponse.ResultBean.JobListBean.ChildListBean child : job.getChild_list()) {
                    children.add(new BaseOptionsPickerViewData(child.getJob_id(), child.getJob_name()));
                }
            }
            list.add(children);
        }
        return list;
    }
}
