/*
 * Regions for the subscription list: provinces, cities and towns.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MagicRegionListResult extends BaseResult {
    /**
     * Renaming the Java field is fine while this annotation stays, but changing the quoted key
     * changes which JSON key fills the list.
     */
    @SerializedName("region_list")
    private List<RegionListBean> regionList;

    public List<RegionListBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionListBean> regionList) {
        this.regionList = regionList;
    }

    public static class RegionListBean {
        /**
         * No annotation, so the key is the field name itself; renaming id or name here stops Gson
         * from filling them.
         */
        private String id;
        private String name;
        @SerializedName("city_list")
        private List<CityListBean> cityList;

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

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public static class CityListBean {
            private String id;
            private String name;
            @SerializedName("town_list")
            private List<TownListBean> townList;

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

            public List<TownListBean> getTownList() {
                return townList;
            }

            public void setTownList(List<TownListBean> townList) {
                this.townList = townList;
            }

            /**
             * The leaf level: a town has only an id and a name and no further list.
             */
            public static class TownListBean {
                private String id;
                private String name;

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
            }
        }
    }
}
