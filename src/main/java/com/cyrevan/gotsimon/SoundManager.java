package com.cyrevan.gotsimon;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short raw sounds on the media stream, each under the index it was added with.
 */
public class SoundManager {

    private SoundPool mSoundPool;
    private SparseIntArray mSoundPoolMap;
    private Context mContext;

    public void initSounds(Context theContext) {
        mContext = theContext;
        // Up to 4 sounds play at once, all on the media stream.
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        mSoundPoolMap = new SparseIntArray();
    }

    public void addSound(int index, int soundID) {
        // Keeps the pool's own sound id under index, not the resource id.
        mSoundPoolMap.put(index, mSoundPool.load(mContext, soundID, 1));
    }

    public void playSound(int index) {
        // An index never added looks up 0.
        mSoundPool.play(mSoundPoolMap.get(index), 1f, 1f, 1, 0, 1f);
    }
}
