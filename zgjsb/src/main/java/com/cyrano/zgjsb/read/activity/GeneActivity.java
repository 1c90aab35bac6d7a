/*
 * Lets the user arrange either magazine or audio categories, chosen by the TYPE_SELECTED extra:
 * the top grid holds the chosen categories in order, and the bottom grid holds the rest.
 * GenePresenter loads all categories and hands them to updateAllGene, which splits them using the
 * comma-separated ids stored in GeneSharedPreferences. The adapters' item callbacks move items
 * between the two lists, and a long press in the top grid starts a drag that reorders
 * mSelectedItems. On back, the selected ids are joined, passed to the presenter with the other
 * type's stored string and saved locally, and a "personGensChange" broadcast is sent. The first
 * top item is fixed and is left out of the saved string.
 */
package com.cyrano.zgjsb.read.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.read.info.ClassItem;
import com.cyrano.zgjsb.read.adapter.GeneBottomAdapter;
import com.cyrano.zgjsb.read.adapter.GeneTopAdapter;
import com.cyrano.zgjsb.read.contract.GeneContract;
import com.cyrano.zgjsb.read.presenter.GenePresenter;
import com.cyrano.zgjsb.utils.GeneSharedPreferences;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.Collections;

public class GeneActivity extends BaseActivity implements GeneContract.View {

  @BindView(R.id.title_right_edit) TextView mTitleRightEdit;
  @BindView(R.id.recycler_view_top) RecyclerView mRecyclerViewTop;
  @BindView(R.id.recycler_view_bottom) RecyclerView mRecyclerViewBottom;

  private GeneBottomAdapter mBottomAdapter;
  private GeneTopAdapter mTopAdapter;
  /**
   * Both lists stay null until updateAllGene runs; the item listeners change them in place and
   * then only notify the adapters.
   */
  private ArrayList<ClassItem> mSelectedItems;
  private ArrayList<ClassItem> mUnSelectedItems;

  public static final String ITEMS_CLASS = "ITEMS_CLASS";
  /**
   * Intent extra key for the category type; if the extra is missing the type is -1, which is
   * handled as audio.
   */
  public static final String TYPE_SELECTED = "TYPE_SELECTED";

  public static final int TYPE_MAGAZINE = 0;
  public static final int TYPE_LISTEN_BOOK = 1;

  /**
   * Id of the fixed first magazine item; it sits at index 0 of the top list, which getClassString
   * skips.
   */
  public static final String ID_FIXED_MAGAZINE = "479";

  private GenePresenter mGenePresenter;

  private static final int SPAN_COUNT = 3;

  /**
   * Toggled by the title button; selections are saved on back only while this is false.
   */
  private boolean mIsEditMode = false;

  private static final String TAG = GeneActivity.class.getName();
  /**
   * Filled by getClassString and read right afterwards by saveOrUpdateGene.
   */
  private String classString = "";
  private int mSelectedType = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gene);
    ButterKnife.bind(this);
    // The adapters are created here first, so they exist when presenter results reach
    // updateAllGene.
    initializeView();
    initData();
    initEvent();
  }

  private void initializeView() {
    mTitleRightEdit.setText(!mIsEditMode ? "编辑" : "完成");
    mRecyclerViewTop.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
    mRecyclerViewBottom.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
    mTopAdapter = new GeneTopAdapter();
    mBottomAdapter = new GeneBottomAdapter();
    mRecyclerViewTop.setAdapter(mTopAdapter);
    mRecyclerViewBottom.setAdapter(mBottomAdapter);
  }

  private void initData() {
    // Any value other than TYPE_MAGAZINE, including the default -1, loads the audio categories.
    mSelectedType = getIntent().getIntExtra(TYPE_SELECTED, -1);
    mGenePresenter = new GenePresenter(this);
    if (mSelectedType == TYPE_MAGAZINE) {
      mGenePresenter.getMagazineClass();
    } else {
      mGenePresenter.getAudioClass();
    }
  }

  private void initEvent() {
    mTopAdapter.setOnTopItemClickListener(new GeneTopAdapter.OnGeneTopItemClickListener() {
      @Override
      public void geneTopItemClick(ClassItem data) {
        // The removed item goes to the head of the bottom list, so the most recently removed
        // category shows first.
        mSelectedItems.remove(data);
        // 将移除的数据添加到底部 第一列表
        mUnSelectedItems.add(0,data);
        mTopAdapter.setEditMode(mIsEditMode);
        mTopAdapter.notifyDataSetChanged();
        mBottomAdapter.notifyDataSetChanged();
      }
    });
    mBottomAdapter.setOnBottomItemClickListener(new GeneBottomAdapter.OnGeneBottomItemClickListener() {
      @Override
      public void geneBottomItemClick(ClassItem data) {
        // 添加到顶部
        mSelectedItems.add(data);
        // 从底部列表移除已选类别
        mUnSelectedItems.remove(data);
        // 刷新适配器
        mTopAdapter.notifyDataSetChanged();
        mBottomAdapter.notifyDataSetChanged();
      }
    });

    // 上半部分 拖动排序
    final ItemTouchHelper mItemTouchHelper =
        new ItemTouchHelper(new ItemTouchHelper.Callback() {

          @Override
          public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // In a grid the neighbours are also left and right, so all four drag directions are
            // allowed; swipe flags are 0, so swiping is disabled.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
              return makeMovementFlags(ItemTouchHelper.LEFT
                  | ItemTouchHelper.RIGHT
                  | ItemTouchHelper.DOWN
                  | ItemTouchHelper.UP, 0);
            } else {
              return makeMovementFlags(ItemTouchHelper.UP
                  | ItemTouchHelper.DOWN, 0);
            }
          }

          @Override
          public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动viewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标viewHolder的position

            // Dropping onto slot 0 is reported as handled but changes nothing, so the fixed first
            // item keeps its place.
            if (toPosition == 0) {
              //目标是第一个则不执行交换
              return true;
            }

            // Adjacent swaps shift the items one step each. Example: moving from 1 to 3 swaps
            // (1,2) and then (2,3), so the dragged item ends at 3 and the old items at 2 and 3
            // move to 1 and 2, which matches notifyItemMoved(1, 3).
            if (fromPosition < toPosition) {
              for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mSelectedItems, i, i + 1);
              }
            } else {
              for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mSelectedItems, i, i - 1);
              }
            }
            mTopAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
          }

          @Override
          public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
          }

          // Drags start only through startDrag in the long-press listener below, which skips
          // position 0.
          @Override
          public boolean isLongPressDragEnabled() {
            return false;
          }

          @Override
          public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            switch (actionState) {
              case ItemTouchHelper.ACTION_STATE_DRAG:
                break;
            }
          }
        });
    mTopAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning true consumes the long press even at position 0, where no drag starts.
        if (position != 0) { // 第一个不动
          mItemTouchHelper.startDrag(mRecyclerViewTop.findViewHolderForAdapterPosition(position));//启动拖动
        }
        return true;
      }
    });
    mItemTouchHelper.attachToRecyclerView(mRecyclerViewTop);
  }

  /**
   * @ Do: 拼接已选栏目的 id（跳过第一个固定栏目）
   */
  private void getClassString() {
    // Joins the ids of the top items after index 0. Example: [fixed, "12", "7"] gives "12,7".
    StringBuilder builder = new StringBuilder();
    boolean isFirst = true;
    // With only the fixed item left, or no list at all, the builder stays empty.
    if (mSelectedItems != null && mSelectedItems.size() > 1) {
      for (int i = 1; i < mSelectedItems.size(); i++) {
        ClassItem item = mSelectedItems.get(i);
        String classId = item.getClassId();
        if (isFirst) {
          builder.append(classId);
          isFirst = false;
        } else {
          builder.append(",").append(classId);
        }
      }
    } else { // 当用户全部清除栏目
      builder.append("");
    }
    classString = builder.toString();
    Log.i(TAG, "saveOrUpdateGene: " + classString);
  }

  /**
   * @ Do: 用户离开页面时,保存选择的栏目到本地配置
   */
  private void saveOrUpdateGene() {
    // The presenter always takes the magazine string first and the audio string second. The string
    // for the type not being edited is read back from preferences, so that type's stored choice is
    // sent and kept unchanged.
    if (!mIsEditMode && mSelectedItems != null) {
      getClassString();
      GeneSharedPreferences preferences = new GeneSharedPreferences(this);
      if (mSelectedType == TYPE_MAGAZINE) {
        String audioString = preferences.loadSelectedAudioClass();
        mGenePresenter.doUserChooseClass(classString, audioString);
        // 保存到统一的本地文件
        GeneSharedPreferences geneSharedPreferences = new GeneSharedPreferences(App.getContext());
        geneSharedPreferences.saveSelectedMagazineClass(classString);
      } else {
        String magazineString = preferences.loadSelectedMagazineClass();
        mGenePresenter.doUserChooseClass(magazineString, classString);
        // 保存到统一的本地文件
        GeneSharedPreferences geneSharedPreferences = new GeneSharedPreferences(App.getContext());
        geneSharedPreferences.saveSelectedAudioClass(classString);
      }
    }
  }

  @OnClick({R.id.title_right_edit, R.id.magazine_picker_exit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.magazine_picker_exit:
        // The exit view goes through the same back path, so it also saves and broadcasts.
        onBackPressedSupport();
        break;
      case R.id.title_right_edit:
        updateEditMode();
        break;
    }
  }

  @Override
  public void onBackPressedSupport() {
    super.onBackPressedSupport();
    // This runs after the super call; finishing the activity does not cut the rest of this method
    // short.
    saveOrUpdateGene();  // 保存已选栏目
    // 通过广播发送
    Intent intent = new Intent("personGensChange");
    // Receivers can tell from classChangeType which type's list changed.
    intent.putExtra("classChangeType", mSelectedType);
    sendBroadcast(intent);
  }

  private void updateEditMode() {
    // Both adapters switch together, and the title label shows the text for the new mode.
    mIsEditMode = !mIsEditMode;
    mTitleRightEdit.setText(!mIsEditMode ? "编辑" : "完成");
    mTopAdapter.setEditMode(mIsEditMode);
    mBottomAdapter.setEditMode(mIsEditMode);
  }

  @Override
  public void updateAllGene(ArrayList<ClassItem> allGene) {
    GeneSharedPreferences geneSharedPreferences = new GeneSharedPreferences(this);
    // 顶部的栏目
    mSelectedItems = new ArrayList<>();
    // 底部的栏目
    mUnSelectedItems = new ArrayList<>();
    String sp[];
    // 初始添加固定的首个栏目
    if (mSelectedType == TYPE_MAGAZINE) {
      ClassItem magazineItem = new ClassItem(0, ID_FIXED_MAGAZINE, "五星名刊");
      magazineItem.setSelected(true);
      mSelectedItems.add(magazineItem);
      // 加载已选择栏目
      String magazineString = geneSharedPreferences.loadSelectedMagazineClass();
      Log.i(TAG, "selectedMagazineClass: " + magazineString);
      sp = magazineString.split(",");
    } else {
      // The audio fixed item has an empty id; it stays at index 0, so the id is never saved.
      ClassItem audioItem = new ClassItem(1, "", "重磅推荐");
      audioItem.setSelected(true);
      mSelectedItems.add(audioItem);
      String audioString = geneSharedPreferences.loadSelectedAudioClass();
      Log.i(TAG, "selectedAudioClass: " + audioString);
      sp = audioString.split(",");
    }
    // The outer loop runs over the stored ids, so the top order follows the stored string rather
    // than the order of allGene.
    for (String classId : sp) {
      for (int i = 0; i < allGene.size(); i++) {
        ClassItem itemGene = allGene.get(i);
        if (classId.equals(itemGene.getClassId())) {
          itemGene.setSelected(true);
          mSelectedItems.add(itemGene);
        }
      }
    }
    // 全部类别中去掉 已经选择的
    for (ClassItem item : allGene) {
      // Items marked as selected in the loop above are skipped here, so each category lands in
      // only one of the two lists.
      if (!item.getSelected()) {
        item.setSelected(false);
        mUnSelectedItems.add(item);
      }
    }
    mTopAdapter.setNewData(mSelectedItems);
    mBottomAdapter.setNewData(mUnSelectedItems);
  }

  @Override
  public void updateGeneSuccess() {
  }

  @Override
  public void LoadingOutTime() {
    Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
    PersonUtil.setMemberInfo(null);
    PersonUtil.setValidateInfo(null);
    PersonSharedPreferences preferences = new PersonSharedPreferences(App.getContext());
    preferences.saveLoginState(false);
    preferences.cleanUserInfo();
  }

}
