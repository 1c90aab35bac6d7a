/*
 * The regions file: provinces, their cities and towns.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Three-level tree of nested static classes: Result holds Provinces, each Province holds Cities
 * and each City holds Towns; a town is reached as
 * getResult().getNationList().get(i).getCityList().get(j).getTownList().get(k).
 */
public class AreaJsonData {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Gson maps the key "nation_list" onto this field; the list is null when the key is absent
         * and empty when it holds [].
         */
        @SerializedName("nation_list")
        private List<Province> nationList;

        /**
         * Returns the stored list itself, so changes made by the caller show up in this object.
         */
        public List<Province> getNationList() {
            return nationList;
        }

        public void setNationList(List<Province> nationList) {
            this.nationList = nationList;
        }

        /**
         * Static nested, so Gson can build it without an enclosing Result instance.
         */
        public static class Province {
            /**
             * Ids are text, so match them with equals; "01" and "1" are different ids.
             */
            private String id;
            private String name;
            private String first;
            /**
             * Same null-or-empty rule as nationList: a province with no city_list key gives null
             * here, and walking into it throws NullPointerException.
             */
            @SerializedName("city_list")
            private List<City> cityList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFirst() {
                return first;
            }

            public void setFirst(String first) {
                this.first = first;
            }

            public List<City> getCityList() {
                return cityList;
            }

            public void setCityList(List<City> cityList) {
                this.cityList = cityList;
            }

            /**
             * Repeats id, name and first from Province without a shared parent type, so code
             * handling both levels must treat each class on its own.
             */
            public static class City {
                private String id;
                private String name;
                private String first;
                /**
                 * Read from "town_list"; null when absent, as with the lists above.
                 */
                @SerializedName("town_list")
                private List<Town> townList;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }

                public List<Town> getTownList() {
                    return townList;
                }

                public void setTownList(List<Town> townList) {
                    this.townList = townList;
                }

                /**
                 * Leaf of the tree, with the same three text fields but no list beneath it.
                 */
                public static class Town {
                    private String id;
                    private String name;
                    private String first;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getFirst() {
                        return first;
                    }

                    public void setFirst(String first) {
                        this.first = first;
                    }
                }
            }
        }
    }
}
