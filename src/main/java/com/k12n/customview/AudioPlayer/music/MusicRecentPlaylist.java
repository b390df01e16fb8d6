/*
 * Keeps a process-wide play history, newest first. The history is loaded from the ACache file
 * cache when getInstance first creates the instance. After each addition it is written back on an
 * RxJava io thread.
 */
package com.k12n.customview.AudioPlayer.music;

import com.k12n.presenter.net.bean.Resource;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.ACache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 播放历史列表
 *
 */
public class MusicRecentPlaylist {

	private static MusicRecentPlaylist instance;
	private static final String PLAY_QUEUE = "song_queue";
	/**
	 * Upper bound on the number of history entries kept.
	 */
	private static final int RECENT_COUNT = 10;

	private ArrayList<Resource> queue = null;

	private MusicRecentPlaylist() {
		queue = readQueueFromFileCache();
	}

	private ArrayList<Resource> readQueueFromFileCache() {
		Object object = ACache.get(SampleApplicationLike.instance, PLAY_QUEUE).getAsObject(PLAY_QUEUE);
		// A missing entry, or one that is not an ArrayList, gives a new empty list.
		if (object != null&&object instanceof ArrayList) {
			ArrayList<Resource> tmpList = (ArrayList<Resource>) object;

			return tmpList;
		}
		return new ArrayList<Resource>();
	}

	private void addQueueToFileCache() {

		ACache.get(SampleApplicationLike.instance, PLAY_QUEUE).put(PLAY_QUEUE, queue);

	}

	public void addPlaySong(Resource song) {
		queue.add(0, song);
		// Walking from the end down to index 1, entries at index 10 or above are dropped, then the
		// first older copy with the same res id is removed. Example: 10 items plus a new one gives
		// 11, index 10 is dropped, and a duplicate at index 4 is removed, leaving 9.
		int max = queue.size() - 1;
		// 超出数量的记录删除，并去掉与新歌曲重复的旧记录
		for (int i = max; i > 0; i--) {

			if (i >= RECENT_COUNT) {
				queue.remove(i);
			} else {
				if (song.getRes_id().equals(queue.get(i).getRes_id())) {
					queue.remove(i);
					break;
				}
			}
		}
		// The save runs on the io scheduler rather than on the calling thread.
		Observable.create(new ObservableOnSubscribe<Object>() {

			@Override
			public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Object> emitter)
					throws Exception {
				addQueueToFileCache();
			}
		}).subscribeOn(Schedulers.io()).subscribe();
	}

	public ArrayList<Resource> getQueue() {
		return queue;
	}

	public static MusicRecentPlaylist getInstance() {
		if (instance == null) {
			instance = new MusicRecentPlaylist();
		}
		return instance;
	}

	/**
	 * Clears only the in-memory list; the file cache is not rewritten until the next addPlaySong.
	 */
	public void clearRecentPlayList() {
		queue.clear();
	}

}
