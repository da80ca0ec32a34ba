/*
 * Keeps a league app's SQLite data: the constructor copies a bundled database file from the app's
 * assets into the databases directory when no file is there yet, and openDataBase then opens it
 * writable into the static mDB that all instances share. Callers go through getmDBControler before
 * using any query, insert or delete method, since those methods use mDB and not the instance's own
 * connection. Competitions, players, match teams and final results are stored per com_no, while
 * fixed pairing templates and seed conditions are stored per game type gt_no. onUpgrade reloads
 * the pairing templates when the version rises. closeDataBase clears the shared helper so the next
 * getmDBControler opens the file again.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DataBaseControler extends SQLiteOpenHelper {

	/**
	 * Used both as the file name SQLiteOpenHelper opens and as the asset path "db/" + name that
	 * copyDB reads, so the bundled file must carry exactly this name.
	 */
	public final static String DATABASE_NAME = "new_kdk_league_db.s3db";
	/**
	 * SQLiteOpenHelper compares this with the user_version stored in the opened file and calls
	 * onUpgrade when the file is lower. That includes a freshly copied asset whose stored version
	 * is below 8.
	 */
	private final static int DATABASE_VERSION = 8;
	/**
	 * Kept so that openDataBase can build the shared helper from whichever instance it is called
	 * on.
	 */
	private Context mContext = null;
	/**
	 * Static and shared by every instance. It is set only in openDataBase, and closeDataBase
	 * closes it but leaves the reference in place, so later isOpen() checks see a closed
	 * connection rather than null.
	 */
	public static SQLiteDatabase mDB;
	/**
	 * Null means nothing is open. openDataBase creates a helper only while this is null, so
	 * repeated getmDBControler calls reuse one connection.
	 */
	private static DataBaseControler mDbHelper;
	private static String PACKAGENAME = "";


	/**
	 * These four tables hold per-competition rows keyed by com_no. deleteCompetitionData clears
	 * all four, and deletePlayerData and deleteTeamData clear subsets of them.
	 */
	public static final String TB_COMPETITION = "tb_competition";
	public static final String TB_TEAM = "tb_game_team";
	public static final String TB_PLAYER = "tb_player";
	public static final String TB_GAMERESULT = "tb_game_result";
	public static final String TB_GAME_TYPE_LIST = "tb_game_type_list";	//	게임 타입 리스트
	public static final String TB_GAME_TEAM_LIST = "tb_game_team_list"; //match type에 따라, 대진표 & 코트 관련 정보
	/**
	 * Created by onUpgrade for files older than version 7. For each game type it lists player
	 * numbers, which getPlayerSeedConditionList returns in ascending order.
	 */
	public static final String TB_PLAYER_SEED_CONDITION = "tb_player_seed_condition";

	/**
	 * The copy has to finish before the first getWritableDatabase call. If SQLite opened a missing
	 * file it would create an empty one, and onCreate adds no tables.
	 */
	public DataBaseControler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
		// Static and set only here. isCheckDB and copyDB take their paths from
		// context.getDatabasePath, the file SQLiteOpenHelper opens, so they do not depend on it.
		PACKAGENAME = context.getPackageName();

		// DB 파일이 없으면 assets에서 복사한다.
		try {
			boolean bCheck = false;
			// Only a missing file triggers the copy. An existing file, even one from an older
			// install, is kept and left for onUpgrade to bring up to date.
			bCheck = isCheckDB(context);
			Log.i("MiniApp", "DB Check="	+ bCheck);
			if (!bCheck)
				copyDB(context);

		} catch (Exception e) {
		}
	}


	/**
	 * Left empty because the whole schema comes from the copied asset. SQLiteOpenHelper calls this
	 * only for a file whose stored version is 0, and in that case no tables are created.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Files at version 7 only get their pairing templates replaced. Older files also get the
	 * seed-condition table, additional game-type rows and the seed conditions. Each step has its
	 * own try block, so a failing step is logged and the later steps still run.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < newVersion){
			try {
				// Clears every pairing template, including rows added through
				// insertGameTeamMatchList, so that the INSERT below reloads the full fixed set.
				// Because the INSERT is one statement, a failure in it leaves the table empty
				// after this delete.
				db.execSQL("DELETE FROM "+TB_GAME_TEAM_LIST);
				try {
					// Each tuple (gt_no, A1, A2, B1, B2) is one game, with team A's two player
					// numbers against team B's. For example, gt_no 1 has (1,4 v 2,3), (1,3 v 2,4)
					// and (1,2 v 3,4), so each of players 1 to 4 partners each of the others once.
					// Rows with -1 in both second slots hold a single player per side.
					db.execSQL("INSERT INTO "+TB_GAME_TEAM_LIST+" (gt_no,tl_a_player_no_1,tl_a_player_no_2,tl_b_player_no_1,tl_b_player_no_2) VALUES " +
							"(1,1,4,2,3),(1,1,3,2,4),(1,1,2,3,4)," +
							"(2,1,5,2,4),(2,3,5,1,4),(2,2,3,1,3),(2,2,4,5,3),(2,1,2,4,5)," +
							"(3,1,6,2,5),(3,3,4,1,5),(3,2,4,3,6),(3,1,4,2,3),(3,5,6,1,3),(3,2,6,5,4)," +
							"(4,1,7,2,6),(4,3,5,4,7),(4,1,6,2,5),(4,3,4,1,5),(4,2,4,3,6),(4,7,5,1,4),(4,2,3,6,7)," +
							"(5,1,8,2,7),(5,3,6,4,5),(5,1,7,2,6),(5,3,5,4,8),(5,1,6,2,5),(5,3,4,7,8),(5,1,5,2,4),(5,3,8,7,6)," +
							"(6,1,9,2,8),(6,3,7,4,6),(6,5,9,1,8),(6,2,7,3,6),(6,4,5,1,7),(6,2,6,3,9),(6,4,8,9,7),(6,1,6,2,5),(6,3,4,8,5)," +
							"(7,1,10,2,9),(7,3,8,4,7),(7,5,6,1,9),(7,2,8,3,7),(7,4,6,5,10),(7,1,8,2,7),(7,3,6,4,5),(7,9,10,1,7),(7,2,6,3,5),(7,4,10,9,8)," +
							"(8,1,11,2,10),(8,3,9,4,8),(8,5,7,6,11),(8,1,10,2,9),(8,3,8,4,7),(8,5,6,1,9),(8,2,8,3,7),(8,4,6,5,10),(8,11,9,1,8),(8,2,7,3,6),(8,4,5,10,11)," +
							"(9,1,12,2,11),(9,3,10,4,9),(9,5,8,6,7),(9,1,11,2,10),(9,3,9,4,8),(9,5,7,6,12),(9,1,10,2,9),(9,3,8,4,7),(9,5,6,11,12),(9,1,9,2,8),(9,3,7,4,6),(9,5,12,11,10)," +
							"(10,1,2,3,4),(10,5,6,7,8),(10,9,10,11,12),(10,1,3,5,7),(10,2,4,6,8),(10,9,11,10,12),(10,5,12,2,3),(10,4,8,7,11),(10,6,10,1,9),(10,2,10,5,11),(10,1,6,8,12),(10,9,3,4,7)," +
							"(11,1,13,2,12),(11,3,11,4,10),(11,5,9,6,8),(11,7,13,1,12),(11,2,11,3,10),(11,4,9,5,8),(11,6,7,1,11),(11,2,10,3,9),(11,4,8,5,7),(11,6,12,13,11),(11,1,10,2,9),(11,3,8,4,7),(11,5,6,12,13)," +
							"(12,1,2,3,4),(12,5,6,7,8),(12,9,10,11,12),(12,1,13,2,5),(12,3,7,4,8),(12,6,9,10,11),(12,1,11,6,12),(12,2,3,5,9),(12,4,8,10,13),(12,7,10,1,3),(12,4,5,9,12),(12,2,6,8,13),(12,7,11,12,13)," +
							"(13,1,14,2,13),(13,3,12,4,11),(13,5,10,6,9),(13,7,8,1,13),(13,2,12,3,11),(13,4,10,5,9),(13,6,8,7,14),(13,1,12,2,11),(13,3,10,4,9),(13,5,8,6,7),(13,13,14,1,11),(13,2,10,3,9),(13,4,8,5,7),(13,6,14,13,12)," +
							"(14,1,2,3,4),(14,5,6,7,8),(14,9,14,11,12),(14,13,10,5,7),(14,2,4,9,11),(14,6,14,1,3),(14,10,12,13,8),(14,14,3,4,5),(14,2,6,8,9),(14,7,9,10,14),(14,8,11,1,4),(14,2,13,6,12),(14,3,12,7,11),(14,5,10,1,13)," +
							"(15,1,15,2,14),(15,3,13,4,12),(15,5,11,6,10),(15,7,9,8,15),(15,1,14,2,13),(15,3,12,4,11),(15,5,10,6,9),(15,7,8,1,13),(15,2,12,3,11),(15,4,10,5,9),(15,6,8,7,14),(15,15,13,1,12),(15,2,11,3,10),(15,4,9,5,8),(15,6,7,14,15)," +
							"(16,1,16,2,15),(16,3,14,4,13),(16,5,12,6,11),(16,7,10,8,9),(16,1,15,2,14),(16,3,13,4,12),(16,5,11,6,10),(16,7,9,8,16),(16,1,14,2,13),(16,3,12,4,11),(16,5,10,6,9),(16,7,8,15,16),(16,1,13,2,12),(16,3,11,4,10),(16,5,9,6,8),(16,7,16,15,14)," +
							"(17,1,2,3,4),(17,5,6,7,8),(17,9,10,11,12),(17,13,14,15,16),(17,1,3,5,7),(17,2,4,6,8),(17,9,11,13,15),(17,10,12,14,16),(17,1,4,9,12),(17,2,3,10,11),(17,5,8,13,16),(17,6,7,14,15),(17,1,5,11,15),(17,2,6,12,16),(17,3,7,9,13),(17,4,8,10,14)," +
							"(18,1,3,2,4),(18,1,2,3,4),(18,1,4,3,2)," +
							"(19,1,2,3,4),(19,1,3,2,5),(19,1,4,3,5),(19,1,5,2,4),(19,2,3,4,5)," +
							"(20,1,2,3,4),(20,1,5,4,6),(20,2,3,5,6),(20,1,4,2,5),(20,2,4,3,6),(20,1,6,3,5)," +
							"(21,1,2,3,4),(21,5,6,1,7),(21,3,5,2,4),(21,1,4,6,7),(21,2,3,5,7),(21,1,6,2,5),(21,4,6,3,7)," +
							"(22,1,2,3,4),(22,5,6,7,8),(22,1,3,5,7),(22,2,4,6,8),(22,1,5,2,6),(22,3,7,4,8),(22,1,6,3,8),(22,2,5,4,7)," +
							"(23,1,2,3,4),(23,5,6,7,8),(23,1,9,5,7),(23,2,3,6,8),(23,4,9,3,8),(23,1,5,2,6),(23,3,6,4,5),(23,1,7,8,9),(23,2,4,7,9)," +
							"(24,1,2,3,4),(24,5,6,7,8),(24,2,3,6,10),(24,1,9,5,8),(24,3,10,4,5),(24,2,7,8,9),(24,4,10,6,8),(24,1,3,7,9),(24,4,6,5,9),(24,1,7,2,10)," +
							"(25,1,2,3,4),(25,5,6,7,8),(25,1,11,9,10),(25,2,3,6,8),(25,4,10,5,7),(25,2,6,9,11),(25,1,3,5,11),(25,4,9,8,10),(25,1,7,2,8),(25,5,10,6,11),(25,3,9,4,7)," +
							"(26,1,2,3,4),(26,5,6,7,8),(26,9,10,11,12),(26,3,7,4,8),(26,2,9,5,10),(26,1,11,6,12),(26,1,3,5,7),(26,2,4,9,11),(26,6,8,10,12),(26,1,7,2,11),(26,3,5,6,10),(26,4,9,8,12)," +
							"(27,1,2,3,4),(27,5,6,7,8),(27,9,10,11,12),(27,1,13,2,5),(27,3,7,4,10),(27,6,8,9,11),(27,12,13,1,3),(27,2,6,5,10),(27,4,7,8,11),(27,9,12,2,13),(27,1,5,10,11),(27,3,12,6,7),(27,4,8,9,13)," +
							"(28,1,2,3,4),(28,5,6,7,8),(28,9,10,11,12),(28,13,14,1,3),(28,2,4,5,11),(28,10,8,9,7),(28,14,6,12,13),(28,1,7,8,11),(28,4,9,10,14),(28,3,12,7,11),(28,5,14,6,10),(28,2,13,8,9),(28,3,6,4,5),(28,2,12,1,13)," +
							"(29,1,2,3,4),(29,5,6,7,8),(29,9,10,11,12),(29,13,14,1,15),(29,2,3,5,7),(29,4,6,10,11),(29,8,13,9,14),(29,4,15,5,12),(29,1,3,6,11),(29,2,7,8,10),(29,9,12,5,14),(29,3,6,13,15),(29,1,13,10,12),(29,4,7,9,15),(29,2,8,11,14)," +
							"(30,1,2,3,4),(30,5,6,7,8),(30,9,10,11,12),(30,13,14,15,16),(30,1,3,5,7),(30,2,4,6,8),(30,9,11,13,15),(30,10,12,14,16),(30,1,5,2,6),(30,3,7,4,8),(30,9,13,10,14),(30,11,15,12,16),(30,1,9,8,16),(30,2,10,7,15),(30,3,11,6,14),(30,4,12,5,13)," +
							"(31,1,2,3,4),(31,5,6,7,8),(31,9,10,11,12),(31,13,14,15,16),(31,1,3,5,7),(31,2,4,6,8),(31,9,11,13,15),(31,10,12,14,16),(31,1,9,6,14),(31,2,10,5,13),(31,3,11,8,16),(31,4,12,7,15),(31,1,14,8,11),(31,2,13,7,12),(31,6,9,3,16),(31,5,10,4,15)," +
							//	2번 선수 자리가 -1인 단식 대진
							"(32,1,-1,2,-1),(32,3,-1,4,-1),(32,1,-1,3,-1),(32,2,-1,4,-1),(32,1,-1,4,-1),(32,2,-1,3,-1)," +
							"(33,1,-1,2,-1),(33,3,-1,4,-1),(33,1,-1,3,-1),(33,2,-1,5,-1),(33,1,-1,4,-1),(33,3,-1,5,-1),(33,1,-1,5,-1),(33,2,-1,4,-1),(33,2,-1,3,-1),(33,4,-1,5,-1)," +
							"(34,1,-1,2,-1),(34,3,-1,4,-1),(34,1,-1,5,-1),(34,4,-1,6,-1),(34,2,-1,3,-1),(34,5,-1,6,-1),(34,1,-1,4,-1),(34,2,-1,5,-1),(34,2,-1,4,-1),(34,3,-1,6,-1),(34,1,-1,6,-1),(34,3,-1,5,-1)," +
							"(35,1,-1,2,-1),(35,3,-1,4,-1),(35,5,-1,6,-1),(35,1,-1,7,-1),(35,3,-1,5,-1),(35,2,-1,4,-1),(35,1,-1,4,-1),(35,6,-1,7,-1),(35,2,-1,3,-1),(35,5,-1,7,-1),(35,1,-1,6,-1),(35,2,-1,5,-1),(35,4,-1,6,-1),(35,3,-1,7,-1)," +
							"(36,1,-1,2,-1),(36,3,-1,4,-1),(36,5,-1,6,-1),(36,7,-1,8,-1),(36,1,-1,3,-1),(36,5,-1,7,-1),(36,2,-1,4,-1),(36,6,-1,8,-1),(36,1,-1,5,-1),(36,2,-1,6,-1),(36,3,-1,7,-1),(36,4,-1,8,-1),(36,1,-1,6,-1),(36,3,-1,8,-1),(36,2,-1,5,-1),(36,4,-1,7,-1)," +
							"(37,1,-1,2,-1),(37,3,-1,4,-1),(37,5,-1,6,-1),(37,7,-1,8,-1),(37,1,-1,9,-1),(37,5,-1,7,-1),(37,2,-1,3,-1),(37,6,-1,8,-1),(37,4,-1,9,-1),(37,3,-1,8,-1),(37,1,-1,5,-1),(37,2,-1,6,-1),(37,7,-1,9,-1),(37,2,-1,4,-1),(37,3,-1,6,-1),(37,4,-1,5,-1),(37,1,-1,7,-1),(37,8,-1,9,-1)," +
							"(38,1,-1,2,-1),(38,3,-1,4,-1),(38,5,-1,6,-1),(38,7,-1,8,-1),(38,9,-1,10,-1),(38,2,-1,8,-1),(38,1,-1,9,-1),(38,6,-1,10,-1),(38,4,-1,5,-1),(38,3,-1,7,-1),(38,5,-1,10,-1),(38,4,-1,9,-1),(38,2,-1,7,-1),(38,6,-1,8,-1),(38,1,-1,3,-1),(38,7,-1,9,-1),(38,4,-1,6,-1),(38,5,-1,3,-1),(38,1,-1,8,-1),(38,2,-1,10,-1)," +
							"(39,1,-1,2,-1),(39,3,-1,4,-1),(39,5,-1,6,-1),(39,9,-1,10,-1),(39,7,-1,8,-1),(39,1,-1,11,-1),(39,9,-1,3,-1),(39,6,-1,8,-1),(39,5,-1,7,-1),(39,2,-1,11,-1),(39,4,-1,10,-1),(39,1,-1,3,-1),(39,9,-1,11,-1),(39,5,-1,2,-1),(39,4,-1,9,-1),(39,8,-1,10,-1),(39,1,-1,7,-1),(39,2,-1,8,-1),(39,5,-1,10,-1),(39,6,-1,11,-1),(39,3,-1,6,-1),(39,4,-1,7,-1)," +
							"(40,1,-1,2,-1),(40,3,-1,4,-1),(40,5,-1,6,-1),(40,7,-1,8,-1),(40,11,-1,12,-1),(40,9,-1,10,-1),(40,1,-1,3,-1),(40,12,-1,7,-1),(40,2,-1,4,-1),(40,6,-1,8,-1),(40,9,-1,11,-1),(40,10,-1,5,-1),(40,2,-1,3,-1),(40,4,-1,8,-1),(40,7,-1,11,-1),(40,10,-1,12,-1),(40,1,-1,9,-1),(40,6,-1,11,-1),(40,2,-1,12,-1),(40,5,-1,1,-1),(40,3,-1,6,-1),(40,8,-1,10,-1),(40,9,-1,5,-1),(40,4,-1,7,-1)," +
							"(41,1,-1,2,-1),(41,3,-1,4,-1),(41,5,-1,6,-1),(41,7,-1,8,-1),(41,9,-1,10,-1),(41,11,-1,12,-1),(41,1,-1,13,-1),(41,2,-1,3,-1),(41,4,-1,5,-1),(41,6,-1,7,-1),(41,8,-1,9,-1),(41,10,-1,11,-1),(41,12,-1,13,-1),(41,1,-1,7,-1),(41,2,-1,8,-1),(41,3,-1,9,-1),(41,4,-1,10,-1)," +
							"(41,5,-1,11,-1),(41,6,-1,12,-1),(41,13,-1,2,-1),(41,1,-1,4,-1),(41,3,-1,5,-1),(41,6,-1,8,-1),(41,7,-1,9,-1),(41,10,-1,12,-1),(41,11,-1,13,-1)," +
							"(42,1,51,2,52),(42,3,53,4,54),(42,1,52,3,54),(42,2,51,4,53),(42,1,53,4,52),(42,2,54,3,51),(42,1,54,4,51),(42,3,52,2,53)," +
							"(43,1,51,2,52),(43,3,53,4,54),(43,5,55,1,52),(43,2,51,3,54),(43,4,53,5,52),(43,1,55,3,51),(43,2,54,4,52),(43,3,55,5,53),(43,1,54,4,55),(43,2,53,5,51)," +
							"(44,1,51,2,52),(44,3,53,4,54),(44,5,55,6,56),(44,1,52,3,54),(44,2,51,5,56),(44,4,53,6,55),(44,1,53,5,51),(44,3,56,6,52),(44,2,54,4,55),(44,3,52,5,53),(44,1,54,4,56),(44,2,55,6,51)," +
							"(45,1,51,2,52),(45,3,53,4,54),(45,5,55,6,56),(45,7,57,1,52),(45,2,51,3,54),(45,4,53,5,56),(45,6,55,7,51),(45,1,57,5,53),(45,2,54,4,56),(45,3,57,6,52),(45,7,55,2,53),(45,1,56,4,51),(45,5,57,3,55),(45,6,54,7,52)," +
							"(46,1,51,2,52),(46,3,53,4,54),(46,5,55,6,56),(46,7,57,8,58),(46,1,52,3,54),(46,2,51,4,53),(46,5,56,7,58),(46,6,55,8,57),(46,1,54,4,51),(46,2,56,3,57),(46,6,52,7,53),(46,5,58,8,55),(46,1,57,5,53),(46,2,58,6,54),(46,3,55,7,51),(46,4,56,8,52)," +
							"(47,1,51,2,52),(47,3,53,4,54),(47,5,55,6,56),(47,7,57,8,58),(47,1,52,3,54),(47,2,51,4,53),(47,5,56,7,58),(47,6,55,8,57),(47,1,55,4,58),(47,2,56,3,57),(47,5,51,8,54),(47,6,52,7,53),(47,1,57,5,53),(47,2,58,6,54),(47,3,55,7,51),(47,4,56,8,52)," +
							"(48,1,2,51,52),(48,3,4,53,54),(48,1,4,51,54),(48,2,3,52,53),(48,2,4,52,54),(48,1,3,51,53)," +
							"(49,1,2,51,52),(49,3,4,53,54),(49,1,3,51,53),(49,2,5,52,55),(49,1,4,51,54),(49,3,5,53,55),(49,1,5,51,55),(49,2,4,52,54),(49,2,3,52,53),(49,4,5,54,55)," +
							"(50,1,2,51,52),(50,3,4,53,54),(50,1,5,51,55),(50,4,6,54,56),(50,2,3,52,53),(50,5,6,55,56),(50,1,4,51,54),(50,2,5,52,55),(50,2,4,52,54),(50,3,6,53,56),(50,1,6,51,56),(50,3,5,53,55)," +
							"(51,1,2,51,52),(51,3,4,53,54),(51,5,6,55,56),(51,1,7,51,57),(51,3,5,53,55),(51,2,4,52,54),(51,1,4,51,54),(51,6,7,56,57),(51,2,3,52,53),(51,5,7,55,57),(51,1,6,51,56),(51,2,5,52,55),(51,4,6,54,56),(51,3,7,53,57)," +
							"(52,1,2,51,52),(52,3,4,53,54),(52,5,6,55,56),(52,7,8,57,58),(52,1,3,51,53),(52,5,7,55,57),(52,2,4,52,54),(52,6,8,56,58),(52,1,5,51,55),(52,2,6,52,56),(52,3,7,53,57),(52,4,8,54,58),(52,1,6,51,56),(52,3,8,53,58),(52,2,5,52,55),(52,4,7,54,57)," +
							"(53,1,2,51,52),(53,3,4,53,54),(53,5,6,55,56),(53,7,8,57,58),(53,1,9,51,59),(53,5,7,55,57),(53,2,3,52,53),(53,6,8,56,58),(53,4,9,54,59),(53,3,8,53,58),(53,1,5,51,55),(53,2,6,52,56),(53,7,9,57,59),(53,2,4,52,54),(53,3,6,53,56),(53,4,5,54,55),(53,1,7,51,57),(53,8,9,58,59)," +
							"(54,1,2,51,52),(54,3,4,53,54),(54,5,6,55,56),(54,7,8,57,58),(54,9,10,59,60),(54,2,8,52,58),(54,1,9,51,59),(54,6,10,56,60),(54,4,5,54,55),(54,3,7,53,57),(54,5,10,55,60),(54,4,9,54,59),(54,2,7,52,57),(54,6,8,56,58),(54,1,3,51,53),(54,7,9,57,59),(54,4,6,54,56),(54,5,3,55,53),(54,1,8,51,58),(54,2,10,52,60)," +
							"(55,1,2,51,52),(55,3,4,53,54),(55,5,6,55,56),(55,9,10,59,60),(55,7,8,57,58),(55,1,11,51,61),(55,9,3,59,53),(55,6,8,56,58),(55,5,7,55,57),(55,2,11,52,61),(55,4,10,54,60),(55,1,3,51,53),(55,9,11,59,61),(55,5,2,55,52),(55,4,9,54,59),(55,8,10,58,60),(55,1,7,51,57),(55,2,8,52,58),(55,5,10,55,60),(55,6,11,56,61),(55,3,6,53,56),(55,4,7,54,57)," +
							"(56,1,2,51,52),(56,3,4,53,54),(56,5,6,55,56),(56,7,8,57,58),(56,11,12,61,62),(56,9,10,59,60),(56,1,3,51,53),(56,12,7,62,57),(56,2,4,52,54),(56,6,8,56,58),(56,9,11,59,61),(56,10,5,60,55),(56,2,3,52,53),(56,4,8,54,58),(56,7,11,57,61),(56,10,12,60,62),(56,1,9,51,59),(56,6,11,56,61),(56,2,12,52,62),(56,5,1,55,51),(56,3,6,53,56),(56,8,10,58,60),(56,9,5,59,55),(56,4,7,54,57)," +
							"(57,1,2,51,52),(57,3,4,53,54),(57,5,6,55,56),(57,7,8,57,58),(57,9,10,59,60),(57,11,12,61,62),(57,1,13,51,63),(57,2,3,52,53),(57,4,5,54,55),(57,6,7,56,57),(57,8,9,58,59),(57,10,11,60,61),(57,12,13,62,63),(57,1,7,51,57),(57,2,8,52,58),(57,3,9,53,59),(57,4,10,54,60),(57,5,11,55,61),(57,6,12,56,62),(57,13,2,63,52),(57,1,4,51,54),(57,3,5,53,55),(57,6,8,56,58),(57,7,9,57,59),(57,10,12,60,62),(57,11,13,61,63)");
				} catch (Exception e) {
					Log.e("TAG", "Exception intb_game_team_list INSERT_SQL", e);
				}
				// For any version below 7, the steps below create the seed-condition table and
				// insert the game-type and seed rows. Those inserts add rows without deleting
				// first.
				if (oldVersion == 7) // 버전 7에서 올라온 경우 대진표만 새로 넣고 끝낸다.
					return;

				try {
					// IF NOT EXISTS lets this step succeed on a file that already has the table.
					// psc_player_no defaults to 1 when an insert omits it.
					db.execSQL("CREATE TABLE IF NOT EXISTS "+TB_PLAYER_SEED_CONDITION+"(" +
							"psc_no\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
							"gt_no\tINTEGER NOT NULL," +
							"psc_player_no\tINTEGER NOT NULL DEFAULT '1'," +
							"tag1\tTEXT," +
							"tag2\tTEXT" +
							")");
				} catch (Exception e) {
					Log.e("TAG", "Exception intb_player_seed_condition CREATE_SQL", e);
				}

				try {
					// gt_team_type is the third column, and getGameTeamTypeInfo reads it by index
					// 2. Rows here use 3 with tag 'AB:AB' and 4 with tag 'AA:BB', while the court
					// flags and player counts vary.
					db.execSQL("INSERT INTO "+TB_GAME_TYPE_LIST+" (gt_title,gt_team_type,gt_two_court_type,gt_three_court_type,gt_four_court_type,gt_player_count,gt_tag1) VALUES " +
							"('한울','3','1','0','0','8','AB:AB'),('한울','3','1','0','0','10','AB:AB')," +
							"('한울','3','0','1','0','12','AB:AB'),('한울','3','0','1','0','14','AB:AB'),('한울','3','0','1','0','16','AB:AB')," +
							"('한울','3','0','0','1','16','AB:AB')," +
							"('청백','4','1','0','0','8','AA:BB')," +
							"('청백','4','1','0','0','10','AA:BB')," +
							"('청백','4','1','0','0','12','AA:BB')," +
							"('청백','4','1','0','0','14','AA:BB')," +
							"('청백','4','1','0','0','16','AA:BB')," +
							"('청백','4','1','0','0','18','AA:BB')," +
							"('청백','4','1','0','0','20','AA:BB')," +
							"('청백','4','1','0','0','22','AA:BB')," +
							"('청백','4','1','0','0','24','AA:BB')," +
							"('청백','4','1','0','0','26','AA:BB')");
				} catch (Exception e) {
					Log.e("TAG", "Exception intb_game_type_list INSERT_SQL", e);
				}

				try {
					// Each pair is (gt_no, player number). For example, game type 3 gets players 1
					// and 2, and game type 6 gets 1, 5 and 8. The values are quoted, but the
					// columns are declared INTEGER, so SQLite stores them as integers and the
					// ORDER BY in getPlayerSeedConditionList sorts them numerically.
					db.execSQL("INSERT INTO "+TB_PLAYER_SEED_CONDITION+" (gt_no,psc_player_no) VALUES " +
							"('3','1'),('3','2'),('4','1'),('4','3'),('5','1'),('5','4'),('6','1'),('6','5'),('6','8'),('7','1'),('7','3'),('7','4'),('8','1'),('8','2'),('8','3'),('8','4')," +
							"('9','1'),('9','2'),('9','3'),('9','4'),('9','5'),('10','1'),('10','8'),('10','10'),('11','1'),('11','2'),('11','3'),('11','4'),('11','5'),('12','4'),('12','6'),('12','11'),('13','1'),('13','2'),('13','3')," +
							"('13','4'),('13','5'),('13','6'),('14','2'),('14','5'),('14','8'),('14','12'),('15','1'),('15','2'),('15','3'),('15','4'),('15','5'),('15','6'),('16','1'),('16','2'),('16','3'),('16','4'),('16','5'),('16','6')," +
							"('17','1'),('17','6'),('17','7'),('17','10'),('17','11'),('17','16')," +
							"('20','1'),('20','3'),('21','1'),('21','5'),"	+
							"('22','1'),('22','7')," +
							"('23','1'),('23','4'),('23','8'),('24','1'),('24','8'),('24','10'),('25','1'),('25','5'),('25','8'),('25','9')," +
							"('26','2'),('26','3'),('26','8'),('26','10'),('27','1'),('27','4'),('27','6'),('27','11')," +
							"('28','2'),('28','5'),('28','8'),('28','12')," +
							"('29','1'),('29','4'),('29','5'),('29','10'),('29','13')," +
							"('30','1'),('30','6'),('30','7'),('30','10'),('30','11'),('30','16')," +
							"('31','1'),('31','6'),('31','7'),('31','10'),('31','13'),('31','16')");
				} catch (Exception e) {
					Log.e("TAG", "Exception intb_game_type_list INSERT_SQL", e);
				}
			} catch (IllegalStateException e) {}

		}
	}

	/**
	 * Checks only that a file exists at the path SQLiteOpenHelper will open. An empty or partly
	 * written file also counts as present.
	 */
	public boolean isCheckDB(Context context) {
		String filePath = context.getDatabasePath(DATABASE_NAME).getPath();
		File file = new File(filePath);

		if (file.exists()) {
			return true;
		}

		return false;
	}

	// DB를 복사한다.
	public void copyDB(Context context) {
		// Streams assets/db/<name> into the database path. It creates the databases folder first,
		// because that folder may not exist before any database has been opened.
		Log.d("MiniApp", "copyDB");
		AssetManager manager = context.getAssets();
		String folderPath = context.getDatabasePath(DATABASE_NAME).getParent();
		String filePath = context.getDatabasePath(DATABASE_NAME).getPath();
		File folder = new File(folderPath);
		File file = new File(filePath);

		FileOutputStream fos = null;
		BufferedOutputStream bos = null;

		try {
			// The asset is opened before anything on disk is touched. If the asset is missing, the
			// IOException is logged and no folder or file is created.
			InputStream is = manager.open("db/" + DATABASE_NAME);
			BufferedInputStream bis = new BufferedInputStream(is);

			if (folder.exists()) {
			} else {
				folder.mkdirs();
			}

			// Deletes and recreates an existing file so that the copy starts from zero bytes.
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}

			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);

			int read = -1;
			byte[] buffer = new byte[1024];
			// read returns up to 1024 bytes, or -1 at the end of the stream. Writing only read
			// bytes keeps stale buffer contents out of the final chunk; for example, a 2500-byte
			// asset is written as 1024, 1024 and 452 bytes.
			while ((read = bis.read(buffer, 0, 1024)) != -1) {
				bos.write(buffer, 0, read);
			}

			bos.flush();

			bos.close();
			fos.close();
			bis.close();
			is.close();

		} catch (IOException e) {
			Log.e("ErrorMessage : ", e.getMessage());
		}
	} //	end of copyDB

	/**
	 * Logs the name of every table listed in sqlite_master. It needs mDB to be open first.
	 */
	public void confirmTables() {
		// DB에 있는 테이블 이름을 로그로 출력
		String query = "SELECT name FROM sqlite_master WHERE type='table'";
		Cursor cursor = mDB.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			while (cursor.isAfterLast() == false) {
				Log.d("TABLE NAME", cursor.getString(0));
				cursor.moveToNext();
			}
		}
		cursor.close();
	}

	/**
	 * Returns the new row id cast to int. SQLiteDatabase.insert returns -1 when the row cannot be
	 * inserted, and this method also returns -1 when mDB is closed.
	 */
	public int insertCompetitionData(String com_title, Date com_date,
									 String com_win_score, String com_lose_score, String com_tie_score,
									 String com_ranking_method_1, String com_ranking_method_2,
									 String com_ranking_method_3) {
		if (!mDB.isOpen()) {
			return -1;
		}
		int result = 0;

		// The fixed-width, largest-field-first format makes com_date strings sort as text in time
		// order. A null com_date throws inside format.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		ContentValues dataToInsert = new ContentValues();
		dataToInsert.put("com_title", com_title);
		dataToInsert.put("com_date", fmt.format(com_date));
		dataToInsert.put("com_win_score", com_win_score);
		dataToInsert.put("com_lose_score", com_lose_score);
		dataToInsert.put("com_tie_score", com_tie_score);
		dataToInsert.put("com_ranking_method_1", com_ranking_method_1);
		dataToInsert.put("com_ranking_method_2", com_ranking_method_2);
		dataToInsert.put("com_ranking_method_3", com_ranking_method_3);

		result = (int) mDB.insert(TB_COMPETITION, null, dataToInsert);

		return result;
	}

	/**
	 * Returns the number of rows changed, which is 0 when no competition has that com_no.
	 * selectedCompetition is placed directly into the WHERE clause, so it is expected to be the
	 * numeric com_no.
	 */
	public int updateCompetitionData(String selectedCompetition,
									 String com_title, Date com_date, String com_win_score,
									 String com_lose_score, String com_tie_score,
									 String com_ranking_method_1, String com_ranking_method_2,
									 String com_ranking_method_3) {
		if (!mDB.isOpen()) {
			return -1;
		}
		int result = 0;
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		ContentValues dataToInsert = new ContentValues();
		dataToInsert.put("com_title", com_title);
		dataToInsert.put("com_date", fmt.format(com_date));
		dataToInsert.put("com_win_score", com_win_score);
		dataToInsert.put("com_lose_score", com_lose_score);
		dataToInsert.put("com_tie_score", com_tie_score);
		dataToInsert.put("com_ranking_method_1", com_ranking_method_1);
		dataToInsert.put("com_ranking_method_2", com_ranking_method_2);
		dataToInsert.put("com_ranking_method_3", com_ranking_method_3);

		result = mDB.update(TB_COMPETITION, dataToInsert, "com_no="
				+ selectedCompetition, null);
		return result;
	}

	/**
	 * Removes the competition row and then its teams, players and results. An exception stops the
	 * remaining deletes and is only logged, and the method returns 0 whether or not the deletes
	 * succeeded.
	 */
	public int deleteCompetitionData(String selectedCompetition) {
		if (!mDB.isOpen()) {
			return -1;
		}
		int result = 0;
		try {
			mDB.delete(TB_COMPETITION, "com_no = ?",
					new String[]{selectedCompetition});
			mDB.delete(TB_TEAM, "com_no = ?", new String[]{selectedCompetition});
			mDB.delete(TB_PLAYER, "com_no = ?", new String[]{selectedCompetition});
			mDB.delete(TB_GAMERESULT, "com_no = ?",
					new String[]{selectedCompetition});
		} catch (Exception e) {
			Log.e("DELETE", e.getMessage());
		} finally {

		}
		return result;
	}

	/**
	 * Returns every row of the named table. The caller owns the cursor and closes it.
	 */
	public Cursor getDataBaseRows(String strTable) {
		Cursor c = mDB.rawQuery("SELECT * FROM " + strTable, null);
		return c;
	}

	public Cursor getCompetitionData(String selectedCompetition) {
		Cursor c = mDB.rawQuery("SELECT * FROM " + TB_COMPETITION
				+ " WHERE com_no = " + selectedCompetition, null);
		return c;
	}

	/**
	 * Returns the pairing templates of one game type in tl_no order, the tuples loaded by
	 * onUpgrade or added through insertGameTeamMatchList.
	 */
	public Cursor getGameTeamListInfo(String selectedGType) {
		String Querystring = "SELECT * FROM " + TB_GAME_TEAM_LIST + " WHERE gt_no = " + selectedGType + " ORDER BY tl_no ASC";
		Cursor c = mDB.rawQuery(Querystring, null);
		return c;
	}

	/**
	 * Returns the players of one competition ordered by pl_num, the number stored by
	 * insertPlayerData.
	 */
	public Cursor getPlayerRowsWithContestId(String selectedCompetition) {
		Cursor c = mDB.rawQuery("SELECT * FROM " + TB_PLAYER
				+ " WHERE com_no = " + selectedCompetition + " ORDER BY pl_num ASC", null);
		return c;
	}

	//	게임 타입의 gt_team_type 값을 반환
	public int getGameTeamTypeInfo(String selectedGType) {
		// Reads column index 2, so the result depends on gt_team_type staying the third column.
		// The game-type rows inserted in onUpgrade give 3 or 4, and the method returns -1 when no
		// row matches.
		Cursor c = mDB.rawQuery("SELECT * FROM " + TB_GAME_TYPE_LIST
				+ " WHERE gt_no = " + selectedGType, null);

		if (c == null) return -1;
		int teamType = -1;
		if (c.moveToFirst())
			teamType = c.getInt(2);       //   gt_team_type
		c.close();
		return teamType;
	}

	/**
	 * The argument is matched against gt_no, so this removes every pairing template of that game
	 * type. The method returns 0 whether or not the delete succeeded.
	 */
	public int deleteGameMatchTeam(String selectedCompetition) {
		if (!mDB.isOpen()) {
			return -1;
		}

		int result = 0;
		try {
			mDB.delete(TB_GAME_TEAM_LIST, "gt_no = ?",
					new String[]{selectedCompetition});
		} catch (Exception e) {
			Log.e("DELETE", e.getMessage());
		} finally {

		}
		return result;
	}

	/**
	 * Returns the new row id, or -1 if building or inserting the row throws. Rows added here are
	 * removed again by the DELETE in onUpgrade when the version next rises.
	 */
	public int insertGameTeamMatchList(int gt_no,
									   int tl_a_player_no_1,
									   int tl_a_player_no_2,
									   int tl_b_player_no_1,
									   int tl_b_player_no_2) {
		int result = 0;
		long iResult = 0;
		try {
			ContentValues dataToInsert = new ContentValues();
			dataToInsert.put("gt_no", gt_no);
			dataToInsert.put("tl_a_player_no_1", tl_a_player_no_1);
			dataToInsert.put("tl_a_player_no_2", tl_a_player_no_2);
			dataToInsert.put("tl_b_player_no_1", tl_b_player_no_1);
			dataToInsert.put("tl_b_player_no_2", tl_b_player_no_2);

			iResult = mDB.insert(TB_GAME_TEAM_LIST, null, dataToInsert);

		} catch (Exception e) {
			return -1;
		}

		result = (int) iResult;
		return result;
	}

	/**
	 * Removes a competition's players, teams and results but keeps the competition row itself.
	 */
	public int deletePlayerData(String selectedCompetition) {

		if (!mDB.isOpen()) {
			return -1;
		}

		int result = 0;

		try {
			mDB.delete(TB_PLAYER, "com_no = ?",
					new String[]{selectedCompetition});
			mDB.delete(TB_TEAM, "com_no = ?", new String[]{selectedCompetition});
			mDB.delete(TB_GAMERESULT, "com_no = ?",
					new String[]{selectedCompetition});
		} catch (Exception e) {
			Log.e("DELETE", e.getMessage());
		} finally {

		}
		return result;
	}

	/**
	 * Writes the chosen game type number, fixed-team type and tag into the competition row.
	 * Returns the number of rows updated, which is 0 for an unknown com_no.
	 */
	public int saveGameTypeInCompetition(String com_no, int val,
										 int com_game_team_fixed_type,
										 String com_tag1) {
		ContentValues dataToInsert = new ContentValues();
		dataToInsert.put("com_game_type_list", val);
		dataToInsert.put("com_game_team_fixed_type", com_game_team_fixed_type);
		dataToInsert.put("com_tag1", com_tag1);

		int result = mDB.update(TB_COMPETITION, dataToInsert, "com_no="
				+ com_no, null);
		return result;
	}

	/**
	 * Inserts one row per list item, in list order, with no transaction. An exception partway
	 * through leaves the earlier rows in place and returns -1, and an empty list inserts nothing
	 * and returns 0.
	 */
	public int insertPlayerData(String selectedCompetition,
								ArrayList<PlayerInfoItemClass> names) {
		int result = 0;
		try {
			for (int loop_index = 0; loop_index < names.size(); loop_index++) {
				ContentValues dataToInsert = new ContentValues();
				dataToInsert.put("com_no", selectedCompetition);
				dataToInsert.put("pl_name", names.get(loop_index).getPlayerName());
				dataToInsert.put("pl_num", names.get(loop_index).getPlayerNumber());

				mDB.insert(TB_PLAYER, null, dataToInsert);
			}
		} catch (Exception e) {
			return -1;
		}
		return result;
	}

	/**
	 * Removes a competition's teams and results together, which leaves its players and the
	 * competition row in place.
	 */
	public int deleteTeamData(String selectedCompetition) {
		if (!mDB.isOpen()) {
			return -1;
		}

		int result = 0;

		try {
			mDB.delete(TB_TEAM, "com_no = ?", new String[]{selectedCompetition});
			mDB.delete(TB_GAMERESULT, "com_no = ?",
					new String[]{selectedCompetition});
		} catch (Exception e) {
			Log.e("DELETE", e.getMessage());
		} finally {

		}
		return result;
	}

	/**
	 * The name and number are bound as arguments, while com_no is placed directly into the query
	 * text.
	 */
	public Cursor getPlayerNo(String selectedCompetition, String pl_num, String pl_name) {
		Cursor c = mDB.rawQuery("SELECT * FROM " + TB_PLAYER
				+ " WHERE com_no = " + selectedCompetition
				+ " AND pl_name=? AND pl_num=?", new String[]{pl_name, pl_num});
		return c;
	}

	public Cursor getPlayerName(String selectedPlayer) {
		Cursor c = mDB.rawQuery("SELECT * FROM " + TB_PLAYER + " WHERE pl_no = "
				+ selectedPlayer, null);
		return c;
	}

	/**
	 * Returns teams in gm_order, the mOrder value given to insertTeamData, so that order sets the
	 * playing sequence shown to callers.
	 */
	public Cursor getTeamInfo(String selectedCompetition) {
		String Querystring = "SELECT * FROM " + TB_TEAM + " WHERE com_no = " + selectedCompetition + " ORDER BY gm_order ASC";
		Cursor c = mDB.rawQuery(Querystring, null);
		return c;
	}

	/**
	 * Returns the number of result rows deleted. Unlike deleteGameResult, it does not check isOpen
	 * first.
	 */
	public int deleteAllResultInfo(String selectedCompetition) {
		return mDB.delete(TB_GAMERESULT, "com_no = ?",
				new String[]{selectedCompetition});
	}

	/**
	 * Gives the same answer as isResultDataOnSelectedCompetition, but fetches the matching rows
	 * and counts the cursor instead of running count(*).
	 */
	public boolean isContestResult(String selectedCompetition) {
		Cursor c = mDB.rawQuery("SELECT * FROM " + TB_GAMERESULT
				+ " WHERE com_no = " + selectedCompetition, null);
		int count = c.getCount();
		c.close();

		if (count > 0)
			return true;
		return false;
	}

	/**
	 * Returns the seed player numbers of one game type in ascending psc_player_no, from rows
	 * inserted in onUpgrade.
	 */
	public Cursor getPlayerSeedConditionList(String selectedGType) {
		String Querystring = "SELECT * FROM " + TB_PLAYER_SEED_CONDITION + " WHERE gt_no = " + selectedGType + " ORDER BY psc_player_no ASC";
		Cursor c = mDB.rawQuery(Querystring, null);
		return c;
	}

	/**
	 * Accepts only digits and at most one '.'. For example, "12.5" and "7" pass, while "1.2.3",
	 * "-3" and "1e5" fail. An empty string, or "." alone, returns true because nothing
	 * disqualifies it.
	 */
	boolean isNumber(String num) {
		// 소수점이 하나 있는지 체크하기 위한 변수
		int dotCount = 0;

		for (int i = 0; i < num.length(); i++) {
			char ch = num.charAt(i);

			// 숫자범위가 아니면 false 리턴
			if (ch < 48 || ch > 57) {

				// 소수점이 아니거나 소수점이 이미 있으면 false 리턴
				if (ch != 46 || dotCount > 0) {
					return false;
				}

				dotCount++;
			}
		}

		return true;
	}

	/**
	 * Returns the number of team rows deleted for the competition, leaving its results in place.
	 */
	public int deleteAllTeamInfo(String selectedCompetition) {
		return mDB.delete(TB_TEAM, "com_no = ?", new String[]{selectedCompetition});
	}

	/**
	 * Deletes a single team row by its gm_no and returns the number of rows deleted.
	 */
	public int deleteSelectedTeamInfo(String selectedTeamInfo) {
		return mDB.delete(TB_TEAM, "gm_no = ?", new String[]{selectedTeamInfo});

	}

	/**
	 * Stores a doubles game with both scores starting as the text "0". Returns 0 after the insert,
	 * or -1 if building or inserting the row throws, so it does not return the row id.
	 */
	public int insertTeamData(String selectedCompetition, int mOrder,
							  int gm_a_player_no_1, int gm_a_player_no_2,
							  int gm_b_player_no_1, int gm_b_player_no_2) {
		int result = 0;

		try {
			ContentValues dataToInsert = new ContentValues();
			dataToInsert.put("com_no", selectedCompetition);
			dataToInsert.put("gm_order", mOrder);
			dataToInsert.put("gm_a_player_no_1", gm_a_player_no_1);
			dataToInsert.put("gm_a_player_no_2", gm_a_player_no_2);
			dataToInsert.put("gm_b_player_no_1", gm_b_player_no_1);
			dataToInsert.put("gm_b_player_no_2", gm_b_player_no_2);
			dataToInsert.put("gm_a_player_score", "0");
			dataToInsert.put("gm_b_player_score", "0");

			mDB.insert(TB_TEAM, null, dataToInsert);
		} catch (Exception e) {
			return -1;
		}
		return result;
	}

	//	단식 경기: 각 팀의 두 번째 선수 자리는 -1로 저장
	public int insertTeamData(String selectedCompetition, int mOrder,
							  int gm_a_player_no, int gm_b_player_no) {
		// Uses the same -1 marker that the singles tuples in the pairing templates carry, so
		// singles rows from either table can be told apart in the same way.
		int result = 0;

		try {
			ContentValues dataToInsert = new ContentValues();
			dataToInsert.put("com_no", selectedCompetition);
			dataToInsert.put("gm_order", mOrder);
			dataToInsert.put("gm_a_player_no_1", gm_a_player_no);
			dataToInsert.put("gm_a_player_no_2", -1);
			dataToInsert.put("gm_b_player_no_1", gm_b_player_no);
			dataToInsert.put("gm_b_player_no_2", -1);
			dataToInsert.put("gm_a_player_score", "0");
			dataToInsert.put("gm_b_player_score", "0");

			mDB.insert(TB_TEAM, null, dataToInsert);
		} catch (Exception e) {
			return -1;
		}
		return result;
	}

	/**
	 * Stores the given scores as integers, whereas the other overloads store "0" as text. The type
	 * SQLite keeps depends on the column declarations in the copied database.
	 */
	public int insertTeamData(String selectedCompetition, int mOrder,
							  int gm_a_player_no_1, int gm_a_player_no_2,
							  int gm_b_player_no_1, int gm_b_player_no_2,
							  int gm_a_player_score, int gm_b_player_score) {
		int result = 0;

		try {
			ContentValues dataToInsert = new ContentValues();
			dataToInsert.put("com_no", selectedCompetition);
			dataToInsert.put("gm_order", mOrder);
			dataToInsert.put("gm_a_player_no_1", gm_a_player_no_1);
			dataToInsert.put("gm_a_player_no_2", gm_a_player_no_2);
			dataToInsert.put("gm_b_player_no_1", gm_b_player_no_1);
			dataToInsert.put("gm_b_player_no_2", gm_b_player_no_2);
			dataToInsert.put("gm_a_player_score", gm_a_player_score);
			dataToInsert.put("gm_b_player_score", gm_b_player_score);

			mDB.insert(TB_TEAM, null, dataToInsert);
		} catch (Exception e) {
			return -1;
		}
		return result;
	}

	/**
	 * Same delete as deleteAllResultInfo, but it returns -1 when mDB is closed and 0 otherwise,
	 * instead of the deleted count.
	 */
	public int deleteGameResult(String selectedCompetition) {
		if (!mDB.isOpen()) {
			return -1;
		}

		int result = 0;
		try {
			mDB.delete(TB_GAMERESULT, "com_no = ?",
					new String[]{selectedCompetition});
		} catch (Exception e) {
			Log.e("DELETE", e.getMessage());
		} finally {

		}
		return result;
	}

	/**
	 * Stores one ranked result row for a player in a competition. getFinalResultInfo reads these
	 * rows back sorted by gr_ranking.
	 */
	public int insertGameResult(String selectedCompetition, int gr_ranking,
								int pl_no, int gr_win_count, int gr_lose_count,
								int gr_tie_count, int gr_game_win_score,
								int gr_game_sum_score, int gr_game_total_game_count,
								float gr_win_rate) {
		int result = 0;
		try {
			ContentValues dataToInsert = new ContentValues();
			dataToInsert.put("com_no", selectedCompetition);
			dataToInsert.put("gr_ranking", gr_ranking);
			dataToInsert.put("pl_no", pl_no);
			dataToInsert.put("gr_win_count", gr_win_count);
			dataToInsert.put("gr_lose_count", gr_lose_count);
			dataToInsert.put("gr_tie_count", gr_tie_count);
			dataToInsert.put("gr_game_win_score", gr_game_win_score);
			dataToInsert.put("gr_game_sum_score", gr_game_sum_score);
			dataToInsert.put("gr_game_total_game_count", gr_game_total_game_count);
			dataToInsert.put("gr_win_rate", gr_win_rate);

			mDB.insert(TB_GAMERESULT, null, dataToInsert);
		} catch (Exception e) {
			return -1;
		}
		return result;
	}

	public Cursor getFinalResultInfo(String selectedCompetition) {
		Cursor c = mDB.rawQuery("SELECT * FROM " + TB_GAMERESULT + " WHERE com_no = " + selectedCompetition + " ORDER BY gr_ranking ASC", null);
		return c;
	}

	/**
	 * Builds a second helper, whose constructor checks and copies the file again, then opens it
	 * writable. If the file's stored version is below 8, that open runs onUpgrade.
	 */
	private void openDataBase() {
		if (mDbHelper == null) {
			mDbHelper = new DataBaseControler(mContext);
			mDB = mDbHelper.getWritableDatabase();    // 쓰기권한으로 디비를 가져온다.
		}
	}

	/**
	 * Returns the shared static helper, which is not necessarily this instance.
	 */
	public DataBaseControler getmDBControler() {
		this.openDataBase();
		return mDbHelper;
	}

	/**
	 * Closes the shared connection and clears mDbHelper so that the next getmDBControler reopens
	 * the file. Calling it when nothing is open does nothing.
	 */
	public void closeDataBase() {
		if (mDbHelper != null) {
			Log.e("TAG", "Exception in Close SQL");
			mDB.close();
			mDbHelper = null;
		}
	}

	/**
	 * count(*) always yields exactly one row, so moveToFirst succeeds even when no results exist,
	 * and the method returns true for a count of one or more.
	 */
	public boolean isResultDataOnSelectedCompetition(String selectedCompetition) {
		String query = "SELECT count(*) FROM " + TB_GAMERESULT + " WHERE com_no=" + selectedCompetition;

		Cursor cursor = mDB.rawQuery(query, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();

		if (count > 0) {
			return true;
		}

		return false;
	}
}
