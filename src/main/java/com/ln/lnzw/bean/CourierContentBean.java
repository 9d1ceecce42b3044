package com.ln.lnzw.bean;

//快递通信实体类
public class CourierContentBean {
}
