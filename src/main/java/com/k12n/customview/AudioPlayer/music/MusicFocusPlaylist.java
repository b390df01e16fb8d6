/*
 * Declares an empty public class with no fields or methods.
 */
package com.k12n.customview.AudioPlayer.music;

public class MusicFocusPlaylist {

}
