/*
 * Wall-clock timer that reports an emote's progress from a start time, a duration and an end
 * value, with the curve supplied by subclasses through computeProgress. Remaining time is
 * startTime + duration - timeOffset - now, and a startTime of zero means not started.
 * getCurrentValue also drives restarts and repeats, and getProgress can flip direction mid-run by
 * restarting from the current raw progress. pause and resume freeze the value and shift startTime
 * so the paused span is not counted.
 */
package unnamed;

public abstract class AbstractEmoteTiming {
    protected long startTime;
    protected long finishTime;
    protected long duration;
    protected boolean active = true;
    /**
     * Value captured by pause and returned by getCurrentValue while inactive.
     */
    protected float frozenProgress;
    protected long pausedElapsed;
    protected final float endValue;
    private boolean restartRequested;
    /**
     * Runs done so far against the target; getCurrentValue restarts until currentRepeat reaches
     * repeatCount.
     */
    private int currentRepeat = 1;
    private int repeatCount = 1;
    /**
     * Milliseconds cut from the remaining time, set by startEmoteAt to begin partway through.
     */
    private long timeOffset;
    private boolean reversed;

    public AbstractEmoteTiming(final long duration, final float endValue) {
        this.duration = duration;
        this.endValue = endValue;
    }

    protected abstract float computeProgress();

    public void startEmote() {
        this.startTime = System.currentTimeMillis();
        this.active = true;
        this.timeOffset = 0L;
    }

    public void startEmoteAt(float progress) {
        this.startTime = System.currentTimeMillis();
        // The new run lasts progress times the duration: e.g. duration 1000 and progress 0.25 give
        // an offset of 750, leaving 250 ms. Progress 0 gives no offset.
        this.timeOffset = (long) (progress != 0 ? duration * (1.0f - progress) : 0);
        this.active = true;
    }

    public void requestRestart() {
        this.restartRequested = true;
    }

    public boolean hasStarted() {
        return this.startTime != 0L;
    }

    public boolean isComplete() {
        // True only once time has run out and the timer is active, so a paused timer never reports
        // complete.
        return this.remainingTime() <= 0L && this.active;
    }

    public void reset() {
        this.startTime = 0L;
        this.currentRepeat = 1;
    }

    public float getProgress(boolean reversed) {
        // On a direction change the timer restarts so the new run's length matches the raw
        // progress reached, letting the animation retrace from where it was.
        if (reversed && !this.reversed) {
            this.reversed = true;
            this.startEmoteAt(this.getRawProgress());
        } else if (this.reversed && !reversed) {
            this.reversed = false;
            this.startEmoteAt(this.getRawProgress());
        }

        if (this.startTime == 0L) {
            return 0.0f;
        }

        float raw = this.getRawProgress();

        // Raw progress is returned as-is when reversed and inverted otherwise, e.g. raw 0.3 gives
        // 0.7 going forward.
        return this.reversed ? raw : 1.0f - raw;
    }

    public boolean isInProgress() {
        return this.startTime != 0L && remainingTime() > 0L;
    }

    private float getRawProgress() {
        if (this.startTime == 0L) {
            return 0.0f;
        }
        if (this.remainingTime() <= 0L) {
            return 1.0f;
        }
        return this.computeProgress();
    }

    public float getCurrentValue() {
        if (this.startTime == 0L) {
            return 0.0f;
        }
        if (this.isComplete()) {
            // start over once when a restart was requested, or while repeats are left
            if (this.restartRequested || repeatCount >= 1 && this.currentRepeat < repeatCount) {
                this.restartRequested = false;
                this.startEmote();
                ++this.currentRepeat;
            }
            // The end value is returned on the completing call even when a restart has just begun.
            return this.endValue;
        }
        return this.active ? this.computeProgress() : this.frozenProgress;
    }

    public void pause() {
        this.active = false;
        this.frozenProgress = this.computeProgress();
        // Elapsed time is kept so resume can push startTime forward by the length of the pause.
        this.pausedElapsed = System.currentTimeMillis() - this.startTime;
    }

    public void resume() {
        this.startTime = System.currentTimeMillis() - this.pausedElapsed;
        this.active = true;
    }

    public long getClampedRemaining() {
        // While paused the two clock reads cancel out, leaving about duration minus the elapsed
        // time at pause; either way the result is clamped to 0..duration.
        long remaining = this.active ? this.remainingTime() : System.currentTimeMillis() - this.pausedElapsed + this.duration - System.currentTimeMillis();
        return Math.min(this.duration, Math.max(0L, remaining));
    }

    protected long remainingTime() {
        // Goes negative once the run is over; callers clamp it or compare it with zero.
        return this.startTime + this.duration - this.timeOffset - System.currentTimeMillis();
    }

    public long getElapsedTime() {
        return this.duration - this.getClampedRemaining();
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getFinishTime() {
        return this.finishTime;
    }

    public long getDuration() {
        return this.duration;
    }

    public boolean isActive() {
        return this.active;
    }

    public float getFrozenProgress() {
        return this.frozenProgress;
    }

    public long getPausedElapsed() {
        return this.pausedElapsed;
    }

    public float getEndValue() {
        return this.endValue;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public boolean isReversed() {
        return this.reversed;
    }

}
