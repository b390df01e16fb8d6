/*
 * Holds a queue of Resource items and the current item, stepping through the queue by index. Next
 * and previous read the play mode from MusicPlayerManager: modes 0 and 1 step by one, and any
 * other mode picks a random index. The current item is found with indexOf on each step, so if it
 * is not in the queue, indexOf gives -1 and both next and previous land on index 0.
 */
package com.k12n.customview.AudioPlayer.music;

import com.k12n.presenter.net.bean.Resource;
import com.k12n.service.MusicPlayerManager;
import com.k12n.util.LogUtil;

import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings("unused")
public class MusicPlaylist {

    // 当前正在播放的歌曲队列，与curSong为同步更新
	private ArrayList<Resource> queue=new ArrayList<>();
    // 当前正在播放的歌曲对象，与queue同步更新
	private Resource curSong;

    // 当前播放列表中，歌曲的来源
    private long albumID;
    // 当前播放列表的标题
    private String title;


	public MusicPlaylist() {
	}

	public MusicPlaylist(ArrayList<Resource> songs) {
		setQueue(songs);
	}

    /**
     * Keeps the given list itself rather than a copy, then selects index 0; with an empty list the
     * current item is left as it was.
     */
    public void setQueue(ArrayList<Resource> queue) {
        this.queue = queue;
        setCurrentPlay(0);
    }

	public void setCurrentPlay(Resource song) {
		this.curSong = song;

	}

	/**
	 * Example: with 3 items, position 3 or -1 returns "-1" and leaves the current item unchanged;
	 * otherwise it returns the chosen item's res id.
	 */
	public String setCurrentPlay(int position) {
        if (queue.size() > position&&position>=0){
            curSong = queue.get(position);
            return curSong.getRes_id();
        }else {
            return "-1";
        }


	}

	/**
	 * Falls back to index 0 when nothing is selected, but still returns null if the queue is
	 * empty.
	 */
	public Resource getCurrentPlay() {
		if (curSong == null) {
			setCurrentPlay(0);
		}
		return curSong;
	}

    public int getCurrentPlayPosition() {

        if (curSong != null) {
            return queue.indexOf(curSong);

        } else {
            return -1;
        }
    }

	/**
	 * Returns the live list, so changes made by callers change this playlist.
	 */
	public ArrayList<Resource> getQueue() {
		return queue;
	}

	public Resource getPreSong() {
        if (queue.isEmpty()) {
            return null;
        }
        int index = queue.indexOf(curSong);

        int mode = MusicPlayerManager.get().getPlayMode();

        // Example: index 0 stays at 0 instead of wrapping to the end.
        if (mode == 0 || mode == 1) {
            index = index - 1 < 0 ? 0 : index - 1;
        } else {
            // A random pick may choose the current item again.
            index = new Random().nextInt(queue.size());
        }
        curSong = queue.get(index);

        return curSong;
	}
	public Resource getNextSong() {
        if (queue.isEmpty()) {
            return null;
        }

        int index = queue.indexOf(curSong);

        int mode = MusicPlayerManager.get().getPlayMode();
        LogUtil.e("mode",""+mode);

        if (mode == 0 || mode == 1) {
            // Example: with 5 items, index 4 wraps to 0.
            index = index + 1 >= queue.size() ? 0 : index + 1;
        } else {
            index = new Random().nextInt(queue.size());
        }


        curSong = queue.get(index);

        return curSong;
	}

    public long getAlbumID() {
        return albumID;
    }

    public void setAlbumID(long albumID) {
        this.albumID = albumID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addSong(Resource resource){
        queue.add(resource);
    }


    public void addSong(Resource resource,int pos){
        queue.add(pos,resource);
    }

	/**
	 * Inserting at the head shifts every index, but the current item is kept by reference.
	 */
	public void addQueue(ArrayList<Resource> queue,boolean isHead){
		if (!isHead){
			this.queue.addAll(queue);
		}else {
			this.queue.addAll(0,queue);
		}

	}

	/**
	 * Unlike setQueue, this keeps the current item, so getCurrentPlayPosition gives -1 if that
	 * item is not in the new list.
	 */
	public void changeQueue(ArrayList<Resource> queue){
		this.queue=queue;
	}

	public void clear(){
		this.queue.clear();
		this.curSong=null;

	}

	@Override
	public String toString() {
		return "MusicPlaylist{" +
				"queue=" + queue +
				", curSong=" + curSong +
				", albumID=" + albumID +
				", title='" + title + '\'' +
				'}';
	}


}
