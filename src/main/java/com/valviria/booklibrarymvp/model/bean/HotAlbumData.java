/*
 * Plain holder pairing a user id with a list of Album objects.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.util.List;

public class HotAlbumData {
    public int userId; //用户id
    public List<Album> albumList;
}
