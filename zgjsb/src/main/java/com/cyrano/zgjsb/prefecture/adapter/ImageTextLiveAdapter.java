/*
 * Shows live image-and-text messages, parsing each message's content string into an optional text
 * line and an optional picture. The first two characters are dropped. If a '#' remains, the text
 * before it is the caption, and the part after it, minus two more leading characters, is the
 * picture URL that Glide loads. Without a '#', the whole remainder is plain text and the picture
 * is hidden.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.ImageTextStatusResponse;

import java.util.List;

public class ImageTextLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean> data;

    public ImageTextLiveAdapter(List<ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_text_live, parent, false);
        return new ImageTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean m = data.get(position);
        // message_content must be at least two characters long or substring throws; e.g. "abhello"
        // becomes "hello".
        String split1 = m.getMessage_content().substring(2);
        // Every branch sets the visibility of both views because holders here are recycled and
        // would otherwise keep the state of their previous row.
        if (split1.contains("#")) {
            ((ImageTextViewHolder) holder).imageTextPicture.setVisibility(View.VISIBLE);
            // Limit -1 keeps trailing empty parts, so "hi#" gives ["hi",""] and split_all[1]
            // exists; without the limit the array would have one element and that index would
            // throw. Only the first two parts are read, so text after a second '#' is not shown.
            String[] split_all = split1.split("#", -1);
            if (!TextUtils.isEmpty(split_all[0])) {
                ((ImageTextViewHolder) holder).imageTextContent.setVisibility(View.VISIBLE);
                ((ImageTextViewHolder) holder).imageTextContent.setText(split_all[0]);
            } else {
                ((ImageTextViewHolder) holder).imageTextContent.setVisibility(View.GONE);
            }
            if (split_all[1].length() > 2) {
                String split_picture = split_all[1].substring(2);
                Glide.with(mContext)
                        .load(split_picture)
                        .asBitmap()
                        .error(R.drawable.article_image_cover_default_big)
                        .into(((ImageTextViewHolder) holder).imageTextPicture);
            } else {
                ((ImageTextViewHolder) holder).imageTextPicture.setVisibility(View.GONE);
            }
        } else {
            ((ImageTextViewHolder) holder).imageTextContent.setVisibility(View.VISIBLE);
            ((ImageTextViewHolder) holder).imageTextContent.setText(split1);
            // Logs each plain-text message to standard output.
            System.out.println("图文直播纯文本内容" + split1);
            ((ImageTextViewHolder) holder).imageTextPicture.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Does nothing while the held list is null, so only an adapter built with a non-null list
     * accepts a replacement list.
     */
    public void setData(List<ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean> data) {
        if (this.data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends into the current list and refreshes; ignored while the list is null.
     */
    public void addData(List<ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean> data) {
        if (this.data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    class ImageTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_text_content)
        TextView imageTextContent;
        @BindView(R.id.image_text_picture)
        ImageView imageTextPicture;

        public ImageTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
