import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 9: progress is written to the phone's record stores, where the next start reads it. */
public class ProgressTest {

	private static int stored(String store, int record, boolean shortValue) throws Exception {
		// With false, the store must already exist.
		RecordStore rs = RecordStore.openRecordStore(store, false);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(record)));
		// HighScores keeps shorts; setthemevalue keeps an int.
		int value = shortValue ? in.readShort() : in.readInt();
		return value;
	}

	@Test
	public void aPassedTrainingAndTheHandAreStored() throws Exception {
		Phone.start();
		MissionController.unlockedLevels = 0;
		// Earlier tests may already have raised this record.
		int before = stored("HighScores", 61, true);
		Phone.play(0, 0);
		// Aims at the board's scoring centre, 17 px below the start, so all six shots score.
		Phone.drag(0, 17);
		for (int i = 0; i < 6; i++) {
			Phone.shoot();
		}
		Phone.waitState(27);
		Phone.key(Phone.FIRE);
		Phone.waitState(11);
		Phone.frames(3);
		// Slot 60 (record 61) holds the trainings passed; a store keeps only a higher value.
		assertEquals(1, MissionController.unlockedLevels);
		assertEquals(Math.max(before, 1), stored("HighScores", 61, true));

		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitState(20);
		Phone.step(Phone.FIRE, 3);
		Phone.step(Phone.RIGHT_SOFT, 10);
		Phone.frames(2);
		// Two Downs reach Hand Control. Fire on its first choice, Right, stores 2.
		Phone.keys(new int[] { Phone.DOWN, Phone.DOWN, Phone.FIRE });
		Phone.waitState(5);
		Phone.step(Phone.FIRE, 10);
		assertEquals("Right", 2, stored("setthemevalue", 1, false));
		Phone.home();
	}
}
