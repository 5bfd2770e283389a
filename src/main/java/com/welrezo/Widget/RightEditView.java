/*
 * Draws one row with a left label and a right value, plus an optional bottom line and arrow, all
 * set from XML attributes. The right value appears in a read-only TextView or an editable
 * EditText, picked by the isEdit attribute. initView reads the attributes once and setContent
 * applies them. After that, getRightText and setRightText go only to whichever of the two views
 * isEdit selected.
 */
package com.welrezo.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrezo.R;

public class RightEditView extends LinearLayout{
    private TextView tvLeft,tvRight,tvBottomLine;
    private ImageView ivArrow;
    private EditText etRightText;
    private String leftText,rightText;
    private int rightTextColor;
    private int leftTextColor;
    private boolean showLine;
    private boolean showArrow;
    private boolean isEdit;//是否可编辑；
    private String rightHint;
    public RightEditView(Context context) {
        super(context);
    }

    public RightEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public RightEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * attrs may be null here; obtainStyledAttributes then returns no values, so every default
     * below applies.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
       View rootView = LayoutInflater.from(getContext()).inflate(R.layout.customview_rightedit, null);
        tvLeft= (TextView) rootView.findViewById(R.id.tv_lefttext);
        tvRight= (TextView) rootView.findViewById(R.id.tv_righttext);
        tvBottomLine= (TextView) rootView.findViewById(R.id.tv_bottomline);
        ivArrow= (ImageView) rootView.findViewById(R.id.iv_showarrow);
        etRightText= (EditText) rootView.findViewById(R.id.et_righttext);
        // The TypedArray is recycled once its values are read.
        TypedArray typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.RightEditView);
        leftText=typedArray.getString(R.styleable.RightEditView_leftText);
        rightText=typedArray.getString(R.styleable.RightEditView_rightText);
        // If no color is given, both texts fall back to #333333.
        rightTextColor=typedArray.getColor(R.styleable.RightEditView_rightTextColor, Color.parseColor("#333333"));
        leftTextColor=typedArray.getColor(R.styleable.RightEditView_leftTextColor, Color.parseColor("#333333"));
        // By default the line and arrow are shown and the value is read-only.
        showLine=typedArray.getBoolean(R.styleable.RightEditView_showLine,true);
        showArrow=typedArray.getBoolean(R.styleable.RightEditView_showArrow,true);
        isEdit=typedArray.getBoolean(R.styleable.RightEditView_isEdit,false);
        rightHint=typedArray.getString(R.styleable.RightEditView_rightHint);
        typedArray.recycle();
        addView(rootView);
        setContent();
    }

    private void setContent() {
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setTextColor(leftTextColor);
        tvRight.setTextColor(rightTextColor);
        etRightText.setTextColor(rightTextColor);
        // The text and hint go to both right-hand views, but only one of them is made visible
        // below.
        etRightText.setText(rightText);
        etRightText.setHint(rightHint);
        tvRight.setHint(rightHint);
        tvBottomLine.setVisibility(showLine?VISIBLE:GONE);
        // A hidden arrow uses INVISIBLE, so it still takes up space and the text keeps its place.
        // A hidden line uses GONE and frees its space.
        ivArrow.setVisibility(showArrow?VISIBLE: View.INVISIBLE);
        if(isEdit){
            etRightText.setVisibility(VISIBLE);
            tvRight.setVisibility(GONE);
        }else{
            etRightText.setVisibility(GONE);
            tvRight.setVisibility(VISIBLE);
        }
    }

    /**
     * 获取内容；
     */
    public String getRightText(){
        // Reads from the view that isEdit made visible. For example, with isEdit true, text the
        // user typed is returned, not the TextView's text.
        return isEdit?etRightText.getText().toString():tvRight.getText().toString();
    }

    /**
     * Writes only to the active view; the hidden one keeps the text it had before.
     */
    public void setRightText(String rightText){
        if(isEdit){
            etRightText.setText(rightText);
        }else {
            tvRight.setText(rightText);
        }
    }

    /**
     * Only the TextView's color changes, so with isEdit true the visible EditText keeps its
     * attribute color.
     */
    public void setRightTextColor(int color){
        tvRight.setTextColor(color);
    }
}
