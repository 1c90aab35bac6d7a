/*
 * Questions of the help page by type.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Does not extend BaseResult; status_info and the grouped questions sit inside result, reached
 * through getResult(), which is null until set.
 */
public class QuestListResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private StatusInfo status_info;
        private List<ListBean> list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One group of questions under a type name; groups with three and one questions hold four
         * in all, so a total count sums each group's list, null-checking each.
         */
        public static class ListBean {
            private String type_name;
            private List<QuestionListInfo> question_list;

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public List<QuestionListInfo> getQuestion_list() {
                return question_list;
            }

            public void setQuestion_list(List<QuestionListInfo> question_list) {
                this.question_list = question_list;
            }

            /**
             * A question held only as text with no id, so two questions with the same text cannot
             * be told apart by value.
             */
            public static class QuestionListInfo {
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
