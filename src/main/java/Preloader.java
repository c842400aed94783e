/*
 * Persists scores, level locks, a top-five table, a theme value and settings in MIDP RecordStores,
 * mirroring each into a static array. The constructor runs every loader in turn. Each loader opens
 * its store, creating it if absent, then either seeds it with default records on first run or
 * reads records into its array, and sets a loaded flag. Stores stay open after loading so the save
 * methods can write through the static references. getHighScore and getSetting load and then close
 * their store when it has not been loaded yet. Record IDs start at 1, so array index i maps to
 * record i + 1.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class Preloader {
    /**
     * Also the number of records seeded into the level-lock, high-score, theme and settings
     * stores.
     */
    private static int recordCount = 62;
    private static int stringCount = 2;
    private static int settingCount = 3;
    private static int NAME_COUNT = 11;
    private static short[] scores = new short[recordCount];
    private static int[] topFiveScores = new int[recordCount];
    private static int[] theme = new int[stringCount];
    private static int[] settings = new int[settingCount];
    private static boolean[] levelLocks = new boolean[recordCount];
    private static String[] names = new String[NAME_COUNT];
    /**
     * These stay open after a successful load so that later saves can write through them.
     */
    private static RecordStore highScore, levelLock, Top_Five, store,
	    setvalue;
    private static boolean highScoreLoaded, levelLockLoaded, Top_Five_Loaded,theme_Loaded,setting_loaded;
    
 
    /**
     * Each loader swallows its own exceptions, so a failure in one does not stop the next.
     */
    public Preloader() {
    	loadTheme();
    	loadHighScores();
	loadLevelLocks();
	loadTopFive();
	loadSettings();
    }

    /**
     * On first run this seeds recordCount records, each a single false boolean, and levelLocks
     * stays at its default false. Otherwise it reads records 1 to recordCount. A failed seed is
     * caught inside, so the loaded flag is still set.
     */
    private static void loadLevelLocks() {
	try {
	    levelLock = RecordStore.openRecordStore("Levellock", true);
	    // The open runs before this check, so a repeat call reopens the store but reads nothing.
	    if (levelLockLoaded)
		return;
	    if (levelLock.getNumRecords() == 0) {
		ByteArrayOutputStream byteArrayOutputStream = null;
		DataOutputStream dataOutputStream = null;
		byte[] b = null;
		try {
		    try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);
			dataOutputStream.writeBoolean(false);
			b = byteArrayOutputStream.toByteArray();
			dataOutputStream.close();
		    } catch (IOException ioe) {
			throw new RecordStoreException();
		    }
		    for (int i = 0; i < recordCount; i++) {
			levelLock.addRecord(b, 0, b.length);
		    }
		} catch (RecordStoreException ex) {
		    closeStore(levelLock);
		}
	    } else {
		for (int i = 0; i < recordCount; i++) {
		    // A missing ID throws InvalidRecordIDException, a RecordStoreException. That skips the
		    // remaining records and leaves the loaded flag unset.
		    byte[] bytes = levelLock.getRecord(i + 1);
		    if (bytes == null) {
			continue;
		    }
		    try {
			ByteArrayInputStream bais = new ByteArrayInputStream(
				bytes);
			DataInputStream dis = new DataInputStream(bais);
			// An unreadable record is skipped, and its entry keeps its previous value.
			levelLocks[i] = dis.readBoolean();
			dis.close();
		    } catch (IOException ioe) {
		    }
		}
	    }
	    levelLockLoaded = true;
	} catch (RecordStoreException ex) {
	}
    }
    /**
     * Each record is a short score followed by a UTF name; only the short is read back into
     * scores.
     */
    static void loadHighScores() {
	try {
	    highScore = RecordStore.openRecordStore("HighScores", true);
	    if (highScoreLoaded)
		return;
	    if (highScore.getNumRecords() == 0) {
		ByteArrayOutputStream byteArrayOutputStream = null;
		DataOutputStream dataOutputStream = null;
		byte[] b = null;
		try {
		    try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);
			dataOutputStream.writeShort(0);
			dataOutputStream.writeUTF("");
			b = byteArrayOutputStream.toByteArray();
			dataOutputStream.close();
		    } catch (IOException ioe) {
			throw new RecordStoreException();
		    }
		    for (int i = 0; i < recordCount; i++) {
			highScore.addRecord(b, 0, b.length);
		    }
		} catch (RecordStoreException ex) {
		    // Unlike the other loaders, a failed seed here also nulls highScore.
		    closeHighScores();
		}
	    } else {
		for (int i = 0; i < recordCount; i++) {
		    byte[] bytes = highScore.getRecord(i + 1);
		    if (bytes == null) {
			continue;
		    }
		    try {
			ByteArrayInputStream bais = new ByteArrayInputStream(
				bytes);
			DataInputStream dis = new DataInputStream(bais);
			scores[i] = dis.readShort();
			dis.close();
		    } catch (IOException ioe) {
		    }
		}
	    }
	    highScoreLoaded = true;
	} catch (RecordStoreException ex) {
	}
    }
    private static void loadTopFive() {
	try {
	    Top_Five = RecordStore.openRecordStore("TopFiveScore", true);
	    if (Top_Five_Loaded)
		return;
	    // Holds NAME_COUNT (11) records of an int followed by a UTF name. They are read back into
	    // topFiveScores[i] and names[i].
	    if (Top_Five.getNumRecords() == 0) {
		ByteArrayOutputStream byteArrayOutputStream = null;
		DataOutputStream dataOutputStream = null;
		byte[] b = null;
		try {
		    try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);
			dataOutputStream.writeInt(0);
			dataOutputStream.writeUTF("");
			b = byteArrayOutputStream.toByteArray();
			dataOutputStream.close();
		    } catch (IOException ioe) {
			throw new RecordStoreException();
		    }
		    for (int i = 0; i < NAME_COUNT; i++) {
			Top_Five.addRecord(b, 0, b.length);
		    }
		} catch (RecordStoreException ex) {
		    closeStore(Top_Five);
		}
	    } else {
		for (int i = 0; i < NAME_COUNT; i++) {
		    byte[] bytes = Top_Five.getRecord(i + 1);
		    if (bytes == null) {
			continue;
		    }
		    try {
			ByteArrayInputStream bais = new ByteArrayInputStream(
				bytes);
			DataInputStream dis = new DataInputStream(bais);
			// If readUTF fails, topFiveScores[i] is already set while names[i] keeps its previous
			// value, which is null at first.
			topFiveScores[i] = dis.readInt();
			names[i] = dis.readUTF();
			dis.close();
		    } catch (IOException ioe) {
		    }
		}
	    }
	    Top_Five_Loaded = true;
	} catch (RecordStoreException ex) {
	}
    }

    static void closeHighScores() {
	if (highScore != null) {
	    try {
		highScore.closeRecordStore();
	    } catch (RecordStoreException ex) {
	    }
	    highScore = null;
	}
    }

    /**
     * Closes a store whose seeding failed. The reference stays, so a later write to it fails with a
     * RecordStoreException.
     */
    private static void closeStore(RecordStore recordStore) {
	try {
	    recordStore.closeRecordStore();
	} catch (RecordStoreException ex) {
	}
    }

    /**
     * When the stored score is 0, points of 0 or more are written, so a first result of 0 is saved
     * with its name. Otherwise points must be strictly greater: a stored 50 ignores 50 and takes
     * 51. levelId must lie in 0 to 61.
     */
    static void saveHighScore(int levelId, int points, String name) {
	if (scores[levelId] == 0) {
	    if (points >= scores[levelId]) {
		try {
		    ByteArrayOutputStream byteArrayOutputStream = null;
		    DataOutputStream dataOutputStream = null;
		    byte[] b = null;
		    try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);
			// Points are kept as a short, so values above 32767 wrap: 40000 is stored as -25536.
			dataOutputStream.writeShort(points);
			dataOutputStream.writeUTF(name);
			b = byteArrayOutputStream.toByteArray();
			dataOutputStream.close();
		    } catch (IOException ioe) {
			throw new RecordStoreException();
		    }
		    highScore.setRecord(levelId + 1, b, 0, b.length);
		} catch (RecordStoreException ex) {
		}
		// The in-memory score is updated even if the write failed, and it uses the same short wrap
		// as the record.
		scores[levelId] = (short) points;
	    }
	} else {
	    if (points > scores[levelId]) {
		try {
		    ByteArrayOutputStream byteArrayOutputStream = null;
		    DataOutputStream dataOutputStream = null;
		    byte[] b = null;
		    try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);
			dataOutputStream.writeShort(points);
			dataOutputStream.writeUTF(name);
			b = byteArrayOutputStream.toByteArray();
			dataOutputStream.close();
		    } catch (IOException ioe) {
			throw new RecordStoreException();
		    }
		    highScore.setRecord(levelId + 1, b, 0, b.length);
		} catch (RecordStoreException ex) {
		}
		scores[levelId] = (short) points;
	    }
	}
    }

    /**
     * After a load made here the store is closed at once, leaving highScore null.
     */
    static short getHighScore(int levelId) {
	if (!highScoreLoaded) {
	    loadHighScores();
	    closeHighScores();
	}
	return scores[levelId];
    }
    
    /**
     * Seeds recordCount int records but reads only stringCount (2) of them into theme.
     */
    private static void loadTheme() {
    	try {
		    store = RecordStore.openRecordStore("themevalue", true);
		    ByteArrayOutputStream byteArrayOutputStream = null;
			 DataOutputStream dataOutputStream = null;
			 byte[] b = null;
		    if (theme_Loaded)
			return;
		    if (store.getNumRecords() == 0) {
			try {
			    try {
				byteArrayOutputStream = new ByteArrayOutputStream();
				dataOutputStream = new DataOutputStream(
					byteArrayOutputStream);
				dataOutputStream.writeInt(0);
				b = byteArrayOutputStream.toByteArray();
				dataOutputStream.close();
			
			    } catch (IOException ioe) {
				throw new RecordStoreException();
			    }
			    for (int i = 0; i < recordCount; i++) {
				store.addRecord(b, 0, b.length);
			    }
			} catch (RecordStoreException ex) {
			    closeStore(store);
			}
		    } else {
			for (int i = 0; i < stringCount; i++) {
			    byte[] bytes = store.getRecord(i + 1);
			    if (bytes == null) {
				continue;
			    }
			    try {
				ByteArrayInputStream bais = new ByteArrayInputStream(
					bytes);
				DataInputStream dis = new DataInputStream(bais);
				theme[i] = dis.readInt();
				dis.close();
			    } catch (IOException ioe) {
			    }
			}
		    }
		    theme_Loaded = true;
		} catch (RecordStoreException ex) {
		}
    }

    /**
     * Always writes record 1 of the setthemevalue store, which must already be open through
     * loadSettings. settings[0] is updated even if the write fails.
     */
    public static void saveSetting(int i ,int value) {
    	try {
		    ByteArrayOutputStream byteArrayOutputStream = null;
		    DataOutputStream dataOutputStream = null;
		    byte[] b = null;
		    try {

			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);
			dataOutputStream.writeInt(value);
			b = byteArrayOutputStream.toByteArray();
			dataOutputStream.close();
		    } catch (IOException ioe) {
			throw new RecordStoreException();
		    }
		    setvalue.setRecord(1, b, 0, b.length);
		} catch (RecordStoreException ex) {
		}
		settings[0] = value;
	
    }

    /**
     * levelId is not read, and the result is always settings[0]. A load made here closes the store
     * and nulls setvalue. saveSetting then needs loadSettings to run again, which reopens the
     * store even once loaded, before its write can reach the store.
     */
    static int getSetting(int levelId) {
	if (!setting_loaded) {
	    loadSettings();
	    if (setvalue != null) {
		try {
		    setvalue.closeRecordStore();
		} catch (RecordStoreException ex) {
		}
		setvalue = null;
	    }
	}
	return settings[0];
    }
    
    private static void loadSettings() {
    	try {
		    setvalue = RecordStore.openRecordStore("setthemevalue", true);
		    ByteArrayOutputStream byteArrayOutputStream = null;
			 DataOutputStream dataOutputStream = null;
			 byte[] b = null;
		    if (setting_loaded)
			return;
		    if (setvalue.getNumRecords() == 0) {
			try {
			    try {
				byteArrayOutputStream = new ByteArrayOutputStream();
				dataOutputStream = new DataOutputStream(
					byteArrayOutputStream);
				dataOutputStream.writeInt(0);
				b = byteArrayOutputStream.toByteArray();
				dataOutputStream.close();
			
			    } catch (IOException ioe) {
				throw new RecordStoreException();
			    }
			    // Seeds 62 zero ints, but only the first settingCount (3) are read into settings.
			    for (int i = 0; i < recordCount; i++) {
				setvalue.addRecord(b, 0, b.length);
			    }
			} catch (RecordStoreException ex) {
			    closeStore(setvalue);
			}
		    } else {
			for (int i = 0; i < settingCount; i++) {
			    byte[] bytes = setvalue.getRecord(i + 1);
			    if (bytes == null) {
				continue;
			    }
			    try {
				ByteArrayInputStream bais = new ByteArrayInputStream(
					bytes);
				DataInputStream dis = new DataInputStream(bais);
				settings[i] = dis.readInt();
				dis.close();
			    } catch (IOException ioe) {
			    }
			}
		    }
		    setting_loaded = true;
		} catch (RecordStoreException ex) {
		}
    }

}
