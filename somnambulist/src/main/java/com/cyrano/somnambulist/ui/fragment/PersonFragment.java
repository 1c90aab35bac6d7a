/*
 * Shows the personal-centre page: a header with avatar, nickname, login or edit link, activation
 * label and unread-message marker, plus a grid of entries that open other screens. Login state and
 * profile values are read from PersonSharedPreferences, and reSetLoginView repaints the header
 * from them when the page is shown or when a child screen returns. Clicks either start an activity
 * directly, start one for a result keyed by a REQUEST_CODE_* constant, or ask for login first.
 * Results arrive in onActivityResult, which repaints and asks PersonPresenter to refetch; the
 * presenter answers through showNewMessageIcon and showAuthenticationInfo. The presenter and
 * preferences are created in initData, so lazyLoadData, clicks and presenter callbacks depend on
 * it having run.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.mvp.contract.person.PersonContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonPresenter;
import com.cyrano.somnambulist.ui.activity.ReadBookRackActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationListActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonHelpActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonInformationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonNewsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonSubscribeActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonTwoCodeCardActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonCollectActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonCommentActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonHistoryActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonSystemSettingActivity;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心
 */
public class PersonFragment extends BaseFragment implements PersonContract.View {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they only
     * need to differ from each other within this fragment.
     */
    private static final int REQUEST_CODE_LOGIN = 0x01;
    private static final int REQUEST_CODE_AUTH = 0x02;
    private static final int REQUEST_CODE_ACTIVATION = 0x03;
    private static final int REQUEST_CODE_SYSTEM_SET = 0x04;
    private static final int REQUEST_CODE_CHANGE_INFO = 0x05;

    /**
     * Created once in initData and attached to this fragment as its view; it is null before that,
     * which is why onSupportVisible and refreshMessageIcon check it.
     */
    private PersonPresenter personPresenter;
    /**
     * Unread-message marker, toggled by showNewMessageIcon; the binding's unbind sets it to null,
     * hence the null check there.
     */
    @BindView(R.id.view_new_message)
    View newMessageIcon;
    @BindView(R.id.avatar)
    CircleImageView mAvatarView;
    @BindView(R.id.modify_message)
    TextView tvModifyMessage;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_activation_state)
    TextView tvActivationState;
    /**
     * Holds login state, avatar URL and nickname, and stores the validation status the presenter
     * returns; created in initData or reSetLoginView, whichever runs first.
     */
    private PersonSharedPreferences preferences;

    /**
     * Bell icon; initView pushes it down by the status-bar height because the status bar is made
     * transparent over the page.
     */
    @BindView(R.id.notification)
    ImageView mNotificationView;

    /**
     * @return PersonFragment
     */
    public static PersonFragment newInstance() {
        // Attaches an empty argument bundle; no values are passed in.
        PersonFragment fragment = new PersonFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Handles returns from screens this fragment started. A login result counts only when it is
     * RESULT_OK, while the other codes refresh whatever the result code, so backing out of
     * settings or profile editing still repaints. Example: returning from settings with 0x04
     * shares the case with 0x05 and calls reSetLoginView, which shows the logged-out header if
     * preferences now say logged out.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login shows a toast, refetches messages and auth info, and repaints the
        // header through loginSuccess.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_LOGIN == requestCode) {
            loginSuccess();
        }

        if(requestCode == REQUEST_CODE_AUTH){
            personPresenter.getAuthenticationInfo();
        }

        // Checked apart from the login branch above; REQUEST_CODE_LOGIN falls to default here, so
        // it is not handled twice.
        switch (requestCode) {
            case REQUEST_CODE_ACTIVATION:
                // Refreshes only the activation label, using the stored login state to decide
                // whether it is visible.
                showActivationStatus(preferences.getLoginState());
                break;
            case REQUEST_CODE_SYSTEM_SET:
            case REQUEST_CODE_CHANGE_INFO:
                reSetLoginView();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    /**
     * The null guards stop repeated calls from creating a second presenter or preferences object.
     */
    @Override
    protected void initData() {
        if (null == personPresenter) {
            personPresenter = new PersonPresenter();
            // The presenter reports back to this fragment through the PersonContract.View methods
            // below.
            personPresenter.attachView(this);
            setPresenter(personPresenter);
        }

        if (null == preferences) {
            preferences = new PersonSharedPreferences(App.getContext());
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * Makes the status bar fully transparent (alpha 0, no offset view), then draws the header from
     * stored state.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        BarUtils.addMarginTopEqualStatusBarHeight(mNotificationView);
        reSetLoginView();
    }

    /**
     * Repaints the header entirely from preferences, so it is correct after any screen that may
     * have changed login or profile data. Logged in: avatar from URL or default, nickname, edit
     * link shown, login link hidden, activation label visible. Logged out: the reverse, with a
     * fixed prompt and the label INVISIBLE so it keeps its layout space.
     */
    private void reSetLoginView() {
        // Created here as well so the method works whether or not initData has already run.
        if (preferences == null) {
            preferences = new PersonSharedPreferences(App.getContext());
        }
        if (preferences.getLoginState()) {

            String avatarUrl = preferences.getAvatar();

            // A null or empty URL goes straight to the default drawable instead of through Glide.
            if (!TextUtils.isEmpty(avatarUrl)) {
                loadAvatar(avatarUrl, mAvatarView);
            } else {
                mAvatarView.setImageResource(R.drawable.ic_default_avatar);
            }
            tvName.setText(preferences.getNickName());
            tvLogin.setVisibility(View.GONE);
            tvModifyMessage.setVisibility(View.VISIBLE);
            showActivationStatus(true);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvModifyMessage.setVisibility(View.GONE);
            tvName.setText("快去登录吧");
            mAvatarView.setImageResource(R.drawable.ic_default_avatar);
            tvActivationState.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Loads the avatar with Glide, tied to the image view's context, and shows the default
     * drawable while loading and on error. RGB_565 uses 2 bytes per pixel instead of 4 for
     * ARGB_8888. The request runs at low priority with no fade, and only the decoded, transformed
     * result is cached on disk.
     */
    private void loadAvatar(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new CenterCrop())
                .format(DecodeFormat.PREFER_RGB_565)//设置解码模式
                .priority(Priority.LOW)//加载优先级
                .dontAnimate()//去除加载动画
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存颗粒度
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView));
    }

    /**
     * The label text comes from AppInfoManager.hasPermisssion() whatever the argument is; isLogin
     * only decides visibility. Example: logged out with permission true gives "已激活", but the label
     * is INVISIBLE. The null check covers calls after unbind has cleared the field.
     */
    private void showActivationStatus(boolean isLogin) {
        boolean activation = AppInfoManager.hasPermisssion();
        if (tvActivationState != null) {
            tvActivationState.setText(activation ? "已激活" : "未激活");
            tvActivationState.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Fetches unread-message state and authentication info; there is no null check, so
     * personPresenter must already be set by initData.
     */
    @Override
    protected void lazyLoadData() {
        personPresenter.getMessageInfo();
        personPresenter.getAuthenticationInfo();
    }


    /**
     * Runs each time the page becomes visible again. The header is repainted only once the views
     * are prepared (isViewPrepare), and the token request is made whenever the presenter exists.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // 返回界面时，刷新登录状态
        if (isViewPrepare) {
            reSetLoginView();
        }

        if (personPresenter != null) {
            // Requested on every return to the page, unlike the message and auth fetches, which
            // run on lazy load, after login and from refreshMessageIcon.
            personPresenter.getInfoByToken();
        }
    }

    /**
     * One handler for all bound entries, switched on view id. Most entries need login: when
     * preferences report logged out, a toast prompts and the login screen opens with
     * REQUEST_CODE_LOGIN instead of the target. After a successful login the user comes back to
     * this page, not to the entry they tapped. Notification, edit, login, bike, QR card, help and
     * settings skip the check.
     */
    @OnClick({
            R.id.notification, R.id.modify_message, R.id.tv_login, R.id.tab_bookshelf,
            R.id.tab_collection, R.id.tab_comment, R.id.tab_history, R.id.tab_contribute,
            R.id.tab_integral, R.id.tab_bike, R.id.view_activation, R.id.view_subscribe,
            R.id.view_ercode, R.id.view_help, R.id.view_settings
    })
    public void onViewClicked(View view) {
        FhfxUtil.preventQuickClicks(view);
        switch (view.getId()) {
            case R.id.notification:
                ActivityUtils.startActivity(PersonNewsActivity.class);
                break;
            case R.id.modify_message:
                userInformation();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tab_bookshelf:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                } else {
                    ActivityUtils.startActivity(ReadBookRackActivity.class);
                }
                break;
            case R.id.tab_collection:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                } else {
                    ActivityUtils.startActivity(PersonCollectActivity.class);
                }
                break;
            case R.id.tab_comment:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                } else {
                    ActivityUtils.startActivity(PersonCommentActivity.class);
                }
                break;
            case R.id.tab_history:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                } else {
                    ActivityUtils.startActivity(PersonHistoryActivity.class);
                }
                break;
            case R.id.tab_contribute:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                } else {
                    NavigationManager.gotoContributeActivity(getContext(), null);
                }
                break;
            case R.id.tab_integral:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                } else {
                    NavigationManager.goToShoppingActivity(getContext(), "积分商城", "22", null);
                }
                break;
            case R.id.tab_bike:
                // Shows a MeetingsDialog with a "正在开发中..." message under the tag "createDialog" in
                // the child fragment manager instead of opening a screen.
                new MeetingsDialog(true,"正在开发中...").show(getChildFragmentManager(), "createDialog");
                break;
            case R.id.view_activation:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                } else {
                    // Already-activated users go to the activation list and others to the
                    // activation form; both return with REQUEST_CODE_ACTIVATION, so the label is
                    // refreshed.
                    if (AppInfoManager.hasPermisssion()) {
                        startActivityForResult(new Intent(getActivity(), PersonActivationListActivity.class), REQUEST_CODE_ACTIVATION);
                    } else {
                        startActivityForResult(new Intent(getActivity(), PersonActivationActivity.class), REQUEST_CODE_ACTIVATION);
                    }
                }
                break;
            case R.id.view_subscribe:
                if (!preferences.getLoginState()) {
                    ToastStaticUtils.showShortMessage("请先登录~");
                    login();
                } else {
                    ActivityUtils.startActivity(PersonSubscribeActivity.class);
                }
                break;
            case R.id.view_ercode:
                ActivityUtils.startActivity(PersonTwoCodeCardActivity.class);
                break;
            case R.id.view_help:
                ActivityUtils.startActivity(PersonHelpActivity.class);
                break;
            case R.id.view_settings:
                systemSetting();
                break;
            // Ids outside the annotation list never reach here; anything else is ignored.
            default:
        }
    }

    /**
     * Profile editing returns with REQUEST_CODE_CHANGE_INFO, which repaints the header with any
     * new name or avatar.
     */
    private void userInformation() {
        Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CHANGE_INFO);
    }

    /**
     * Every login prompt goes through here, so this is the only request that can trigger
     * loginSuccess.
     */
    private void login() {
        startActivityForResult(new Intent(getActivity(), PersonLoginActivity.class), REQUEST_CODE_LOGIN);
    }

    private void systemSetting() {
        startActivityForResult(new Intent(getActivity(), PersonSystemSettingActivity.class), REQUEST_CODE_SYSTEM_SET);
    }


    /**
     * Refetches both presenter data sets before repainting so the message marker and validation
     * status follow the account that has just logged in.
     */
    private void loginSuccess() {
        ToastStaticUtils.showShortMessage(R.string.login_success);
        personPresenter.getMessageInfo();
        personPresenter.getAuthenticationInfo();

        reSetLoginView();

    }

    /**
     * The binding sets newMessageIcon to null on unbind, so without the check a late presenter
     * callback would throw.
     */
    @Override
    public void showNewMessageIcon(boolean isNewMessage) {
        if (null != newMessageIcon) {
            newMessageIcon.setVisibility(isNewMessage ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Only stores the status in preferences, and the header does not change because of it; a null
     * bean throws here.
     */
    @Override
    public void showAuthenticationInfo(AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean) {
        preferences.saveUserValidateStatus(bean.getStatus());
    }

    /**
     * 刷新未读消息
     */
    public void refreshMessageIcon() {
        if (personPresenter != null) {
            personPresenter.getMessageInfo();
            personPresenter.getAuthenticationInfo();
        }
    }
}
