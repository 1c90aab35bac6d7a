/*
 * Gson model of one row in the credits ranking list: position, avatar, nick name and total
 * credits.
 */
package com.cyrano.zgjsb.bean.find.info;

import com.google.gson.annotations.SerializedName;

public class UserCreditsRankingListItem {

    /**
     * An int, unlike sum_credits. A missing ranking_num reads as 0 rather than null.
     */
    @SerializedName("ranking_num")
    private int rankingNum;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * The total is text, so sorting by it needs numeric parsing. String order puts "100" before
     * "20".
     */
    @SerializedName("sum_credits")
    private String sumCredits;

    public int getRankingNum() {
        return rankingNum;
    }

    public void setRankingNum(int rankingNum) {
        this.rankingNum = rankingNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSumCredits() {
        return sumCredits;
    }

    public void setSumCredits(String sumCredits) {
        this.sumCredits = sumCredits;
    }
}
