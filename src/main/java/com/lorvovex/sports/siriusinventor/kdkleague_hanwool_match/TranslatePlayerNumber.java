/*
 * Turns a stored player number into the text shown for it. When nContestType is at or above
 * PlayerManageActivity.ABABTEAM_PLAYER, 1 to 18 become "A1" to "A18" and 51 to 68 become "B1" to
 * "B18", so the B index is the value minus 50 (53 gives "B3"). Every other value, and every value
 * for lower contest types, is returned as its decimal text.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_hanwool_match;

public class TranslatePlayerNumber
{
    public static String   getTranslatePlayerNumber( int data, int nContestType )
    {
        String info;
        // Below the threshold no letters are used, so 53 is returned as "53".
        if( nContestType >= PlayerManageActivity.ABABTEAM_PLAYER )
        {
            // nContestType 이 3 이상이면 번호를 알파벳 팀이름(A/B)으로 번역
            switch( data )
            {
                case 1:    info = "A1";
                    break;
                case 2:    info = "A2";
                    break;
                case 3:    info = "A3";
                    break;
                case 4:    info = "A4";
                    break;
                case 5:    info = "A5";
                    break;
                case 6:    info = "A6";
                    break;
                case 7:    info = "A7";
                    break;
                case 8:    info = "A8";
                    break;
                case 9:    info = "A9";
                    break;
                case 10:    info = "A10";
                    break;
                case 11:    info = "A11";
                    break;
                case 12:    info = "A12";
                    break;
                case 13:    info = "A13";
                    break;
                case 14:    info = "A14";
                    break;
                case 15:    info = "A15";
                    break;
                case 16:    info = "A16";
                    break;
                case 17:    info = "A17";
                    break;
                case 18:    info = "A18";
                    break;
                case 51:    info = "B1";
                    break;
                case 52:    info = "B2";
                    break;
                case 53:    info = "B3";
                    break;
                case 54:    info = "B4";
                    break;
                case 55:    info = "B5";
                    break;
                case 56:    info = "B6";
                    break;
                case 57:    info = "B7";
                    break;
                case 58:    info = "B8";
                    break;
                case 59:    info = "B9";
                    break;
                case 60:    info = "B10";
                    break;
                case 61:    info = "B11";
                    break;
                case 62:    info = "B12";
                    break;
                case 63:    info = "B13";
                    break;
                case 64:    info = "B14";
                    break;
                case 65:    info = "B15";
                    break;
                case 66:    info = "B16";
                    break;
                case 67:    info = "B17";
                    break;
                case 68:    info = "B18";
                    break;
                // This covers the gap from 19 to 50, values above 68, 0 and negatives such as the
                // -1 stored for an unflagged slot, so -1 is returned as "-1".
                default:
                    info = String.valueOf(data);
                    break;
            }
        }
        else
            info = String.valueOf(data);

        return info;
    }
}
