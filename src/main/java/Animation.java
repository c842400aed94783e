/*
 * Plays one row of a SpriteSheet: each drawAndAdvance call draws the current frame, counts calls
 * against that frame's duration, then steps on, wrapping or holding the last frame.
 */
import javax.microedition.lcdui.Graphics;

public final class Animation {
	private int frame;
	private int tick;
	private SpriteSheet sheet;
	private int index;

	public Animation(SpriteSheet sheet, int index) {
		this.sheet = sheet;
		this.index = index;
	}

	public final boolean isLastFrame() {
		return this.sheet.frameCounts[this.index] - 1 == this.frame;
	}

	public final void resetFrame() {
		this.frame = 0;
	}

	public final int currentFrame() {
		return this.sheet.frameIds[this.index][this.frame];
	}

	public final void drawAndAdvance(Graphics graphics, int x, int y, int anchor, boolean loop) {
		this.sheet.drawFrame(graphics, this.index, this.frame, x, y, anchor);
		// A duration of 3 shows a frame for three calls: tick goes 0, 1, 2, then resets.
		if(this.tick + 1 < this.sheet.frameDurations[this.index][this.frame]) {
			++this.tick;
		} else {
			this.tick = 0;
			++this.frame;
			if(this.frame >= this.sheet.frameCounts[this.index]) {
				if(loop) {
					this.frame = 0;
				} else {
					this.frame = this.sheet.frameCounts[this.index] - 1;
				}
			}

		}
	}
}
