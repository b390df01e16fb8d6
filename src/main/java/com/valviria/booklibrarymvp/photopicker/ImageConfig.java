package com.valviria.booklibrarymvp.photopicker;

import java.io.Serializable;

/**
 * 选择页的图片配置(随Intent传递)
 */
public class ImageConfig implements Serializable {
}
