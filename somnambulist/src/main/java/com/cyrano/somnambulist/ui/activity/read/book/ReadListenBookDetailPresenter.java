/*
 * Drives an audiobook detail screen. On attach it fetches the item's info from the read service,
 * maps it into a list bean held in mAudio, saves a history record and then loads the chapter list.
 * If that request errors, it falls back to the downloaded copy's detail from DataProvider.
 * Chapters come from the remote detail when connected, and otherwise from the list passed in or
 * the local chapter list. They are handed to the view on the main thread together with mAudio. The
 * view is held weakly and every callback checks that it is still present; detachView clears it and
 * stops the chapter executor.
 */
package com.cyrano.somnambulist.ui.activity.read.book;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.helper.HistoryRecordHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.AudioInfoResult;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.datepicker.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReadListenBookDetailPresenter implements ReadListenBookDetailContract.Presenter {

  /**
   * Null before attach and after detach; every callback reads null or a cleared reference as the
   * view being gone and does nothing to it.
   */
  private WeakReference<ReadListenBookDetailContract.View> mView = null;

  /**
   * Written either inside getAudioInfo's map on an io thread or by loadDownloadAudioInfo.
   * getAudioChapters and saveHistoryRecord both return early while it is null.
   */
  private ReadListResult.DataBean.ListBean mAudio = null;

  private String bookId;

  /**
   * Position supplied by the caller; it is stored as the history record's last chapter.
   */
  private int mPosition = 0;

  /**
   * Starts as the caller's list. Offline, a non-empty list is shown as is without a lookup; a
   * successful remote or local fetch replaces it.
   */
  private List<ReadListResult.DataBean.ListBean.Chapter> mChapters = null;

  /**
   * Searched by loadedPage for ",page," entries; getLoadedPage hands out this same builder.
   */
  private StringBuilder mLoadedPage = null;

  /**
   * Created lazily by the first chapter load. Being single-threaded, queued chapter loads run one
   * at a time in submission order.
   */
  private ExecutorService executorService;

  public ReadListenBookDetailPresenter(String bookId, int pos,
      List<ReadListResult.DataBean.ListBean.Chapter> chapters) {
    this.bookId = bookId;

    this.mPosition = pos;
    this.mChapters = chapters;

    mLoadedPage = new StringBuilder();
  }


  /**
   * Only the first view is kept, since a later view is ignored while mView is set. Each call still
   * starts a fresh info fetch.
   */
  @Override public void attachView(ReadListenBookDetailContract.View view) {
    if (mView == null) {
      mView = new WeakReference<>(view);
    }
    getAudioInfo(bookId);
  }

  @Override public void getAudioInfo(final String bookId) {
    // A null or empty id shows the failure string and sends no request.
    if (TextUtils.isEmpty(bookId)) {
      if (mView != null && mView.get() != null) {
        mView.get().showMessage(
            App.getContext().getString(com.cyrano.somnambulist.R.string.warn_get_audio_fail));
      }
      return;
    }
    ApiManager.getReadService()
        .audioInfo(ParamFactory.getAudioInfo(bookId))
        .subscribeOn(Schedulers.io())
        .map(new Function<BaseResponse<AudioInfoResult>, Boolean>() {
          @Override public Boolean apply(BaseResponse<AudioInfoResult> result) throws Exception {
            // Status code 100 with an item present counts as success; any other shape yields
            // false.
            if (result != null && result.getResult() != null
                && result.getResult().getStatus_info() != null
                && 100 == result.getResult().getStatus_info().getStatus_code()
                && result.getResult().getAudio_item_info() != null) {

              ReadListResult.DataBean.ListBean bean = new ReadListResult.DataBean.ListBean();

              AudioInfoResult.AudioItemInfoBean audioItemInfoBean =
                  result.getResult().getAudio_item_info();

              bean.setTitle(audioItemInfoBean.getItem_name());

              bean.setImage(audioItemInfoBean.getCover_image());

              bean.setAuthor(audioItemInfoBean.getBroadcaster());

              bean.setTime(audioItemInfoBean.getFile_length());

              // A non-numeric chapter or click count makes parseInt throw inside map. That errors
              // the stream, so onError falls back to the downloaded copy.
              bean.setChapter_count(Integer.parseInt(audioItemInfoBean.getChapter_num()));

              bean.setPlay_count(Integer.parseInt(audioItemInfoBean.getClick_count()));

              bean.setId(audioItemInfoBean.getItem_id());
              mAudio = bean;
              return true;
            }
            return false;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AdoreObserver<Boolean>() {
          @Override public void onNext(Boolean bookInfo) {
            super.onNext(bookInfo);
            if (mView != null && mView.get() != null) {
              // False means the response arrived but was unusable, so only a message is shown and
              // no offline fallback is tried.
              if (bookInfo) {
                //保存历史记录
                saveHistoryRecord();
                //获取章节列表
                getAudioChapters();
              } else {
                mView.get().showMessage("听书信息获取失败，请返回重试~");
              }
            }
          }

          // Covers both request failures and exceptions thrown while mapping. The fallback runs
          // only if the view is still attached.
          @Override public void onError(Throwable e) {
            super.onError(e);
            Log.e(">>>>>>", "onError: --> AudioInfo " + e.getMessage());
            if (mView != null && mView.get() != null) {
              loadDownloadAudioInfo(bookId);
            }
          }
        });
  }

  private void loadDownloadAudioInfo(String bookId) {
    DataProvider.getDownloadAudioDetail(bookId).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
          @Override public void onNext(BaseResponse<ReadListResult> data) {
            super.onNext(data);
            // Takes the first list entry of the first data item as mAudio, then follows the same
            // history and chapter steps as the online path.
            if (data != null && data.getResult() != null && data.getResult().getData() != null
                && !data.getResult().getData().isEmpty()
                && data.getResult().getData().get(0).getList() != null
                && !data.getResult().getData().get(0).getList().isEmpty()) {
              mAudio = data.getResult().getData().get(0).getList().get(0);
              //保存历史记录
              saveHistoryRecord();
              //获取章节列表
              getAudioChapters();
            } else {
              Log.e(">>>>>", "loadDownloadAudioInfo onNext: --> " + data);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            Log.e(">>>>>>", "onError: --> loadDownloadAudioInfo: " + e.getMessage());
          }
        });
  }

  private void getAudioChapters() {

    if (mAudio == null) {
      return;
    }

    if (executorService == null) {
      executorService = Executors.newSingleThreadExecutor();
    }
    executorService.execute(new Runnable() {
      @Override public void run() {
        Observable<BaseResponse<ReadListResult>> observable = null;
        // When connected, page 1 with 50 entries is requested. If bookId is not numeric,
        // observable stays null and the task ends without telling the view.
        if (NetworkUtils.isConnected()) {
          try {
            observable = DataProvider.getAudioDetails(Integer.parseInt(bookId), 1, 50);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        } else {
          // Offline with chapters already known, no lookup is made and they go straight to the
          // view.
          if (mChapters != null && !mChapters.isEmpty()) {
            loadChapter();
            return;
          }
          observable = DataProvider.getLocalChapterListById(bookId);
        }
        if (observable == null) {
          return;
        }
        // Subscribed from the executor thread; results are delivered on the main thread.
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
              @Override public void onNext(BaseResponse<ReadListResult> result) {
                super.onNext(result);
                if (mView != null && mView.get() != null) {
                  if (result != null && result.getResult() != null
                      && result.getResult().getStatus_info() != null) {
                    // With code 100 and a non-empty chapter list, mChapters is replaced and shown;
                    // an empty list changes nothing. Other codes show the server's own status
                    // message.
                    if (100 == result.getResult().getStatus_info().getStatus_code()) {
                      if (result.getResult().getData() != null
                          && !result.getResult().getData().isEmpty()
                          && result.getResult().getData().get(0) != null
                          && result.getResult().getData().get(0).getList() != null
                          && !result.getResult().getData().get(0).getList().isEmpty()
                          && result.getResult().getData().get(0).getList().get(0) != null) {
                        ReadListResult.DataBean.ListBean data =
                            result.getResult().getData().get(0).getList().get(0);
                        if (data.getChapter_list() != null && !data.getChapter_list().isEmpty()) {
                          mChapters = data.getChapter_list();
                          loadChapter();
                        }
                      }
                    } else {
                      mView.get().showMessage(result.getResult().getStatus_info().getStatus_message());
                    }
                  } else {
                    mView.get().showMessage("目录信息获取失败，请返回重试~");
                  }
                }
              }

              // Overridden without calling super, so only the fixed failure message is shown.
              @Override public void onError(Throwable e) {
                if (mView != null && mView.get() != null) {
                  mView.get().showMessage("目录信息获取失败，请返回重试~");
                }
              }

              @Override public void onComplete() {
              }

              @Override public void onSubscribe(Disposable d) {
              }
            });
      }
    });
  }

  /**
   * The executor is stopped only when a view was attached; shutdownNow interrupts a chapter task
   * that is still running.
   */
  @Override public void detachView() {
    if (mView != null) {
      mView.clear();
      mView = null;
      if (executorService != null) {
        executorService.shutdownNow();
        executorService = null;
      }
    }
  }


  /**
   * The page number is ignored; the whole chapter list is reloaded just as on attach.
   */
  @Override public void loadPage(int page) {
    getAudioChapters();
  }

  /**
   * Loaded pages are kept as ",page," entries in {@link #mLoadedPage}.
   */
  public boolean loadedPage(int page) {
    // The commas on both sides stop partial matches. For example, with ",12," stored, page 2
    // searches for ",2," and finds nothing, while page 12 matches.
    return -1 != mLoadedPage.indexOf("," + page + ",");
  }


  public StringBuilder getLoadedPage() {
    return mLoadedPage;
  }

  @Override public void saveHistoryRecord() {

    if (TextUtils.isEmpty(bookId)) {
      return;
    }

    if (mAudio == null) {
      return;
    }

    // Takes mAudio as it is at call time and builds the record on the computation scheduler, off
    // the main thread.
    Single.just(mAudio)
        .subscribeOn(Schedulers.computation())
        .observeOn(Schedulers.computation())
        .map(new Function<ReadListResult.DataBean.ListBean, HistoryAudio>() {
          @Override
          public HistoryAudio apply(ReadListResult.DataBean.ListBean listBean)
              throws Exception {
            if (listBean == null) {
              return new HistoryAudio();
            }

            HistoryAudio historyBean = new HistoryAudio();
            historyBean.setAuthor(listBean.getAuthor());
            historyBean.setChapterNumber(listBean.getChapter_count());
            historyBean.setCover(listBean.getImage());
            // Stamped with the time the mapping runs, not the time the item was fetched.
            historyBean.setViewTime(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
            historyBean.setId(listBean.getId());
            // Uses the position given to the constructor.
            historyBean.setLastChapter(mPosition);
            historyBean.setPlayCount(listBean.getPlay_count() + "");

            historyBean.setTimeLength(listBean.getTime());
            historyBean.setTitle(listBean.getTitle());
            return historyBean;
          }
        })
        .subscribe(new SingleObserver<HistoryAudio>() {
          @Override public void onSubscribe(Disposable d) {
          }

          @Override public void onSuccess(HistoryAudio bean) {
            if (bean == null) {
              return;
            }

            // Runs on a computation thread; failures reach the empty onError and are dropped.
            HistoryRecordHelper.saveHistoryRecord(bean);
          }

          @Override public void onError(Throwable e) {
          }
        });
  }

  /**
   * Called from the executor thread on the offline path and from the main thread after a fetch.
   * Switching through Observable.just means updateView always runs on the main thread, after the
   * view and chapters are checked again.
   */
  private void loadChapter() {
    Observable.just(true)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean aBoolean) throws Exception {
            if (mView != null
                && mView.get() != null
                && mChapters != null
                && !mChapters.isEmpty()) {
              mView.get().updateView(mChapters, mAudio);
            }
          }
        });
  }
}
