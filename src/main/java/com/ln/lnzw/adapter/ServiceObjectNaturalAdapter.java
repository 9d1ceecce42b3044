/*
 * Binds service-object categories for natural persons into list rows, using the same pattern as
 * the legal-entity adapter but with icons named z_ plus the code. The switch covers 31 codes: 005
 * to 075 and 085 to 155 in steps of five, plus 999. The item's name goes into the name view and
 * the code-specific mipmap into the image view. A code outside that set leaves the row untouched.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ServiceObjectBean;

import java.util.List;

public class ServiceObjectNaturalAdapter extends BaseQuickAdapter<ServiceObjectBean.ResultBean, BaseViewHolder> {

    /**
     * Reassigned on every matched bind and holds only the most recently bound row's image view.
     */
    private ImageView imageView;

    /**
     * The item layout must supply views with the ids name and image for every case below.
     */
    public ServiceObjectNaturalAdapter(int layoutResId, @Nullable List<ServiceObjectBean.ResultBean> data) {
        super(layoutResId, data);
    }

    /**
     * Recycled rows are rebound here, so only a matched code refreshes both the text and the icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, ServiceObjectBean.ResultBean item) {
        // Matching uses string equality on the exact code. A null code throws before any case
        // runs, and codes such as 080, 160 or 170 fall through every case without changing the
        // row.
        switch (item.getCode()) {
            case "005":
                // Only the icon differs between cases; the name text is bound the same way each
                // time.
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                // For code 005 the icon is z_005. Every case follows this code-to-resource naming,
                // so any new code needs a drawable with the matching name.
                imageView.setImageResource(R.mipmap.z_005);
                break;
            case "010":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_010);
                break;
            case "015":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_015);
                break;
            case "020":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_020);
                break;

            case "025":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_025);
                break;

            case "030":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_030);
                break;
            case "035":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_035);
                break;
            case "040":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_040);
                break;
            case "045":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_045);
                break;
            case "050":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_050);
                break;
            case "055":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_055);
                break;
            case "060":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_060);
                break;
            case "065":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_065);
                break;
            case "070":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_070);
                break;
            case "075":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_075);
                break;
            // The sequence resumes at 085; code 080 is not handled.
            case "085":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_085);
                break;
            case "090":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_090);
                break;
            case "095":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_095);
                break;
            case "100":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_100);
                break;
            case "105":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_105);
                break;
            case "110":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_110);
                break;
            case "115":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_115);
                break;
            // Cases from 120 onward continue the same mapping, so for example 135 shows z_135.
            case "120":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_120);
                break;
            case "125":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_125);
                break;
            case "130":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_130);
                break;
            case "135":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_135);
                break;
            case "140":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_140);
                break;
            case "145":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_145);
                break;
            case "150":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_150);
                break;
            // 155 is the highest step-of-five code this adapter handles. Higher codes that the
            // legal-entity adapter accepts are ignored here.
            case "155":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_155);
                break;
            // 999 sits outside the numeric sequence and has its own z_999 icon.
            case "999":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.z_999);
                break;
        }
    }
}
