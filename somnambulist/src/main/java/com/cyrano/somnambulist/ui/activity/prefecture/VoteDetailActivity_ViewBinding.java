/*
 * Connects a VoteDetailActivity's view fields to the views in its layout, and later releases them.
 * The constructor looks up each view by resource id under a root view and stores it, cast to the
 * expected widget type, directly in the activity's fields. unbind sets those fields back to null.
 * Binding must run after the activity's content view is set, because every lookup searches the
 * current view tree. Each binding may be unbound only once.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class VoteDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear this same activity's fields. It becomes null after unbind, which is
     * how a second unbind call is detected.
     */
    private VoteDetailActivity target;

    public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. getWindow() needs an attached activity, so call this only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which ids are searched. findRequiredViewAsType throws an exception
     * that names the field when an id is missing or its view has another type. A layout change
     * that drops or retypes a view therefore fails here instead of later.
     */
    public VoteDetailActivity_ViewBinding(VoteDetailActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvCompanyNumber = Utils.findRequiredViewAsType(source, R.id.tv_company_number, "field 'tvCompanyNumber'", TextView.class);
        target.tvVoteNumber = Utils.findRequiredViewAsType(source, R.id.tv_vote_number, "field 'tvVoteNumber'", TextView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
        // The days, hours, minutes and seconds each get two separate text fields, bound in pairs.
        target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
        target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
        target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", TextView.class);
        target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour2, "field 'tvHour2'", TextView.class);
        target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
        target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", TextView.class);
        target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second1, "field 'tvSecond1'", TextView.class);
        target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second2, "field 'tvSecond2'", TextView.class);
        target.layVoteList = Utils.findRequiredViewAsType(source, R.id.layout_vote_list, "field 'layVoteList'", ConstraintLayout.class);
        target.tvVoteList = Utils.findRequiredViewAsType(source, R.id.tv_vote_list, "field 'tvVoteList'", TextView.class);
        target.tvVoteRanking = Utils.findRequiredViewAsType(source, R.id.tv_vote_ranking, "field 'tvVoteRanking'", TextView.class);

        // The vote list and the ranking list each get their own refresh layout, status view and
        // RecyclerView, bound as two parallel groups.
        target.voteRefreshLayout = Utils.findRequiredViewAsType(source,R.id.vote_refreshLayout,"field 'voteRefreshLayout'", SmartRefreshLayout.class);
        target.voteStatusView = Utils.findRequiredViewAsType(source,R.id.vote_status_view,"field 'voteStatusView'", MultipleStatusView.class);
        target.rcvVoteList = Utils.findRequiredViewAsType(source, R.id.rcv_vote_list, "field 'rcvVoteList'", RecyclerView.class);
        target.rankingRefreshLayout = Utils.findRequiredViewAsType(source,R.id.ranking_refreshLayout,"field 'rankingRefreshLayout'", SmartRefreshLayout.class);
        target.rankingStatusView = Utils.findRequiredViewAsType(source,R.id.ranking_status_view,"field 'rankingStatusView'", MultipleStatusView.class);
        target.rcvVoteRanking = Utils.findRequiredViewAsType(source, R.id.rcv_vote_ranking, "field 'rcvVoteRanking'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        // Reads target and clears it before touching the fields. A repeated call then throws
        // IllegalStateException instead of nulling the fields again, and this binding stops
        // holding the activity.
        VoteDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view tree. Code that reads
        // these fields after unbind sees null.
        target.imgBack = null;
        target.tvVoteName = null;
        target.tvDetail = null;
        target.tvCompanyNumber = null;
        target.tvVoteNumber = null;
        target.tvTotalNumber = null;
        target.tvDay1 = null;
        target.tvDay2 = null;
        target.tvHour1 = null;
        target.tvHour2 = null;
        target.tvMinute1 = null;
        target.tvMinute2 = null;
        target.tvSecond1 = null;
        target.tvSecond2 = null;
        target.layVoteList = null;
        target.tvVoteList = null;
        target.tvVoteRanking = null;

        target.voteRefreshLayout = null;
        target.voteStatusView = null;
        target.rcvVoteList = null;
        target.rankingRefreshLayout = null;
        target.rankingStatusView = null;
        target.rcvVoteRanking = null;
    }
}
