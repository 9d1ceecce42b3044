/*
 * Binds service-object categories for legal entities into list rows. Each item's string code picks
 * one fixed icon from a set of mipmaps named f_ plus the same code, and the item's name is written
 * into the row. The switch covers 34 codes: 005 to 075 and 085 to 170 in steps of five, plus 999.
 * Supporting a new category needs both a new case here and a matching f_ drawable. The adapter is
 * stateless apart from a view field that each bind overwrites.
 */
package com.ln.lnzw.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ln.lnzw.R;
import com.ln.lnzw.bean.ServiceObjectBean;

import java.util.List;

public class ServiceObjectLegalAdapter extends BaseQuickAdapter<ServiceObjectBean.ResultBean, BaseViewHolder> {

    /**
     * Holds only the image view of whichever row was bound last. It is reassigned in every
     * matching case and never read anywhere else.
     */
    private ImageView imageView;

    /**
     * The layout must contain views with the ids name and image, because every case looks up both.
     * A null data list is allowed by the annotation.
     */
    public ServiceObjectLegalAdapter(int layoutResId, @Nullable List<ServiceObjectBean.ResultBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each visible row. Because rows are recycled, every field that is set here must be
     * set on every call, or stale content from an earlier item can remain.
     */
    @Override
    protected void convert(BaseViewHolder helper, ServiceObjectBean.ResultBean item) {
        // Java switches on String by equality, so matching is exact. "5" or " 005" match no case,
        // and a null code throws a NullPointerException before any case runs. A code with no case
        // leaves the row's text and image as they were, which in a recycled holder means the
        // previous item's content.
        switch (item.getCode()) {
            //法人主体
            case "005":
                // The name text is the same in every case; only the icon resource differs from
                // case to case.
                helper.setText(R.id.name, item.getName());
                // The view is fetched again in each case rather than once before the switch, so an
                // unmatched code never touches the image view.
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_005);
                break;
            case "010":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_010);
                break;
            case "015":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_015);
                break;
            case "020":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_020);
                break;
            case "025":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_025);
                break;
            case "030":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_030);
                break;
            case "035":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_035);
                break;
            case "040":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_040);
                break;
            case "045":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_045);
                break;
            case "050":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_050);
                break;
            case "055":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_055);
                break;
            case "060":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_060);
                break;
            case "065":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_065);
                break;
            case "070":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_070);
                break;
            case "075":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_075);
                break;
            // Code 080 has no case, so an item with code 080 falls into the unmatched path
            // described at the switch.
            case "085":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_085);
                break;
            case "090":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_090);
                break;
            case "095":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_095);
                break;
            case "100":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_100);
                break;
            case "105":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_105);
                break;
            case "110":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_110);
                break;
            case "115":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_115);
                break;

            // Each case maps the code directly to its like-named mipmap, so for example 120 shows
            // f_120.
            case "120":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_120);
                break;
            case "125":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_125);
                break;
            case "130":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_130);
                break;
            case "135":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_135);
                break;
            case "140":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_140);
                break;
            case "145":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_145);
                break;
            case "150":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_150);
                break;
            case "155":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_155);
                break;
            case "160":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_160);
                break;
            case "165":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_165);
                break;
            case "170":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_170);
                break;
            // 999 is the only code outside the step-of-five sequence and has its own f_999 icon.
            case "999":
                helper.setText(R.id.name, item.getName());
                imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.mipmap.f_999);
                break;
        }
    }
}
