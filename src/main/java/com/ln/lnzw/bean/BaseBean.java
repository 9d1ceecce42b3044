package com.ln.lnzw.bean;

import java.io.Serializable;

/**
 * 序列化类
 */

public class BaseBean implements Serializable {
}
