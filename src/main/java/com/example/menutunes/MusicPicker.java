/*
 * Chooses which enabled track id should play and keeps reporting the current one while it is
 * within its expected length. pick returns lastPicked until the catalog duration plus 3 seconds
 * has passed, then chooses by the forced flag or by play mode. requestImmediatePlay and skipToNext
 * set flags that are read and cleared through the consume methods; pick reads forceImmediatePlay
 * but never clears it. All state is static, so every caller shares one shuffle bag and one
 * sequential position.
 */
package com.example.menutunes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;

public class MusicPicker {

    private static final Random RANDOM = new Random();
    private static volatile ResourceLocation lastPicked = null;
    private static volatile long lastPickTime = 0;
    /** 标记为 true 时 pick 直接选中 selectedTrack */
    private static volatile boolean forceImmediatePlay = false;
    /** 标记为 true 时立即切换下一首，由 skipToNext 设置 */
    private static volatile boolean immediateNext = false;
    /** 本次 pick 是否重新填充了 shuffle bag */
    private static volatile boolean bagJustRefilled = false;

    /** 随机模式的"牌袋"——内存中维护一份打乱后的剩余音轨列表，每次取出一个，取完前不会重复 */
    private static final List<String> shuffleBag = new ArrayList<>();
    /** 上一次填充 bag 时使用的 enabledTracks 哈希码，用于检测列表变化 */
    private static int shuffleBagHash = 0;
    /** 顺序模式上一次选中的音轨 ID */
    private static volatile String lastSequentialId = null;

    /**
     * A non-null id restarts the duration countdown that pick checks; null resets both the id and
     * the time.
     */
    public static void setLastPicked(ResourceLocation id) {
        // 如果 id 为 null，清空状态
        if (id == null) {
            clear();
        } else {
            lastPicked = id;
            lastPickTime = System.currentTimeMillis();
        }
    }

    public static void clear() {
        lastPicked = null;
        lastPickTime = 0;
    }

    public static void resetSequential() {
        lastSequentialId = null;
    }

    public static ResourceLocation getLastPicked() {
        return lastPicked;
    }

    public static long getLastPickTime() {
        return lastPickTime;
    }
    /** 请求一次立即播放（忽略间隔时间） */
    public static void requestImmediatePlay() {
        forceImmediatePlay = true;
        // 同时清空状态，这样 pick() 就不会返回旧的 lastPicked
        clear();
    }

    /** 检查并消耗 forceImmediatePlay 标记 */
    public static boolean consumeForceImmediate() {
        boolean v = forceImmediatePlay;
        forceImmediatePlay = false;
        return v;
    }

    /** 检查并消耗 immediateNext 标记 */
    public static boolean consumeImmediateNext() {
        boolean v = immediateNext;
        immediateNext = false;
        return v;
    }

    /** 检查并消耗 bagJustRefilled 标记 */
    public static boolean consumeBagRefilled() {
        boolean v = bagJustRefilled;
        bagJustRefilled = false;
        return v;
    }

    public static void resetShuffleBag() {
        shuffleBag.clear();
        shuffleBagHash = 0;
        bagJustRefilled = false;
    }

    /** 获取当前 shuffle bag 剩余数量 */
    public static int getShuffleBagRemaining() {
        return shuffleBag.size();
    }

    /** 跳过当前歌曲——忽略间隔直接切换到下一首，同时清空状态 */
    public static void skipToNext(MenuTunesConfig config) {
        // Clearing lastPicked lets the next pick skip the still-playing check and choose at once.
        clear();
        if (config != null && config.playMode == MenuTunesConfig.PlayMode.SINGLE) {
            // 单曲模式下忽略间隔，立即重新开始播放
            forceImmediatePlay = true;
        } else {
            // 其他模式下标记立即切换，忽略间隔
            immediateNext = true;
        }
    }

    public static ResourceLocation pick(MenuTunesConfig config) {
        if (config == null || !config.enabled) return null;
        List<String> tracks = config.enabledTracks;
        if (tracks == null || tracks.isEmpty()) return null;

        // clear sets lastPickTime to 0, so a zero time also means nothing is playing.
        if (lastPicked != null && lastPickTime > 0) {
            long elapsed = System.currentTimeMillis() - lastPickTime;
            int durSec = BuiltinTracks.getTrackDurationSec(lastPicked.toString());
            // Example: a 184-second track stays current until 187000 ms have passed, and a custom
            // id, which uses 300 s, until 303000 ms.
            if (elapsed < (durSec + 3) * 1000L) {
                // 当前音轨尚未播放完毕
                return lastPicked;
            }
            // 正常播放完毕，清空状态准备选下一个
            clear();
        }

        String id;
        if (forceImmediatePlay) {
            id = config.selectedTrack;
            if (id == null || id.isEmpty() || !tracks.contains(id)) {
                // tracks is non-empty at this point, so index 0 exists whenever the selection is
                // blank or no longer enabled.
                id = tracks.get(0);
            }
            // 从 shuffle bag 中移除本次选中的音轨，避免后续重复
            shuffleBag.remove(id);
        } else {
            switch (config.playMode) {
                case RANDOM: {
                    int trackHash = tracks.hashCode();
                    // A refill also happens once every id has been drawn; for example, three
                    // enabled ids give three distinct picks before the next reshuffle sets
                    // bagJustRefilled.
                    if (shuffleBag.isEmpty() || trackHash != shuffleBagHash) {
                        shuffleBag.clear();
                        shuffleBag.addAll(tracks);
                        Collections.shuffle(shuffleBag, RANDOM);
                        shuffleBagHash = trackHash;
                        bagJustRefilled = true;
                    }
                    // Taking from the end avoids shifting elements, and the bag is never empty
                    // here because it was just refilled if it had run out.
                    id = shuffleBag.remove(shuffleBag.size() - 1);
                    break;
                }
                case SEQUENTIAL: {
                    // 按内置音轨和自定义音轨的顺序排列，
                    // 取 lastSequentialId 之后的那一首
                    List<String> ordered = new ArrayList<>();
                    for (BuiltinTracks.TrackInfo t : BuiltinTracks.ALL) {
                        // Enabled ids found neither in the catalog nor among customTracks are left
                        // out of this order, so this mode never reaches them unless ordered ends
                        // up empty.
                        if (tracks.contains(t.id)) ordered.add(t.id);
                    }
                    for (MenuTunesConfig.CustomTrack ct : config.customTracks) {
                        if (tracks.contains(ct.id)) ordered.add(ct.id);
                    }
                    if (ordered.isEmpty()) {
                        id = tracks.get(0);
                        lastSequentialId = id;
                    } else {
                        int idx = 0;
                        if (lastSequentialId != null) {
                            int found = ordered.indexOf(lastSequentialId);
                            if (found >= 0) {
                                // Example: with ordered [a, b, c] and c last, found is 2 and idx
                                // is 3 % 3 = 0, giving a; a stale or unknown last id restarts at
                                // index 0.
                                idx = (found + 1) % ordered.size();
                            }
                        }
                        id = ordered.get(idx);
                        lastSequentialId = id;
                    }
                    break;
                }
                case SINGLE: {
                    id = config.selectedTrack;
                    if (id == null || id.isEmpty() || !tracks.contains(id)) {
                        id = tracks.get(0);
                    }
                    break;
                }
                default: {
                    id = null;
                    break;
                }
            }
        }

        // If the id fails to parse, null is returned and the timing state is left as it was.
        ResourceLocation result = id != null ? ResourceLocation.m_135820_(id) : null;
        if (result != null) {
            lastPicked = result;
            lastPickTime = System.currentTimeMillis();
        }
        return result;
    }
}
