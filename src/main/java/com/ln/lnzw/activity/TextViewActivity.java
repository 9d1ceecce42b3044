/*
 * Shows a title and a body text passed in the starting Intent under the extras name and text, and
 * closes when the back icon is tapped.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;

public class TextViewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text)
    TextView text;

    private String tName;
    private String tText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);

        tName=getIntent().getStringExtra("name");
        name.setText(tName);
        tText=getIntent().getStringExtra("text");
        // Two ideographic spaces indent the first line; if the text extra is missing, the view
        // shows them followed by null.
        text.setText("　　"+tText);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
