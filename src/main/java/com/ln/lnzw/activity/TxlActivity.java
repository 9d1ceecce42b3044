/*
 * Lists a fixed set of courier company names and returns the tapped one to the calling screen. The
 * ListView shows COMPANIES through an ArrayAdapter. A tap puts the name at that position into the
 * result intent and closes the screen.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;

/**
 * Courier company pick: returns result 850 with the chosen name as extra "type".
 */
public class TxlActivity extends BaseActivity {

    /**
     * The order here is the list order, because the click handler reads the name back by position.
     */
    static final String[] COMPANIES = {"顺丰速运", "EMS", "中国邮政", "圆通速递", "中通快递", "申通快递",
            "韵达快递", "百世快递", "天天快递", "京东物流", "德邦物流", "宅急送"};

    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txl);
        ButterKnife.bind(this);
        lvList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, COMPANIES));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("type", COMPANIES[position]);
                // Result code 850 with the extra "type"; the caller must match both in
                // onActivityResult.
                setResult(850, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Closing this way sets no result, so the caller receives RESULT_CANCELED.
        finish();
    }
}
