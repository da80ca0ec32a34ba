-- Source of src/main/assets/db/new_kdk_league_db.s3db, the database DataBaseControler copies on
-- first start. Rebuild it from the repository root after editing this file:
--   rm -f src/main/assets/db/new_kdk_league_db.s3db && python3 -c "import sqlite3; c = sqlite3.connect('src/main/assets/db/new_kdk_league_db.s3db'); c.executescript(open('src/main/db/new_kdk_league_db.sql', encoding='utf-8').read()); c.close()"
--
-- The code reads these tables by column index, so keep the column orders.
-- Game types 1-41 only; onUpgrade (user_version 6 -> 8) adds the pairings of types 1-57,
-- the game types 42-57 (AUTOINCREMENT continues after 41) and the seed rows.
-- Court flags (2/3/4 courts) give the games played at once in a full round:
-- players/4 for doubles, players/2 for singles; 1 court -> 0,0,0, 2 -> 1,0,0, 3 -> 0,1,0,
-- 4 or more -> 1,0,1 (shown as "2,4코트"; 0,0,1 alone would be labelled "2코트").

CREATE TABLE tb_competition (
	com_no INTEGER PRIMARY KEY AUTOINCREMENT,
	com_title TEXT,
	com_date TEXT,
	com_win_score INTEGER,
	com_lose_score INTEGER,
	com_tie_score INTEGER,
	com_ranking_method_1 INTEGER,
	com_ranking_method_2 INTEGER,
	com_ranking_method_3 INTEGER,
	com_game_type_list INTEGER DEFAULT 1,
	com_game_team_fixed_type INTEGER DEFAULT 0,
	com_tag1 TEXT
);

CREATE TABLE tb_player (
	pl_no INTEGER PRIMARY KEY AUTOINCREMENT,
	com_no INTEGER,
	pl_name TEXT,
	pl_num INTEGER
);

CREATE TABLE tb_game_team (
	gm_no INTEGER PRIMARY KEY AUTOINCREMENT,
	com_no INTEGER,
	gm_order INTEGER,
	gm_a_player_no_1 INTEGER,
	gm_a_player_no_2 INTEGER,
	gm_b_player_no_1 INTEGER,
	gm_b_player_no_2 INTEGER,
	gm_a_player_score INTEGER,
	gm_b_player_score INTEGER
);

CREATE TABLE tb_game_result (
	gr_no INTEGER PRIMARY KEY AUTOINCREMENT,
	com_no INTEGER,
	pl_no INTEGER,
	gr_win_count INTEGER,
	gr_lose_count INTEGER,
	gr_tie_count INTEGER,
	gr_game_win_score INTEGER,
	gr_game_sum_score INTEGER,
	gr_game_total_game_count INTEGER,
	gr_win_rate REAL,
	gr_ranking INTEGER
);

CREATE TABLE tb_game_type_list (
	gt_no INTEGER PRIMARY KEY AUTOINCREMENT,
	gt_title TEXT,
	gt_team_type INTEGER,
	gt_two_court_type INTEGER,
	gt_three_court_type INTEGER,
	gt_four_court_type INTEGER,
	gt_player_count INTEGER,
	gt_tag1 TEXT
);

CREATE TABLE tb_game_team_list (
	tl_no INTEGER PRIMARY KEY AUTOINCREMENT,
	gt_no INTEGER,
	tl_a_player_no_1 INTEGER,
	tl_a_player_no_2 INTEGER,
	tl_b_player_no_1 INTEGER,
	tl_b_player_no_2 INTEGER
);

CREATE TABLE tb_player_seed_condition (
	psc_no INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
	gt_no INTEGER NOT NULL,
	psc_player_no INTEGER NOT NULL DEFAULT '1',
	tag1 TEXT,
	tag2 TEXT
);

-- gt_team_type: 2 doubles, 1 singles. 1-17 KDK doubles, 18-31 other doubles, 32-41 KDK singles;
-- -A/-B tell apart two tables for the same player count.
INSERT INTO tb_game_type_list (gt_no, gt_title, gt_team_type, gt_two_court_type, gt_three_court_type, gt_four_court_type, gt_player_count, gt_tag1) VALUES
(1,'KDK',2,0,0,0,4,''),
(2,'KDK',2,0,0,0,5,''),
(3,'KDK',2,0,0,0,6,''),
(4,'KDK',2,0,0,0,7,''),
(5,'KDK',2,1,0,0,8,''),
(6,'KDK',2,1,0,0,9,''),
(7,'KDK',2,1,0,0,10,''),
(8,'KDK',2,1,0,0,11,''),
(9,'KDK-A',2,0,1,0,12,''),
(10,'KDK-B',2,0,1,0,12,''),
(11,'KDK-A',2,0,1,0,13,''),
(12,'KDK-B',2,0,1,0,13,''),
(13,'KDK-A',2,0,1,0,14,''),
(14,'KDK-B',2,0,1,0,14,''),
(15,'KDK',2,0,1,0,15,''),
(16,'KDK-A',2,1,0,1,16,''),
(17,'KDK-B',2,1,0,1,16,''),
(18,'일반',2,0,0,0,4,''),
(19,'일반',2,0,0,0,5,''),
(20,'일반',2,0,0,0,6,''),
(21,'일반',2,0,0,0,7,''),
(22,'일반',2,1,0,0,8,''),
(23,'일반',2,1,0,0,9,''),
(24,'일반',2,1,0,0,10,''),
(25,'일반',2,1,0,0,11,''),
(26,'일반',2,0,1,0,12,''),
(27,'일반',2,0,1,0,13,''),
(28,'일반',2,0,1,0,14,''),
(29,'일반',2,0,1,0,15,''),
(30,'일반-A',2,1,0,1,16,''),
(31,'일반-B',2,1,0,1,16,''),
(32,'KDK',1,1,0,0,4,''),
(33,'KDK',1,1,0,0,5,''),
(34,'KDK',1,0,1,0,6,''),
(35,'KDK',1,0,1,0,7,''),
(36,'KDK',1,1,0,1,8,''),
(37,'KDK',1,1,0,1,9,''),
(38,'KDK',1,1,0,1,10,''),
(39,'KDK',1,1,0,1,11,''),
(40,'KDK',1,1,0,1,12,''),
(41,'KDK',1,1,0,1,13,'');

PRAGMA user_version = 6;
