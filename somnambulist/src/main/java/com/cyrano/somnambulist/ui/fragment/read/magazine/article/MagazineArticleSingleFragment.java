/*
 * Shows one magazine article. initData reads the article parcel and extra strings from the host
 * activity's intent, builds a presenter and attaches this fragment to it as its view; the
 * presenter calls back into updateView, collectSuccess and collectFail. updateView builds a fresh
 * WebView on a bundled HTML page, fills the header text views, and after a delay passes the
 * article body plus the stored read mode, font size and line spacing to the page's loadData script
 * function. Play clicks drive the shared audio control, and its state changes come back through a
 * broadcast receiver that initData registers and onDestroyView unregisters. Reading settings are
 * re-read from the settings preferences on every use, so changeMode and changeFontSize only
 * reflect values already saved there.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.newspaper.PictureScanActivity;
import com.cyrano.somnambulist.function.newspaper.model.ArticleLoadInfo;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.cyrano.somnambulist.view.ResetMeasureWebViewClient;

import io.reactivex.disposables.Disposable;

import org.jsoup.Jsoup;

/**
 * Acts as the presenter's view, as a long-click consumer for the WebView, and as the scroll
 * listener for both scroll interfaces; the scroll callbacks have empty bodies.
 */
public class MagazineArticleSingleFragment extends BaseFragment implements MagazineArticleSingleContract.View,
		NestedScrollView.OnScrollChangeListener, View.OnLongClickListener, ObservableScrollView.OnScrollStatusListener {

	@BindView(R.id.scroll_view) ObservableScrollView scrollView;
	@BindView(R.id.view_background) View viewBackground;
	@BindView(R.id.tv_intro_title) TextView tvIntroTitle;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.tv_vice_title) TextView tvViceTitle;
	@BindView(R.id.img_play) ImageView imgPlay;
	@BindView(R.id.tv_magazine_info) TextView tvMagazineInfo;
	@BindView(R.id.layout_webview) LinearLayout layoutWebView;
	@BindView(R.id.img_collect) ImageView imgCollect;
	@BindView(R.id.tv_collect) TextView tvCollect;
	@BindView(R.id.view_collect) View viewCollect;

	/**
	 * Stays null until the first updateView and is replaced by a new instance on every later call;
	 * changeMode and changeFontSize do nothing while it is null.
	 */
	private WebView webview = null;
	/**
	 * Set only from the intent's "data" extra in initData; stays null if that extra is missing or
	 * of another type, and the play and audio-state code reads its article id.
	 */
	public MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean mArticle = null;

	private Disposable mDisposable = null;
	private MagazineArticleSingleContract.Presenter mPresenter = null;

	private short mMusicViewState = 0;
	/**
	 * Created in initView; every play, pause and resume path goes through it.
	 */
	public CustomMusicControl mMusicControl = null;
	private AudioStatesReceiver mStatusReceiver = null;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_magazine_article_item;
	}

	@Override
	public void onDestroyView() {
		// Dispose the subscription, detach the presenter so it stops calling back into views being
		// destroyed, and unregister the receiver while getActivity() still returns the host, all
		// before the base class tears the view down.
		if (null != mDisposable
				&&
				!mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
		if (null != mPresenter) {
			mPresenter.detachView();
		}
		unregisterReceiver();
		if (null != webview) {
			if (webview.getParent() instanceof ViewGroup) {
				((ViewGroup) webview.getParent()).removeView(webview);
			}
			webview.destroy();
			webview = null;
		}
		super.onDestroyView();
	}

	@Override
	protected void lazyLoadData() {

	}

	@Override
	protected void initData() {
		// getParcelableExtra can return any Parcelable, so both the null check and the type check
		// are needed before the cast on assignment.
		if (getActivity() != null
				&&
				getActivity().getIntent() != null
				&&
				getActivity().getIntent().getParcelableExtra("data") != null
				&&
				getActivity().getIntent().getParcelableExtra("data")
						instanceof MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean) {
			mArticle = getActivity().getIntent().getParcelableExtra("data");
		}
		// Without an article id nothing else is set up: no presenter is created and no receiver is
		// registered, so updateView is never called back for this fragment.
		if (null == mArticle
				||
				TextUtils.isEmpty(mArticle.getMagazine_article_id())) {
			ToastUtils.showShort(R.string.warn_get_article_info_faliure);
			return;
		}

		// The magazineName and publishTime extras may be null; they go to the presenter unchecked.
		mPresenter = new MagazineArticleSinglePresenter(mArticle,
				getActivity().getIntent().getStringExtra("magazineName"),
				getActivity().getIntent().getStringExtra("publishTime"));
		if (mPresenter != null) {
			mPresenter.attachView(this);
		}

		// A provisional source line built from the intent extras, shown only when both extras are
		// non-empty; updateView overwrites it with the article's own fields.
		if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("magazineName"))
				&&
				!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("volume"))) {
			tvMagazineInfo.setText(String.format(getString(R.string.magazine_name_volume_no_author),
					getActivity().getIntent().getStringExtra("magazineName"),
					getActivity().getIntent().getStringExtra("volume")));
		}
		// The play icon is set once from the service's current state, and from then on the
		// receiver keeps it in sync.
		setPlayState();
		registerReceiver();
	}

	@Override
	protected void initView() {
		scrollView.setOnScrollChangeListener(this);
		scrollView.setOnScrollStatusListener(this);
		// Reserves a full screen of height for the WebView container so the layout below the
		// header does not jump while the page is still measuring.
		layoutWebView.setMinimumHeight(ScreenUtils.getScreenHeight());
		updateTitleSize();
		mMusicControl = CustomMusicControl.newInstance(getActivity());
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void showMessage(String msg) {
		// Empty or null messages are ignored, so callers can pass a failure text straight through
		// without showing a blank toast.
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		ToastUtils.showShort(msg);
	}

	@Override
	public void updateView(boolean isLoadInBg, final MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean info) {
		if (null == info) {
			return;
		}
		try {
			// When the article is loaded in the background, the host activity's title is left
			// untouched.
			if (!isLoadInBg
					&&
					null != getActivity()
					&&
					getActivity() instanceof MagazineArticleSingleActivity) {
				((MagazineArticleSingleActivity) getActivity()).tvTitle.setText(StringUtils.securityStr(info.getMagazineName()));
			}
			// Rebuilds the WebView and reapplies theme colours before the header text is filled
			// in.
			initWebView();
			switchMode();
			// Picks the format without an author slot when the author is empty; the item name
			// prefix is added only when the name is non-empty and ends with two spaces, e.g. item
			// name "X" gives "来源:X  ".
			if (TextUtils.isEmpty(info.getAuthor())) {
				tvMagazineInfo.setText(String.format(getString(R.string.magazine_name_volume_no_author),
						TextUtils.isEmpty(info.getItem_name()) ? "" : "来源:" + info.getItem_name() + "  ",
						StringUtils.securityStr(info.getVolume())));
			} else {
				tvMagazineInfo.setText(String.format(getString(R.string.magazine_name_volume),
						TextUtils.isEmpty(info.getItem_name()) ? "" : "来源:" + info.getItem_name() + "  ",
						StringUtils.securityStr(info.getVolume()), "作者:" + info.getAuthor()));
			}

			String introTitle = info.getIntrotitle();
			if (TextUtils.isEmpty(introTitle)) {
				tvIntroTitle.setVisibility(View.GONE);
			} else {
				tvIntroTitle.setText(introTitle);
				tvIntroTitle.setVisibility(View.VISIBLE);
			}

			String viceTitle = info.getVicetitle();
			if (TextUtils.isEmpty(viceTitle)) {
				tvViceTitle.setVisibility(View.GONE);
			} else {
				tvViceTitle.setText(viceTitle);
				tvViceTitle.setVisibility(View.VISIBLE);
			}

			tvTitle.setText(StringUtils.securityStr(info.getTitle()));
			// The play button is shown only when the article has an audio file URL.
			if (TextUtils.isEmpty(info.getMp3_http_file())) {
				imgPlay.setVisibility(View.GONE);
			} else {
				imgPlay.setVisibility(View.VISIBLE);
			}

			// The script call only works once the asset page that defines loadData has loaded; the
			// wait is a fixed delay, 500 ms normally and 1500 ms when loading in the background,
			// and is not tied to the page's load progress.
			int intDelay = 500;
			if (isLoadInBg) {
				intDelay = 1500;
			}
			webview.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						SettingsSharedPreferences sharedPreferences =
								AppInfoManager.getSettingsSharedPreferences();
						// Settings are read inside the delayed task, so a change made during the
						// delay is still applied to the page.
						int readMode = sharedPreferences.getBackgroundReadMode();
						int fontSize = sharedPreferences.getTextSize();
						int lineSpace = sharedPreferences.getIndentation();

						if (readMode == 5) {
							webview.setBackgroundColor(Color.parseColor("#363637"));
						} else {
							webview.setBackgroundColor(Color.parseColor("#FEFFFF"));
						}
						// The Gson output is inlined as a script object literal as the first
						// loadData argument; only the content field is filled, through
						// getDataInfo.
						String json = new Gson().toJson(getDataInfo(info));
						webview.loadUrl("javascript:loadData(" + json + "," + readMode + "," + fontSize + "," + lineSpace + ")");
					} catch (Exception e) {
						LogUtils.e(e.getMessage());
					}
				}
			}, intDelay);

			// An is_collect value of 1 shows the collected state, and any other value shows the
			// not-collected state.
			judgeCollectView(1 == info.getIs_collect());
			// History is saved on every updateView, including redraws triggered by refreshView.
			saveHistoryArticle();
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	@Override
	public void collectSuccess(boolean isCollect) {
		try {
			judgeCollectView(isCollect);
			viewCollect.setClickable(true);
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	@Override
	public void collectFail(String failureMsg) {
		try {
			viewCollect.setClickable(true);
			showMessage(failureMsg);
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	@Override
	public void saveHistoryArticle() {
		if (null != mPresenter) {
			mPresenter.saveHistoryArticle();
		}
	}

	@Override
	public void updateCollectState(int isCollect) {
		judgeCollectView(1 == isCollect);
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}

	@OnClick({R.id.img_play, R.id.view_collect})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_play:
				// If this article is the current audio source, a playing track is paused and a
				// paused one is resumed; any other source starts this article. Resume and start
				// both need the mobile-data permission check to pass first.
				if (mMusicControl.getAudioControl().getIsPlaySource(mArticle.getMagazine_article_id())) {
					if (mMusicControl.getAudioControl().audioIsPlaying()) {
						playPause();
					} else {
						if (null != getFragmentManager()
								&&
								AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
							playResume();
						}
					}
				} else {
					if (null != getFragmentManager()
							&&
							AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
						playMusic();
					}
				}
				break;
			case R.id.view_collect:
				// An empty user id sends the user to the login screen. Otherwise the button stays
				// unclickable until collectSuccess or collectFail answers, which blocks repeat
				// requests.
				if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
					startActivity(new Intent(getActivity(), PersonLoginActivity.class));
				} else {
					if (null != mPresenter) {
						mPresenter.collect();
						viewCollect.setClickable(false);
					}
				}
				break;
		}
	}

	/**
	 * Exposed to the page's scripts under the name "android" by initWebView; openImage opens the
	 * image viewer on the tapped image.
	 */
	public class JavaScriptIml {
		@JavascriptInterface
		public void openImage(String currentUrl, String[] urls) {
			Intent intent = new Intent(getActivity(), PictureScanActivity.class);
			intent.putExtra("images", urls);
			int position = 0;
			// The loop does not break, so the last matching index wins and 0 is used when nothing
			// matches; e.g. urls [a, b, a] with current a gives position 2.
			for (int i = 0; i < urls.length; i++) {
				if (urls[i].equals(currentUrl)) {
					position = i;
				}
			}
			intent.putExtra("position", position);
			startActivity(intent);
		}
	}

	private void initWebView() {
		try {
			SettingsSharedPreferences sharedPreferences =
					AppInfoManager.getSettingsSharedPreferences();
			int readMode = sharedPreferences.getBackgroundReadMode();
			// A new instance on each call, so all settings and clients below must be applied again
			// every time.
			webview = new WebView(getActivity());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			webview.setLayoutParams(params);
			WebSettings settings = webview.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 布局适应
			settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			settings.setBlockNetworkImage(false);
			settings.setLoadWithOverviewMode(true);
			settings.setUseWideViewPort(true);
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			if (readMode == 5) {
				webview.setBackgroundColor(Color.parseColor("#363637"));
			} else {
				webview.setBackgroundColor(Color.parseColor("#FEFFFF"));
			}
			webview.loadUrl("file:///android_asset/article_magazine.html");
			webview.setWebViewClient(new ResetMeasureWebViewClient());
			webview.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					if (newProgress == 100) {
						webview.postDelayed(new Runnable() {
							@Override
							public void run() {
							}
						}, 500);
					}
				}
			});
			webview.setOnLongClickListener(this);
			webview.addJavascriptInterface(new JavaScriptIml(), "android");
			// Removes the previous WebView at index 0 so the container never holds two pages; the
			// new one always goes in first position.
			if (layoutWebView.getChildCount() != 0) {
				View oldView = layoutWebView.getChildAt(0);
				layoutWebView.removeViewAt(0);
				if (oldView instanceof WebView) {
					((WebView) oldView).destroy();
				}
			}
			layoutWebView.addView(webview, 0);
			updateTitleSize();
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	private ArticleLoadInfo getDataInfo(MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean info) {
		ArticleLoadInfo articleLoadInfo = new ArticleLoadInfo();
		articleLoadInfo.setContent(getContent(info.getContent()));
		return articleLoadInfo;
	}

	/**
	 * Null or empty input gives an empty string; otherwise the HTML is normalised by Jsoup and the
	 * body element is returned, including its own body tags.
	 */
	protected String getContent(String source) {
		return (TextUtils.isEmpty(source) ? "" : Jsoup.parse(source).body().toString());
	}

	/**
	 * If the presenter's article has no content yet, attachView is called again; otherwise the
	 * view is redrawn in foreground mode from the presenter's copy.
	 */
	public void refreshView() {
		if (null != mPresenter
				&&
				null != mPresenter.getArticle()) {
			if (TextUtils.isEmpty(mPresenter.getArticle().getContent())) {
				mPresenter.attachView(this);
			} else {
				updateView(false, mPresenter.getArticle());
			}
		}
	}

	@Override
	public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		
	}

	@Override
	public void onScrolling() {

	}

	@Override
	public void onScrollStop() {

	}

	private void switchMode() {
		try {
			SettingsSharedPreferences sharedPreferences =
					AppInfoManager.getSettingsSharedPreferences();
			int readMode = sharedPreferences.getBackgroundReadMode();
			// Only read modes 1 and 5 are handled; any other value leaves the header colours as
			// they were.
			switch (readMode) {
				case 1:
					viewBackground.setBackgroundResource(R.drawable.background_white_corner_8dp);
					tvIntroTitle.setTextColor(Color.parseColor("#666666"));
					tvViceTitle.setTextColor(Color.parseColor("#666666"));
					tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_333));
					tvMagazineInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
					break;
				case 5:
					viewBackground.setBackgroundResource(R.drawable.background_363636_corner_8dp);
					tvTitle.setTextColor(Color.WHITE);
					tvIntroTitle.setTextColor(Color.WHITE);
					tvViceTitle.setTextColor(Color.WHITE);
					tvMagazineInfo.setTextColor(Color.WHITE);
					break;
			}
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	private void judgeCollectView(boolean isCollect) {
		try {
			if (isCollect) {
				tvCollect.setText(R.string.collected);
				imgCollect.setImageResource(R.drawable.article_bottom_collect_icon_press);
			} else {
				tvCollect.setText(R.string.collect);
				imgCollect.setImageResource(R.drawable.article_bottom_collect_icon_not);
			}
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	private void updateTitleSize() {
		try {
			SettingsSharedPreferences sharedPreferences =
					AppInfoManager.getSettingsSharedPreferences();
			int fontSize = sharedPreferences.getTextSize();
			// Only sizes 1 to 4 are handled, with title and info sizes set in sp; any other value
			// leaves the current sizes.
			switch (fontSize) {
				case 1:
					tvTitle.setTextSize(16);
					tvMagazineInfo.setTextSize(10);
					break;
				case 2:
					tvTitle.setTextSize(20);
					tvMagazineInfo.setTextSize(13);
					break;
				case 3:
					tvTitle.setTextSize(24);
					tvMagazineInfo.setTextSize(15);
					break;
				case 4:
					tvTitle.setTextSize(28);
					tvMagazineInfo.setTextSize(18);
					break;
			}
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	/**
	 * When this article is not the current audio source, the icon is always the idle one.
	 * Otherwise state 2 shows the pause icon and the track name, state 3 shows icon_play, and any
	 * other value shows ic_play.
	 */
	public void switchPlayState(short state) {
		if (null == mArticle
				||
				!AudioPlayService.getIsPlaySource(mArticle.getMagazine_article_id())) {
			imgPlay.setImageResource(R.drawable.ic_play);
		} else {
			switch (state) {
				case 2:
					imgPlay.setImageResource(R.drawable.icon_pause);
					mMusicControl.showAudioPlayName();
					break;
				case 3:
					imgPlay.setImageResource(R.drawable.icon_play);
					break;
				default:
					imgPlay.setImageResource(R.drawable.ic_play);
					break;
			}
		}
	}

	/**
	 * Maps the service state to switchPlayState codes: playing this article gives 2; paused and
	 * closed by the user gives 1; paused otherwise gives 3; any other source gives 1.
	 */
	public void setPlayState() {
		if (AudioPlayService.getIsPlaySource(mArticle.getMagazine_article_id())) {
			if (AudioPlayService.isPlaying()) {
				switchPlayState((short) 2);
			} else {
				if (CustomMusicControl.isCloseFromUser()) {
					switchPlayState((short) 1);
				} else {
					switchPlayState((short) 3);
				}
			}
		} else {
			switchPlayState((short) 1);
		}
	}

	public void playPause() {
		try {
			// Shows the control view if it is hidden before the command, so the user always sees
			// the player whose state is changing.
			if (!mMusicControl.isShow()) {
				mMusicControl.CustomViewControlStart();
			}

			mMusicControl.getAudioControl().audioPause();
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	public void playResume() {
		try {
			if (!mMusicControl.isShow()) {
				mMusicControl.CustomViewControlStart();
			}
			mMusicControl.getAudioControl().audioStart();
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	/**
	 * Wraps the article as a chapter of type 2, with the article id as chapter id, and hands it to
	 * the music control; the icon changes later, when the service broadcasts its new state.
	 */
	public void playMusic() {
		try {
			ReadListResult.DataBean.ListBean.Chapter chapterOnline = new ReadListResult.DataBean.ListBean.Chapter();
			chapterOnline.setChapter_id(mArticle.getMagazine_article_id());
			chapterOnline.setHttp_file_name(mArticle.getMp3_http_file());
			chapterOnline.setChapter_name(mArticle.getTitle());
			chapterOnline.setUser_read_auth(mArticle.getUser_read_auth());
			chapterOnline.setType((short) 2);
			mMusicControl.setUrl(null, null, chapterOnline);
			mMusicControl.CustomViewControlStart();
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
	}

	/**
	 * Updates the native header colours first, then tells the page to switch theme to the saved
	 * read mode.
	 */
	public void changeMode() {
		if (null == webview) {
			return;
		}
		switchMode();
		SettingsSharedPreferences sharedPreferences =
				AppInfoManager.getSettingsSharedPreferences();
		int readMode = sharedPreferences.getBackgroundReadMode();
		webview.loadUrl("javascript:changeTheme(" + readMode + ")");
	}

	/**
	 * Resizes the native title and info text, then passes the saved size code to the page's
	 * changeFontSize function.
	 */
	public void changeFontSize() {
		if (null == webview) {
			return;
		}
		updateTitleSize();
		SettingsSharedPreferences sharedPreferences =
				AppInfoManager.getSettingsSharedPreferences();
		int fontSize = sharedPreferences.getTextSize();
		webview.loadUrl("javascript:changeFontSize(" + fontSize + ")");
	}

	/**
	 * Only audioStatesChange does anything: every state broadcast re-derives the play icon through
	 * setPlayState.
	 */
	private void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyrano.rmzxb.receiverAudioStates");
		mStatusReceiver = new AudioStatesReceiver();
		mStatusReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
			@Override
			public void audioStatesChange(String action, String... state) {
				setPlayState();
			}

			@Override
			public void audioTotalTimeChange(int totalTime) {

			}

			@Override
			public void audioPlayChapterPosition(int position) {

			}

			@Override
			public void audioPlayName(String name) {

			}
		});
		getActivity().registerReceiver(mStatusReceiver, filter);
	}

	/**
	 * Registration happens only when initData gets past its article checks, so the null check
	 * covers fragments that never registered.
	 */
	private void unregisterReceiver() {
		if (null != mStatusReceiver) {
			getActivity().unregisterReceiver(mStatusReceiver);
		}
	}
}
