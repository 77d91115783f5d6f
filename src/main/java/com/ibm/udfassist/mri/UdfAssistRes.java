package com.ibm.udfassist.mri;

import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.util.ArrayResourceBundle;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class UdfAssistRes extends ArrayResourceBundle {

  private static final String copyright =
    "Licensed Materials -- Property of Sample Software Co.\n" +
    "(c) Copyright Sample Software Co., 1999, 2001, 2002.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights -\n" +
    "Use, duplication or disclosure restricted by\n" +
    "GSA ADP Schedule Contract with Sample Software Co.";
  public UdfAssistRes() {
  }



  public static void setLanguage(String Lang) {
    AssistManager.setLanguagePolicy(Lang);
    UdfAssistRes.setLanguage(AssistManager.getPreferredLanguage());
  }

  public static void setLanguage(Locale lang) {

    // If we are supposed to only support the server languages, check
    // that we are being set to a sever language.  If not default to
    // English.
    if (AssistManager.getSupportsServerLangsOnly() && !AssistManager.isServerLanguage())
      lang = new Locale("en", "US");

    // Only load the new resource bundle if the language has changed.
    if (locale==null || !locale.equals(lang)) {
      locale = lang;
      String bpName;
      bpName = classForName("com.ibm.udfassist.mri.UdfAssistRes").getName();
      ArrayResourceBundle rb =
        (ArrayResourceBundle)ResourceBundle.getBundle(bpName,lang);
      contents = (String[][])rb.getContents();
    }
  }

  public static int WZ_SELECTED = 0;
  public static int WZ_YES = 1;
  public static int WZ_NO = 2;
  public static int WZ_OK = 3;
  public static int WZ_APPLY = 4;
  public static int WZ_APPLY_M = 5;
  public static int WZ_RESET = 6;
  public static int WZ_RESET_M = 7;
  public static int WZ_CANCEL = 8;
  public static int WZ_CLOSE = 9;
  public static int WZ_CLOSE_M = 10;
  public static int WZ_ADD_TITLE = 11;
  public static int WZ_CHANGE_TITLE = 12;
  public static int WZ_COLUMN_NAME = 13;
  public static int WZ_SAMPLE = 14;
  public static int WZ_SAMPLE_M = 15;
  public static int MQ_WIZARD_TITLE = 16;
  public static int MQ_MESSAGE_TITLE = 17;
  public static int MQ_RESULT_TITLE = 18;
  public static int MQ_SELECTION_PAGE_TITLE = 19;
  public static int MQ_SELECTION_PAGE_DESC = 20;
  public static int MQ_SELECTION_PAGE_RECEIVE_MSG = 21;
  public static int MQ_SELECTION_PAGE_RECEIVE_MSG_M = 22;
  public static int MQ_SELECTION_PAGE_READ_MSG = 23;
  public static int MQ_SELECTION_PAGE_READ_MSG_M = 24;
  public static int MQ_SELECTION_PAGE_BOTH_MSG = 25;
  public static int MQ_SELECTION_PAGE_BOTH_MSG_M = 26;
  public static int MQ_NAME_PAGE_TITLE = 27;
  public static int MQ_NAME_PAGE_DESC = 28;
  public static int MQ_NAME_PAGE_NAME = 29;
  public static int MQ_NAME_PAGE_NAME_M = 30;
  public static int MQ_NAME_PAGE_CMT = 31;
  public static int MQ_NAME_PAGE_CMT_M = 32;
  public static int MQ_NAME_PAGE_DEFAULT_RECEIVE_NAME = 33;
  public static int MQ_NAME_PAGE_DEFAULT_READ_NAME = 34;
  public static int MQ_NAME_PAGE_RECEIVE_TITLE = 35;
  public static int MQ_NAME_PAGE_READ_TITLE = 36;
  public static int MQ_NAME_PAGE_DELETE = 37;
  public static int MQ_NAME_PAGE_DELETE_M = 38;
  public static int MQ_SOURCE_PAGE_TITLE = 39;
  public static int MQ_SOURCE_PAGE_DESC = 40;
  public static int MQ_SOURCE_PAGE_SERVICE_PT_NAME = 41;
  public static int MQ_SOURCE_PAGE_SERVICE_PT_NAME_M = 42;
  public static int MQ_SOURCE_PAGE_POLICY_NAME = 43;
  public static int MQ_SOURCE_PAGE_POLICY_NAME_M = 44;
  public static int MQ_SOURCE_PAGE_USE_DEFAULT = 45;
  public static int MQ_SOURCE_PAGE_USE_DEFAULT_M = 46;
  public static int MQ_SOURCE_PAGE_SPECIFY_SERVICE_PT = 47;
  public static int MQ_SOURCE_PAGE_SPECIFY_SERVICE_PT_M = 48;
  public static int MQ_MESSAGE_PAGE_TITLE = 49;
  public static int MQ_MESSAGE_PAGE_DESC = 50;
  public static int MQ_MESSAGE_PAGE_DEFINITION_TYPE = 51;
  public static int MQ_MESSAGE_PAGE_SPECIFY_FORMAT = 52;
  public static int MQ_MESSAGE_PAGE_SPECIFY_FORMAT_M = 53;
  public static int MQ_MESSAGE_PAGE_DELIMITED_FIELDS = 54;
  public static int MQ_MESSAGE_PAGE_DELIMITED_FIELDS_M = 55;
  public static int MQ_MESSAGE_PAGE_DELIMITER_CHAR = 56;
  public static int MQ_MESSAGE_PAGE_DELIMITER_CHAR_M = 57;
  public static int MQ_MESSAGE_PAGE_FILL_DEFINITION = 58;
  public static int MQ_MESSAGE_PAGE_FILL_DEFINITION_M = 59;
  public static int MQ_MESSAGE_PAGE_FIXED_LEN = 60;
  public static int MQ_MESSAGE_PAGE_FIXED_LEN_M = 61;
  public static int MQ_MESSAGE_PAGE_PREDEFINED_FIELD = 62;
  public static int MQ_MESSAGE_PAGE_PREDEFINED_FIELD_M = 63;
  public static int MQ_MESSAGE_PAGE_FILENAME = 64;
  public static int MQ_MESSAGE_PAGE_FILENAME_M = 65;
  public static int MQ_MESSAGE_PAGE_SAMPLE_MSG = 66;
  public static int MQ_MESSAGE_PAGE_SAMPLE_MSG_M = 67;
  public static int MQ_COLUMN_PAGE_TITLE = 68;
  public static int MQ_COLUMN_PAGE_DESC = 69;
  public static int MQ_COLUMN_PAGE_COLUMNS = 70;
  public static int MQ_COLUMN_PAGE_ADD = 71;
  public static int MQ_COLUMN_PAGE_ADD_M = 72;
  public static int MQ_COLUMN_PAGE_CHANGE = 73;
  public static int MQ_COLUMN_PAGE_CHANGE_M = 74;
  public static int MQ_COLUMN_PAGE_REMOVE = 75;
  public static int MQ_COLUMN_PAGE_REMOVE_M = 76;
  public static int MQ_COLUMN_PAGE_UP = 77;
  public static int MQ_COLUMN_PAGE_UP_M = 78;
  public static int MQ_COLUMN_PAGE_DOWN = 79;
  public static int MQ_COLUMN_PAGE_DOWN_M = 80;
  public static int MQ_COLUMN_PAGE_SAMPLE = 81;
  public static int MQ_COLUMN_PAGE_SAMPLE_M = 82;
  public static int MQ_COLUMN_PAGE_HEADING_COLUMN = 83;
  public static int MQ_COLUMN_PAGE_HEADING_COLUMN_N = 84;
  public static int MQ_COLUMN_PAGE_HEADING_DATA_TYPE = 85;
  public static int MQ_COLUMN_PAGE_HEADING_POSITION = 86;
  public static int MQ_COLUMN_PAGE_HEADING_LENGTH = 87;
  public static int MQ_COLUMN_PAGE_HEADING_VALUE = 88;
  public static int MQ_COLUMN_PAGE_METADATA_COLS = 89;
  public static int MQ_COLUMN_PAGE_METADATA_COLS_M = 90;
  public static int MQ_COLUMN_DEF_SCALE = 91;
  public static int MQ_COLUMN_DEF_SCALE_M = 92;
  public static int MQ_COLUMN_DEF_PRECISION = 93;
  public static int MQ_COLUMN_DEF_PRECISION_M = 94;
  public static int MQ_COLUMN_DEF_UNIT = 95;
  public static int MQ_COLUMN_DEF_UNIT_M = 96;
  public static int MQ_COLUMN_DEF_LENGTH = 97;
  public static int MQ_COLUMN_DEF_LENGTH_M = 98;
  public static int MQ_COLUMN_DEF_SQLTYPE = 99;
  public static int MQ_COLUMN_DEF_SQLTYPE_M = 100;
  public static int MQ_COLUMN_DEF_POSITION = 101;
  public static int MQ_COLUMN_DEF_POSITION_M = 102;
  public static int MQ_COLUMN_DEF_SOURCE_LEN = 103;
  public static int MQ_COLUMN_DEF_SOURCE_LEN_M = 104;
  public static int MQ_OPTIONS_PAGE_TITLE = 105;
  public static int MQ_OPTIONS_PAGE_DESC = 106;
  public static int MQ_OPTIONS_PAGE_VIEW = 107;
  public static int MQ_OPTIONS_PAGE_VIEW_M = 108;
  public static int MQ_OPTIONS_PAGE_VIEW_NAME = 109;
  public static int MQ_OPTIONS_PAGE_VIEW_NAME_M = 110;
  public static int MQ_OPTIONS_PAGE_VIEW_CMT = 111;
  public static int MQ_OPTIONS_PAGE_VIEW_CMT_M = 112;
  public static int MQ_OPTIONS_PAGE_SAVE_DEFINITION = 113;
  public static int MQ_OPTIONS_PAGE_SAVE_DEFINITION_M = 114;
  public static int MQ_OPTIONS_PAGE_FILENAME = 115;
  public static int MQ_OPTIONS_PAGE_FILENAME_M = 116;
  public static int MQ_OPTIONS_PAGE_VNAME_READUDF = 117;
  public static int MQ_OPTIONS_PAGE_VNAME_READUDF_M = 118;
  public static int MQ_OPTIONS_PAGE_VCOMMENT_READUDF = 119;
  public static int MQ_OPTIONS_PAGE_VCOMMENT_READUDF_M = 120;
  public static int MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF = 121;
  public static int MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF_M = 122;
  public static int MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF = 123;
  public static int MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF_M = 124;
  public static int MQ_OPTIONS_PAGE_LIMIT_NUMROWS = 125;
  public static int MQ_OPTIONS_PAGE_LIMIT_NUMROWS_M = 126;
  public static int MQ_OPTIONS_PAGE_NUMROWS = 127;
  public static int MQ_OPTIONS_PAGE_NUMROWS_M = 128;
  public static int MQ_SUMMARY_PAGE_RECEIVE_MSG = 129;
  public static int MQ_SUMMARY_PAGE_READ_MSG = 130;
  public static int MQ_SUMMARY_PAGE_BOTH_MSG = 131;
  public static int MQ_SUMMARY_PAGE_USE_DEFAULT = 132;
  public static int MQ_SUMMARY_PAGE_SPECIFY_SERVICE_PT = 133;
  public static int MQ_SUMMARY_PAGE_DELIMITED_FIELDS = 134;
  public static int MQ_SUMMARY_PAGE_FIXED_LEN = 135;
  public static int MQ_SUMMARY_PAGE_DELIMITER_CHAR = 136;
  public static int COMMON_SUMMARY_PAGE_TITLE = 137;
  public static int COMMON_SUMMARY_PAGE_DESCRIPTION = 138;
  public static int COMMON_SUMMARY_PAGE_OPTIONS = 139;
  public static int COMMON_SUMMARY_PAGE_OPTNAME = 140;
  public static int COMMON_SUMMARY_PAGE_OPTVALUE = 141;
  public static int COMMON_SUMMARY_PAGE_COLUMNS = 142;
  public static int COMMON_SUMMARY_PAGE_SHOWSQL = 143;
  public static int COMMON_SUMMARY_PAGE_SHOWSQL_M = 144;
  public static int COMMON_SUMMARY_PAGE_DIALOG = 145;
  public static int MQ_SUMMARY_PAGE_SERVICE_PT_NAME = 146;
  public static int MQ_SUMMARY_PAGE_POLICY_NAME = 147;
  public static int MQ_SUMMARY_PAGE_PREDEFINED_FIELD = 148;
  public static int MQ_SUMMARY_PAGE_VIEW = 149;
  public static int MQ_SUMMARY_PAGE_VIEW_NAME = 150;
  public static int MQ_SUMMARY_PAGE_VIEW_CMT = 151;
  public static int MQ_SUMMARY_PAGE_SAVE_DEFINITION = 152;
  public static int MQ_SUMMARY_PAGE_FILENAME = 153;
  public static int MQ_SUMMARY_PAGE_NUMROWS = 154;
  public static int MQ_SUMMARY_PAGE_CMT = 155;
  public static int MQ_SUMMARY_PAGE_DELETE = 156;
  public static int WZ_ERROR = 157;
  public static int WZ_WARNING = 158;
  public static int WZ_MESSAGE = 159;
  public static int WZ_INFORMATION = 160;
  public static int WZ_BUILD_FAIL = 161;
  public static int WZ_BUILD_SUCC = 162;
  public static int WZ_CREATE_FAIL = 163;
  public static int WZ_CREATE_SUCC = 164;
  public static int MQ_MSG_NO_MQUDFS = 165;
  public static int MQ_MSG_NEED_MQUDFS = 166;
  public static int MQ_MSG_SAMPLE_MQUDFS = 167;
  public static int MQ_MSG_INSTALL_UDFS = 168;
  public static int MQ_MSG_NOT_FOUND = 169;
  public static int MQ_MSG_READ_FAIL = 170;
  public static int MQ_MSG_READ_SUCC = 171;
  public static int MQ_MSG_UDF_FAIL = 172;
  public static int MQ_MSG_UDF_SUCC = 173;
  public static int MQ_MSG_UDF_VAR_SUCC = 174;
  public static int MQ_MSG_UDF_VAR_FAIL = 175;
  public static int MQ_VIEW_FAIL = 176;
  public static int MQ_VIEW_SUCC = 177;
  public static int MQ_VIEW_VAR_FAIL = 178;
  public static int MQ_VIEW_VAR_SUCC = 179;
  public static int MQ_MSG_SAMPLE_MESSAGE_FAIL = 180;
  public static int MQ_MSG_SAMPLE_RESULT_FAIL = 181;
  public static int MQ_MSG_READ_COLDEF_FAIL = 182;
  public static int MQ_MSG_READ_COLDEF_INVALID = 183;
  public static int MQ_MSG_SAVE_COLDEF_SUCC = 184;
  public static int MQ_MSG_SAVE_COLDEF_FAIL = 185;
  public static int MQ_MSG_PARSE_FAIL = 186;
  public static int MQ_MSG_ERROR_FOUND = 187;
  public static int MQ_MSG_FILE_READ_ERROR = 188;
  public static int MQ_MSG_FILE_FORMAT_ERROR = 189;
  public static int MQ_MSG_COL_ADDED = 190;
  public static int MQ_MSG_VIEW_CMT_SUCC = 191;
  public static int MQ_MSG_VIEW_CMT_FAIL = 192;
  public static int MQ_MSG_UDF_CMT_SUCC = 193;
  public static int MQ_MSG_UDF_CMT_FAIL = 194;
  public static int UDF_ERRMSG1 = 195;
  public static int OLEDB_MSG1 = 196;
  public static int OLEDB_MSG2 = 197;
  public static int OLEDB_ERRMSG1 = 198;
  public static int OLEDB_ERRMSG2 = 199;
  public static int OLEDB_NULL_CONSTRING = 200;
  public static int OLEDB_NOT_CREATED_UDF = 201;
  public static int OLEDB_NOT_CREATED_VIEW = 202;
  public static int OLEDB_NOT_CREATED_TABLE = 203;
  public static int COMMON_TARGETDB_PAGE_TITLE = 204;
  public static int COMMON_TARGETDB_PAGE_DESCRIPTION = 205;
  public static int COMMON_TARGETDB_PAGE_DATABASE = 206;
  public static int COMMON_TARGETDB_PAGE_DEFAULT = 207;
  public static int COMMON_TARGETDB_PAGE_DEFAULT_M = 208;
  public static int COMMON_TARGETDB_PAGE_USER = 209;
  public static int COMMON_TARGETDB_PAGE_USER_M = 210;
  public static int COMMON_TARGETDB_PAGE_PASSWORD = 211;
  public static int COMMON_TARGETDB_PAGE_PASSWORD_M = 212;
  public static int COMMON_TARGETDB_PAGE_TEST = 213;
  public static int COMMON_TARGETDB_PAGE_TEST_M = 214;
  public static int XML_WIZARD_TITLE = 215;
  public static int XML_MESSAGE_TITLE = 216;
  public static int XML_RESULT_TITLE = 217;
  public static int XML_RESULT_HEADING_COLUMN = 218;
  public static int XML_RESULT_HEADING_VALUE = 219;
  public static int XML_NAME_PAGE_TITLE = 220;
  public static int XML_NAME_PAGE_DESC = 221;
  public static int XML_NAME_PAGE_NAME = 222;
  public static int XML_NAME_PAGE_NAME_M = 223;
  public static int XML_NAME_PAGE_CMT = 224;
  public static int XML_NAME_PAGE_CMT_M = 225;
  public static int XML_NAME_PAGE_DELETE = 226;
  public static int XML_NAME_PAGE_DELETE_M = 227;
  public static int XML_NAME_PAGE_DEFAULT_NAME = 228;
  public static int XML_INPUT_PAGE_TITLE = 229;
  public static int XML_INPUT_PAGE_DESC = 230;
  public static int XML_INPUT_PAGE_TYPE_TITLE = 231;
  public static int XML_INPUT_PAGE_CLOB = 232;
  public static int XML_INPUT_PAGE_CLOB_M = 233;
  public static int XML_INPUT_PAGE_CSIZE = 234;
  public static int XML_INPUT_PAGE_CSIZE_M = 235;
  public static int XML_INPUT_PAGE_VARCHAR = 236;
  public static int XML_INPUT_PAGE_VARCHAR_M = 237;
  public static int XML_INPUT_PAGE_SIZE = 238;
  public static int XML_INPUT_PAGE_SIZE_M = 239;
  public static int XML_INPUT_PAGE_UNIT = 240;
  public static int XML_INPUT_PAGE_UNIT_M = 241;
  public static int XML_INPUT_PAGE_PARM_NAME = 242;
  public static int XML_DESC_PAGE_TITLE = 243;
  public static int XML_DESC_PAGE_DESC = 244;
  public static int XML_DESC_PAGE_SOURCE_TITLE = 245;
  public static int XML_DESC_PAGE_SPECIFY_PATH = 246;
  public static int XML_DESC_PAGE_SPECIFY_PATH_M = 247;
  public static int XML_DESC_PAGE_IMPORT = 248;
  public static int XML_DESC_PAGE_IMPORT_M = 249;
  public static int XML_DESC_PAGE_DEF_FILE = 250;
  public static int XML_DESC_PAGE_DEF_FILE_M = 251;
  public static int XML_DESC_PAGE_DFILENAME = 252;
  public static int XML_DESC_PAGE_DFILENAME_M = 253;
  public static int XML_DESC_PAGE_XML_DOC_NAME = 254;
  public static int XML_DESC_PAGE_FILENAME = 255;
  public static int XML_DESC_PAGE_FILENAME_M = 256;
  public static int XML_DESC_PAGE_XPATH_TITLE = 257;
  public static int XML_DESC_PAGE_TABLE = 258;
  public static int XML_DESC_PAGE_TABLE_M = 259;
  public static int XML_DESC_PAGE_ROW = 260;
  public static int XML_DESC_PAGE_ROW_M = 261;
  public static int XML_COLUMN_PAGE_TITLE = 262;
  public static int XML_COLUMN_PAGE_DESC = 263;
  public static int XML_COLUMN_PAGE_COLUMNS = 264;
  public static int XML_COLUMN_PAGE_ADD = 265;
  public static int XML_COLUMN_PAGE_ADD_M = 266;
  public static int XML_COLUMN_PAGE_CHANGE = 267;
  public static int XML_COLUMN_PAGE_CHANGE_M = 268;
  public static int XML_COLUMN_PAGE_REMOVE = 269;
  public static int XML_COLUMN_PAGE_REMOVE_M = 270;
  public static int XML_COLUMN_PAGE_UP = 271;
  public static int XML_COLUMN_PAGE_UP_M = 272;
  public static int XML_COLUMN_PAGE_DOWN = 273;
  public static int XML_COLUMN_PAGE_DOWN_M = 274;
  public static int XML_COLUMN_PAGE_SAMPLE = 275;
  public static int XML_COLUMN_PAGE_SAMPLE_M = 276;
  public static int XML_COLUMN_PAGE_HEADING_COLUMN = 277;
  public static int XML_COLUMN_PAGE_HEADING_DATA_TYPE = 278;
  public static int XML_COLUMN_PAGE_HEADING_XPATH = 279;
  public static int XML_FIELD_DEF_COLUMN_XPATH = 280;
  public static int XML_FIELD_DEF_COLUMN_XPATH_M = 281;
  public static int XML_OPTIONS_PAGE_TITLE = 282;
  public static int XML_OPTIONS_PAGE_DESC = 283;
  public static int XML_OPTIONS_PAGE_DESC2 = 284;
  public static int XML_OPTIONS_PAGE_DESC3 = 285;
  public static int XML_OPTIONS_PAGE_VIEW = 286;
  public static int XML_OPTIONS_PAGE_VIEW_M = 287;
  public static int XML_OPTIONS_PAGE_VIEW_NAME = 288;
  public static int XML_OPTIONS_PAGE_VIEW_NAME_M = 289;
  public static int XML_OPTIONS_PAGE_VIEW_CMT = 290;
  public static int XML_OPTIONS_PAGE_VIEW_CMT_M = 291;
  public static int XML_OPTIONS_PAGE_SAVE_DEFINITION = 292;
  public static int XML_OPTIONS_PAGE_SAVE_DEFINITION_M = 293;
  public static int XML_OPTIONS_PAGE_FILENAME = 294;
  public static int XML_OPTIONS_PAGE_FILENAME_M = 295;
  public static int XML_XSLINPUT_PAGE_PARM_TYPE = 296;
  public static int XML_XSLINPUT_PAGE_XSL_TRANSFORM = 297;
  public static int XML_XSLINPUT_PAGE_XSL_TRANSFORM_M = 298;
  public static int XML_XSLINPUT_PAGE_PARM_NAME = 299;
  public static int XML_SUMMARY_PAGE_DESCRIPTION = 300;
  public static int XML_SUMMARY_PAGE_TABLE = 301;
  public static int XML_SUMMARY_PAGE_ROW = 302;
  public static int XML_SUMMARY_PAGE_VARCHAR = 303;
  public static int XML_SUMMARY_PAGE_CLOB = 304;
  public static int XML_SUMMARY_PAGE_FILENAME = 305;
  public static int XML_SUMMARY_PAGE_DELETE = 306;
  public static int XML_SUMMARY_PAGE_CMT = 307;
  public static int XML_SUMMARY_PAGE_XSL_TRANSFORM = 308;
  public static int XML_SUMMARY_PAGE_SAVE_DEFINITION = 309;
  public static int XML_MSG_UDF_VAR_SUCC = 310;
  public static int XML_MSG_UDF_VAR_FAIL = 311;
  public static int XML_MSG_UDF_FAIL = 312;
  public static int XML_MSG_UDF_SUCC = 313;
  public static int XML_NO_DATA = 314;
  public static int XML_MSG_ERROR_READ_DOC = 315;
  public static int XML_MSG_ERROR_READ_DEF = 316;
  public static int XML_MSG_CREATE_HELPERUDFS_FAIL = 317;
  public static int XML_MSG_ERROR_ENCOUNTERED = 318;
  public static int XML_IMPORT_DOC_FAIL = 319;
  public static int XML_IMPORT_DOC_INVALID = 320;
  public static int OLEDB_WIZARD_TITLE = 321;
  public static int OLEDB_TESTCONNECT_DIALOG_TITLE = 322;
  public static int OLEDB_NAME_PAGE_TITLE = 323;
  public static int OLEDB_NAME_PAGE_DESCRIPTION = 324;
  public static int OLEDB_NAME_PAGE_NAME = 325;
  public static int OLEDB_NAME_PAGE_NAME_M = 326;
  public static int OLEDB_NAME_PAGE_COMMENT = 327;
  public static int OLEDB_NAME_PAGE_COMMENT_M = 328;
  public static int OLEDB_NAME_PAGE_DROP = 329;
  public static int OLEDB_NAME_PAGE_DROP_M = 330;
  public static int OLEDB_PROVIDER_PAGE_TITLE = 331;
  public static int OLEDB_PROVIDER_PAGE_DESCRIPTION = 332;
  public static int OLEDB_PROVIDER_PAGE_STRING = 333;
  public static int OLEDB_PROVIDER_PAGE_BUILD = 334;
  public static int OLEDB_PROVIDER_PAGE_BUILD_M = 335;
  public static int OLEDB_PROVIDER_PAGE_TEST = 336;
  public static int OLEDB_PROVIDER_PAGE_TEST_M = 337;
  public static int OLEDB_DATA_PAGE_TITLE = 338;
  public static int OLEDB_DATA_PAGE_DESCRIPTION = 339;
  public static int OLEDB_DATA_PAGE_TABLEOPT = 340;
  public static int OLEDB_DATA_PAGE_TABLEOPT_M = 341;
  public static int OLEDB_DATA_PAGE_TABLENAME = 342;
  public static int OLEDB_DATA_PAGE_TABLENAME_M = 343;
  public static int OLEDB_DATA_PAGE_QUERYOPT = 344;
  public static int OLEDB_DATA_PAGE_QUERYOPT_M = 345;
  public static int OLEDB_DATA_PAGE_SAMPLE = 346;
  public static int OLEDB_DATA_PAGE_SAMPLE_M = 347;
  public static int OLEDB_DATA_PAGE_NOCOLUMN = 348;
  public static int OLEDB_DATA_PAGE_BADQUERY = 349;
  public static int OLEDB_COLUMNS_PAGE_TITLE = 350;
  public static int OLEDB_COLUMNS_PAGE_DESCRIPTION = 351;
  public static int OLEDB_COLUMNS_PAGE_AVAILABLE = 352;
  public static int OLEDB_COLUMNS_PAGE_SELECTED = 353;
  public static int OLEDB_COLUMNS_PAGE_ADD = 354;
  public static int OLEDB_COLUMNS_PAGE_ADD_M = 355;
  public static int OLEDB_COLUMNS_PAGE_REMOVE = 356;
  public static int OLEDB_COLUMNS_PAGE_REMOVE_M = 357;
  public static int OLEDB_COLUMNS_PAGE_SAMPLE = 358;
  public static int OLEDB_COLUMNS_PAGE_SAMPLE_M = 359;
  public static int OLEDB_COLUMNS_PAGE_COLUMN_EXISTS = 360;
  public static int OLEDB_MAPPING_PAGE_TITLE = 361;
  public static int OLEDB_MAPPING_PAGE_DESCRIPTION = 362;
  public static int OLEDB_MAPPING_PAGE_MAPPING = 363;
  public static int OLEDB_MAPPING_PAGE_NAME = 364;
  public static int OLEDB_MAPPING_PAGE_OLEDB = 365;
  public static int OLEDB_MAPPING_PAGE_DB2 = 366;
  public static int OLEDB_MAPPING_PAGE_CHANGE = 367;
  public static int OLEDB_MAPPING_PAGE_CHANGE_M = 368;
  public static int OLEDB_MAPPING_PAGE_MOVEUP = 369;
  public static int OLEDB_MAPPING_PAGE_MOVEUP_M = 370;
  public static int OLEDB_MAPPING_PAGE_MOVEDOWN = 371;
  public static int OLEDB_MAPPING_PAGE_MOVEDOWN_M = 372;
  public static int OLEDB_MAPPING_PAGE_SQLEX = 373;
  public static int OLEDB_MAPPING_PAGE_FORBITDATA = 374;
  public static int OLEDB_OPTIONS_PAGE_TITLE = 375;
  public static int OLEDB_OPTIONS_PAGE_DESCRIPTION = 376;
  public static int OLEDB_OPTIONS_PAGE_VIEW = 377;
  public static int OLEDB_OPTIONS_PAGE_VIEW_M = 378;
  public static int OLEDB_OPTIONS_PAGE_TABLE = 379;
  public static int OLEDB_OPTIONS_PAGE_TABLE_M = 380;
  public static int OLEDB_OPTIONS_PAGE_NAME = 381;
  public static int OLEDB_OPTIONS_PAGE_TABLE_NAME = 382;
  public static int OLEDB_OPTIONS_PAGE_TABLE_NAME_M = 383;
  public static int OLEDB_OPTIONS_PAGE_VIEW_NAME = 384;
  public static int OLEDB_OPTIONS_PAGE_VIEW_NAME_M = 385;
  public static int OLEDB_OPTIONS_PAGE_COMMENT = 386;
  public static int OLEDB_CSWIZARD_TITLE = 387;
  public static int OLEDB_CSPROVIDER_PAGE_TITLE = 388;
  public static int OLEDB_CSPROVIDER_PAGE_DESCRIPTION = 389;
  public static int OLEDB_CSPROVIDER_PAGE_PROVID = 390;
  public static int OLEDB_CSPROVIDER_PAGE_PROVDESC = 391;
  public static int OLEDB_CSCONNECTION_PAGE_TITLE = 392;
  public static int OLEDB_CSCONNECTION_PAGE_DEFAULT = 393;
  public static int OLEDB_CSCONNECTION_PAGE_DEFAULT_M = 394;
  public static int OLEDB_CSCONNECTION_PAGE_USER = 395;
  public static int OLEDB_CSCONNECTION_PAGE_USER_M = 396;
  public static int OLEDB_CSCONNECTION_PAGE_PASSWORD = 397;
  public static int OLEDB_CSCONNECTION_PAGE_PASSWORD_M = 398;
  public static int OLEDB_CSCONNECTION_PAGE_TEST = 399;
  public static int OLEDB_CSCONNECTION_PAGE_TEST_M = 400;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_SQL = 401;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_FILE = 402;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_REPOSITORY = 403;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGENAME = 404;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGEGUID = 405;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_VERSIONGUID = 406;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGEOPTIONS = 407;
  public static int OLEDB_CSCONNECTION_PAGE_CHOOSER_TITLE = 408;
  public static int OLEDB_CSCONNECTION_PAGE_CHOOSER_APPROVE = 409;
  public static int OLEDB_CSCONNECTION_PAGE_JET_DESCRIPTION = 410;
  public static int OLEDB_CSCONNECTION_PAGE_JET_DATABASE = 411;
  public static int OLEDB_CSCONNECTION_PAGE_JET_DATABASE_M = 412;
  public static int OLEDB_CSCONNECTION_PAGE_ODBC_DESCRIPTION = 413;
  public static int OLEDB_CSCONNECTION_PAGE_ODBC_DATABASE = 414;
  public static int OLEDB_CSCONNECTION_PAGE_ODBC_DATABASE_M = 415;
  public static int OLEDB_CSCONNECTION_PAGE_ODGC_REFRESH = 416;
  public static int OLEDB_CSCONNECTION_PAGE_ODGC_REFRESH_M = 417;
  public static int OLEDB_CSCONNECTION_PAGE_OLAP_DESCRIPTION = 418;
  public static int OLEDB_CSCONNECTION_PAGE_OLAP_DATABASE = 419;
  public static int OLEDB_CSCONNECTION_PAGE_OLAP_DATABASE_M = 420;
  public static int OLEDB_CSCONNECTION_PAGE_OLAP_LOCATION = 421;
  public static int OLEDB_CSCONNECTION_PAGE_OLAP_LOCATION_M = 422;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_DESCRIPTION = 423;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_LOCATION = 424;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_NAME = 425;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_NAME_M = 426;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_TYPE = 427;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_TYPE_M = 428;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_DATA = 429;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_DATA_M = 430;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_PASSWORD = 431;
  public static int OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_PASSWORD_M = 432;
  public static int OLEDB_CSCONNECTION_PAGE_ORACLE_DESCRIPTION = 433;
  public static int OLEDB_CSCONNECTION_PAGE_ORACLE_DATABASE = 434;
  public static int OLEDB_CSCONNECTION_PAGE_ORACLE_DATABASE_M = 435;
  public static int OLEDB_CSCONNECTION_PAGE_SQL_DESCRIPTION = 436;
  public static int OLEDB_CSCONNECTION_PAGE_SQL_SERVER = 437;
  public static int OLEDB_CSCONNECTION_PAGE_SQL_SERVER_M = 438;
  public static int OLEDB_CSCONNECTION_PAGE_SQL_DATABASE = 439;
  public static int OLEDB_CSCONNECTION_PAGE_SQL_DATABASE_M = 440;
  public static int OLEDB_CSCONNECTION_PAGE_SIMPLE_DESCRIPTION = 441;
  public static int OLEDB_CSCONNECTION_PAGE_SIMPLE_DATABASE = 442;
  public static int OLEDB_CSCONNECTION_PAGE_SIMPLE_DATABASE_M = 443;
  public static int OLEDB_CSOPTIONS_PAGE_DESCRIPTION = 444;
  public static int OLEDB_SUMMARY_TABLE_SELECTED = 445;
  public static int OLEDB_SUMMARY_VIEW_CREATED = 446;
  public static int OLEDB_SUMMARY_TABLE_CREATED = 447;
  public static int OLEDB_SUMMARY_DATA_SOURCE = 448;
  public static int OLEDB_SUMMARY_PAGE_DESCRIPTION = 449;
  public static int OLEDB_SUMMARY_PAGE_UDFCREATED = 450;
  public static int OLEDB_SUMMARY_PAGE_VIEWCREATED = 451;
  public static int OLEDB_SUMMARY_PAGE_TABLECREATED = 452;
  static String[][] contents = null;
  static Locale locale = null;

  static { if (contents == null) setLanguage(AssistManager.getPreferredLanguage()); }

  public Object[][] getContents() {
    return new String[][] {
{ "Selected","",""},
{ "Yes","",""},
{ "No","",""},
{ "OK","",""},
{ "Apply","",""},
{ "A","",""},
{ "Reset","",""},
{ "R","",""},
{ "Cancel","",""},
{ "Close","",""},
{ "C","",""},
{ "Add Column Definition","", ""},
{ "Change Column Definition","", ""},
{ "Column name","", ""},
{ "Sample","", ""},
{ "S","", ""},
{ "Create MQSeries Table Function Wizard","", ""},
{ "Sample MQSeries Message Content","", ""},
{ "Sample MQSeries Result Data","", ""},
{ "UDF Type","", ""},
{ "This wizard helps you create a DB2 table user-defined function (UDF). You can create a UDF that reads all messages from an MQSeries queue, you can create a UDF that receives (destructively reads) all messages, or you can create both UDFs. The wizard creates the SQL CREATE FUNCTION statement and registers it with the designated target database. To create the DB2 table UDFs using this wizard, you must first install the MQSeries Integration Functions. \n\nSelect the type of UDF or UDFs that you want to create.","", ""},
{ "Create a UDF that receives (destructively reads) messages","", ""},
{ "c","", ""},
{ "Create a UDF that reads messages","", ""},
{ "r","", ""},
{ "Create both UDFs","", ""},
{ "b","", ""},
{ "Name","", ""},
{ "Specify the name of the table UDF. You can also type comments.","", ""},
{ "Name","", ""},
{ "m","", ""},
{ "Comment","", ""},
{ "C","", ""},
{ "MQReceiveUDF","", ""},
{ "MQReadUDF","", ""},
{ "Receive message UDF","", ""},
{ "Read message UDF","", ""},
{ "Replace existing","", ""},
{ "R","", ""},
{ "Source MQ","", ""},
{ "Service points define locations from which the MQSeries messages are read. Policies define the " +
"quality of service options that should be used for a given messaging " +
"operation.  Service points and policies must be defined in an MQSeries AMI " +
"repository. \n\nSpecify the MQSeries location, either by using the default " +
"specifications or by explicitly specifying the service point name and a policy " +
"name (policy name is optional).","", ""},
{ "Service point name","", ""},
{ "R","", ""},
{ "Policy name","", ""},
{ "P","", ""},
{ "Use default specification","", ""},
{ "D","", ""},
{ "Specify service point and policy","", ""},
{ "S","", ""},
{ "Message Format","", ""},
{ "Specify how the column data is identified within the source message. " +
"If you saved the column data format and definition in a file, " +
"enter the file name.","", ""},
{ "Column data format","", ""},
{ "Specify column data format","", ""},
{ "P","", ""},
{ "Delimited","", ""},
{ "D","", ""},
{ "Delimiter character","", ""},
{ "C","", ""},
{ "Generate column definitions from message on queue","", ""},
{ "G","", ""},
{ "Fixed-length","", ""},
{ "L","", ""},
{ "Read column data format and definitions from a file","", ""},
{ "R","", ""},
{ "File name","", ""},
{ "m","", ""},
{ "Show Sample Content","", ""},
{ "S","", ""},
{ "Column Definition","", ""},

{ "Define the columns that are in the MQ message. The column definition " +
"must match the column data type within the MQSeries message. " +
"The column definitions determine the table UDF column output.","", ""},
{ "Columns","", ""},
{ "Add","", ""},
{ "D","", ""},
{ "Change","", ""},
{ "C","", ""},
{ "Remove","", ""},
{ "R","", ""},
{ "Move Up","", ""},
{ "U","", ""},
{ "Move Down","", ""},
{ "v","", ""},
{ "Sample result","", ""},
{ "S","", ""},
{ "Name","", ""},
{ "N","", ""},
{ "SQL Type","", ""},
{ "Source start position","", ""},
{ "Source length","", ""},
{ "Value","", ""},
{ "Add Metadata Columns","", ""},
{ "A","", ""},
{ "Scale","", ""},
{ "S","", ""},
{ "Precision","", ""},
{ "P","", ""},
{ "Unit","", ""},
{ "U","", ""},
{ "Length","", ""},
{ "L","", ""},
{ "SQL type","", ""},
{ "T","", ""},
{ "Column data position","", ""},
{ "T","", ""},
{ "Column data length","", ""},
{ "N", "", ""},

{ "Options","", ""},
{ "Specify whether to create a view of the table UDF, and whether to save " +
"the column data format and definitions to a file for the next time you " +
"create a UDF using this wizard.","", ""},
{ "Create a corresponding table view","", ""},
{ "V","", ""},
{ "View name","", ""},
{ "E","", ""},
{ "View comment","", ""},
{ "T","", ""},
{ "Save the column definitions to a file","", ""},
{ "S","", ""},
{ "File name","", ""},
{ "m","", ""},
{ "View name for read UDF","", ""},
{ "R","", ""},
{ "View comment for read UDF","", ""},
{ "W","", ""},
{ "View name for receive UDF","", ""},
{ "C","", ""},
{ "View comment for receive UDF","", ""},
{ "O","", ""},
{ "Limit number of rows returned","", ""},
{ "L", "", ""},
{ "Maximum number of rows","", ""},
{ "X", "", ""},

{ "Create a UDF that receives (destructively reads) messages","", ""},
{ "Create a UDF that reads messages","", ""},
{ "Create both UDFs","", ""},
{ "Use default specification","", ""},
{ "Specify service point and policy","", ""},
{ "Delimited","", ""},
{ "Fixed-length","", ""},
{ "Delimiter character","", ""},
{ "Summary","", ""},
{ "The table UDF settings that you specified are summarized here. " +
"When you click Finish, the wizard creates the table UDF. " +
"To change a selection, click Back to return to previous pages of " +
"the wizard.","", ""},
{ "Summary of table UDF options","", ""},
{ "Setting","", ""},
{ "Value","", ""},
{ "Summary of table UDF columns","", ""},
{ "Show SQL","", ""},
{ "S","", ""},
{ "SQL statements","", ""},
{ "Service point name","", ""},
{ "Policy name","", ""},
{ "Read column data format and definitions from a file","", ""},
{ "Create a corresponding table view","", ""},
{ "View name","", ""},
{ "View comment","", ""},
{ "Save the column definitions to a file","", ""},
{ "File name","", ""},
{ "Maximum number of rows","", ""},
{ "Comment","", ""},
{ "Replace existing","", ""},
{ "Error","", ""},
{ "Warning","", ""},
{ "Message","", ""},
{ "Information","", ""},
{ "Build failed.","", ""},
{ "Build successful.","", ""},
{ "Create failed.","", ""},
{ "Create successful.","", ""},
{ "MQSeries Integration Functions could not be found on the target database.","", ""},
{ "To run the DB2 table UDFs built by this wizard, the MQSeries Integration Functions must be installed.","", ""},
{ "To show a sample MQSeries message or sample UDF result data, the MQSeries Integration Functions must be installed.","", ""},
{ "The MQSeries Integration Functions must be installed to proceed successfully.","", ""},
{ "The MQSeries queue is empty.","", ""},
{ "MQSeries queue message could not be read.","", ""},
{ "MQSeries queue message was read successfully.","", ""},
{ "The MQSeries table function could not be created.","", ""},
{ "The MQSeries table function was created successfully.","", ""},
{ "The MQSeries table function \"{0}\" was created successfully." ,"", ""},
{ "The MQSeries table function \"{0}\" could not be created.","", ""},
{ "The corresponding table view could not be created.","", ""},
{ "The corresponding table view was created successfully.","", ""},
{ "The table view \"{0}\" could not be created.","", ""},
{ "The table view \"{0}\" was created successfully.","", ""},
{ "Attempt to show a sample MQSeries message was not successful.","", ""},
{ "Attempt to build the sample result data was not successful.","", ""},
{ "Attempt to read column data format and definitions from a file was not successful.","", ""},
{ "The file is missing information for column definitions or column data format.","", ""},
{ "Column definitions were saved successfully to file \"{0}\".","", ""},
{ "Column definitions could not be saved to file \"{0}\".","", ""},
{ "An error occurred while parsing the MQSeries message.","", ""},
{ "The following error occurred:","", ""},
{ "The format of the file \"{0}\" is invalid.","", ""},
{ "File \"{0}\" not found.","", ""},
{ "Column definition added successfully.","", ""},
{ "View comment was added successfully.","", ""},
{ "View comment could not be added.","", ""},
{ "UDF comment was added successfully.","", ""},
{ "UDF comment could not be added.","", ""},
{ "Error, option \"{0}\" is invalid.","", ""},
{ "Connection to target database is successful.","", ""},
{ "Connection to OLE DB provider is successful.","", ""},
{ "Connection to target database failed.","", ""},
{ "Connection to OLE DB provider failed.","", ""},
{ "ERROR - Connection string to OLE DB provider is null.","", ""},
{ "The table UDF could not be created.","", ""},
{ "The view for the table UDF could not be created.","", ""},
{ "The table using table UDF data could not be created.","", ""},
{ "Target Database","", ""},
{ "Specify the DB2 database where you want to store the table UDF.","", ""},
{ "Database","", ""},
{ "Use your current user ID and password","", ""},
{ "U", "", ""},
{ "User ID","", ""},
{ "S", "", ""},
{ "Password","", ""},
{ "P", "", ""},
{ "Test Connection","", ""},
{ "T", "", ""},
{ "Create XML Table Function Wizard","", ""},
{ "Sample XML Document Content","", ""},
{ "Sample XML Document Result Data","", ""},
{ "Column name","", ""},
{ "Column value","", ""},
{ "Name","", ""},
{ "This wizard helps you create a DB2 table user-defined function (UDF) " +
"that reads an XML document and returns data in relational table format. " +
"The wizard creates the SQL CREATE FUNCTION statement and registers it " +
"with the target database. The wizard also creates a set of helper UDFs " +
"that are referenced by the UDF that you are creating. The schema of the " +
"helper UDFs is XUDFS. \n\nSpecify the name of the table UDF, and optionally " +
"type a comment to describe the function.","", ""},
{ "Name","", ""},
{ "m","", ""},
{ "Comment","", ""},
{ "C","", ""},
{ "Replace existing","", ""},
{ "R","", ""},
{ "XMLfunction","", ""},
{ "XML Input","", ""},
{ "The input parameter for the UDF is your XML document. Specify the " +
"data type and length for the XML document input parameter.","", ""},
{ "UDF input parameter type for XML document","", ""},
{ "CLOB","", ""},
{ "C","", ""},
{ "Length","", ""},
{ "L","", ""},
{ "VARCHAR","", ""},
{ "V","", ""},
{ "Length","", ""},
{ "E","", ""},
{ "Unit","", ""},
{ "U","", ""},
{ "XMLDOC","", ""},
{ "XML Document Description","", ""},
{ "Specify the absolute path to the table element within the XML document. " +
"Specify the path to the row elements relative to the table element. " +
"You can type in the paths, import them from an existing XML document, " +
"or import the paths and column definitions from an existing file.","", ""},
{ "Type of path specification","", ""},
{ "Specify the path","", ""},
{ "S","", ""},
{ "Import path from XML document","", ""},
{ "X","", ""},
{ "Import path and column definitions from a file","", ""},
{ "I","", ""},
{ "File name","", ""},
{ "M","", ""},
{ "XML document name","", ""},
{ "File name","", ""},
{ "E","", ""},
{ "Path specification","", ""},
{ "Absolute path to table element","", ""},
{ "A","", ""},
{ "Relative path to row element","", ""},
{ "R","", ""},
{ "Column Definition","", ""},
{ "For each column, specify the column name, the data type, and the " +
"relative path to the column element within the XML document. " +
"The specified column name and datatype correspond to the table " +
"format that is returned from the UDF.","", ""},
{ "Columns","", ""},
{ "Add...","", ""},
{ "D","", ""},
{ "Change...","", ""},
{ "C","", ""},
{ "Remove","", ""},
{ "R","", ""},
{ "Move Up","", ""},
{ "U","", ""},
{ "Move Down","", ""},
{ "V","", ""},
{ "Sample result","", ""},
{ "S","", ""},
{ "Name","", ""},
{ "SQL type","", ""},
{ "Relative path","", ""},
{ "Relative path","", ""},
{ "p","", ""},
{ "Options","", ""},
{ "Specify whether you want to perform XSL transformation on the " +
"XML document before it is processed by the UDF. You can also " +
"specify whether to save the specified column paths, column names, " +
"and datatype definitions to a file.  This file can be used the next " +
"time you create a UDF using this wizard.","", ""},
{ "Specify whether to save the specified column paths, column names, " +
"and datatype definitions to a file.  This file can be used the next " +
"time you create a UDF using this wizard.","", ""},
{ "Specify whether you want to perform XSL transformation on the " +
"XML document before it is processed by the UDF. The XSLTransform " +
"UDFs must be available on your target database to perform the XSL " +
"transformation. You can also " +
"specify whether to save the specified column paths, column names, " +
"and datatype definitions to a file.  This file can be used the next " +
"time you create a UDF using this wizard.","", ""},
{ "Create a corresponding table view","", ""},
{ "V", "", ""},
{ "View name","", ""},
{ "N", "", ""},
{ "View comment","", ""},
{ "C", "", ""},
{ "Save the paths and column definitions to a file","", ""},
{ "S", "", ""},
{ "File name","", ""},
{ "m", "", ""},
{ "Input parameter type for XSL document (stylesheet)","", ""},
{ "Perform XSL transformation on the XML document","", ""},
{ "X", "", ""},
{ "XSLDOC","", ""},
{ "The table UDF settings that you specified are summarized here. " +
"When you click Finish, the wizard creates the DB2 table UDF." +
" If the helper UDFs do not yet exist on the target database, the wizard " +
"also creates them. To change a selection, click Back to return " +
"to previous pages of the wizard.","", ""},
{ "Absolute path to table element","", ""},
{ "Relative path to row element","", ""},
{ "VARCHAR","", ""},
{ "CLOB","", ""},
{ "File name","", ""},
{ "Replace existing","", ""},
{ "Comment","", ""},
{ "Perform XSL transformation on the XML document","", ""},
{ "Save the paths and column definitions to a file","", ""},
{ "The XML table function \"{0}\" was created successfully.","", ""},
{ "The XML table function \"{0}\" could not be created.","", ""},
{ "The XML table function could not be created.","", ""},
{ "The XML table function was created successfully.","", ""},
{ "Data could not be extracted from the XML document.","", ""},
{ "Attempt to read the XML document was not successful.","", ""},
{ "Attempt to read the definition file was not successful.","", ""},
{ "The XML helper UDFs could not be created on the target database. " +
"For this wizard to create the XML table UDF, the XML helper UDFs must " +
"be successfully created.","", ""},
{ "The following error occurred:","", ""},
{ "Attempt to extract default paths from the import XML document was not successful.","", ""},
{ "The XML document appears to be invalid or the table and row element paths " +
"could not be identified.","", ""},
{ "Create OLE DB Table Function Wizard","", ""},
{ "Test Connection","", ""},
{ "UDF Name","", ""},
{ "This wizard helps you to create a table user-defined function (UDF) that " +
"extracts data in table format from an OLE DB data source. You can also create " +
"a view for the table UDF and import the UDF data into a new DB2 table. \n\nSpecify " +
"the table UDF name, and type any comments that you want to add.","", ""},
{ "UDF name","", ""},
{ "M","", ""},
{ "Comments","", ""},
{ "C","", ""},
{ "Replace existing","",""},
{ "R","",""},
{ "OLE DB Provider","",""},
{ "Specify the OLE DB provider connection string, or click " +
"Build String to use the OLE DB Connection String wizard " +
"to automatically generate it.","",""},
{ "Connection string","",""},
{ "Build String...","",""},
{ "S","",""},
{ "Test Connection","",""},
{ "T","",""},
{ "Source Data","",""},
{ "Specify an OLE DB source data table or SQL query to access a data source. " +
" Use the Show Sample Content button to display a sample of the table UDF content.","", ""},
{ "Access source data using a table","", ""},
{ "T","",""},
{ "Name","",""},
{ "M","",""},
{ "Access source data using an SQL query","",""},
{ "Q","",""},
{ "Show Sample Content","",""},
{ "S","",""},
{ "Enumeration of columns is not allowed on the selected table.","",""},
{ "An illegal query statement was issued.","",""},
{ "Data Columns","",""},
{ "Select or define the source data columns. If the Available columns " +
"list is empty, click Add to define a column to be added to the list " +
"of Selected columns.  To remove a column that you have defined, select " +
"the column and click Remove.","",""},
{ "Available columns", "",""},
{ "Selected columns","",""},
{ "Add...","",""},
{ "A", "",""},
{ "Remove","",""},
{ "R", "",""},
{ "Show Sample Content","",""},
{ "S", "",""},
{ "Column name already exists","",""},
{ "Column Mapping","",""},
{ "Specify the type mappings for the OLE DB to DB2 data types.","",""},
{ "Column type mappings","",""},
{ "Name","",""},
{ "OLE DB Type","",""},
{ "DB2 Type","",""},
{ "Change...","",""},
{ "C","",""},
{ "Move Up","",""},
{ "U","",""},
{ "Move Down","",""},
{ "D","",""},
{ "Error in executing SQL statement","",""},
{ "For bit data","",""},
{ "Options","",""},
{ "Specify any data access options.  You can create a view for the " +
"table UDF and also import the table UDF data into a new DB2 table.","", ""},
{ "Create a corresponding table view","",""},
{ "V","",""},
{ "Create a new table and import the UDF data into it","",""},
{ "T","",""},
{ "Name","",""},
{ "Table name","",""},
{ "A","",""},
{ "View name","",""},
{ "W","",""},
{ "Comments","",""},
{ "Build OLE DB Provider Connection String Wizard","",""},
{ "Providers","",""},
{ "Select the OLE DB provider for the data that you want to access.","",""},
{ "OLE DB providers", "",""},
{ "Provider descriptions","",""},
{ "Connection","",""},
{ "Use your current user ID and password","",""},
{ "C","",""},
{ "User ID","",""},
{ "U","",""},
{ "Password","",""},
{ "P","",""},
{ "Test Connection","",""},
{ "T","",""},
{ "SQL Server","",""},
{ "File","",""},
{ "Repository database","",""},
{ "Package name","",""},
{ "Package GUID","",""},
{ "Version GUID","",""},
{ "Package options","",""},
{ "Select File","",""},
{ "Select","",""},
{ "Specify the path and name of the source OLE DB database file.  Because " +
"the file path must be relative to the DB2 server, you need to ensure " +
"that you use the correct drive letter.","",""},
{ "Database file","",""},
{ "D","",""},
{ "Select the name of the data source.  Click Refresh to update the list " +
"of data sources.","",""},
{ "Data source name","",""},
{ "D","",""},
{ "Refresh","",""},
{ "R","",""},
{ "Specify the name of the server and the location of the database file.","",""},
{ "Data source","",""},
{ "D","",""},
{ "Location","",""},
{ "L","",""},
{ "Specify the package type location, name of the server, and the package options.","",""},
{ "Store type","",""},
{ "Store name","",""},
{ "T","",""},
{ "Package type","",""},
{ "K","",""},
{ "Package data","",""},
{ "D","",""},
{ "Package password","",""},
{ "W","",""},
{ "Specify the name of the server where the database resides.","",""},
{ "Server name","",""},
{ "M","",""},
{ "Specify the name of the server and the name of the database file.","",""},
{ "Server name","",""},
{ "R","",""},
{ "Database name","",""},
{ "D","",""},
{ "Specify the data source.","",""},
{ "Data source","",""},
{ "D","",""},
{ "Specify additional provider settings.  Because the settings are provider " +
"specific, ensure that you understand each setting before you make any changes.","",""},

{ "Table selected","",""},
{ "View created?","",""},
{ "Table created?","",""},
{ "Data source","",""},

{ "The table UDF settings that you specified are summarized here. " +
"When you click Finish, the wizard creates the table UDF and any " +
"corresponding view or table.","",""},

{ "An OLE DB table UDF was created successfully.","",""},
{ "A view for the table UDF was created successfully.","",""},
{ "A table containing the imported table UDF data was created successfully.","",""},
}; }

  public Object handleGetObject(String key) {
     return contents[Integer.parseInt(key)][0];
  }

  public static String getString(int key) {
   return contents[key][0];
  }

  public static String getString(int key, Object args[]) {
    return UdfAssistRes.get(key, args);
  }

  public static String get(int key) {
   return contents[key][0];
  }

 public static String get(int key, Object args[]) {
    return MessageFormat.format(contents[key][0], args);
  }

  public static char getMnemonic(int key) {
    String mn = contents[key][1];
    return (mn != null && mn.length() > 0) ? mn.toUpperCase().charAt(0) : '\u0001';
  }

  public static int getMnemonicCode(int key) {
    String mn = contents[key][1];
    return (mn != null && mn.length() > 0) ? mn.toUpperCase().charAt(0) : 0;
  }
/**
 * Loads the named class, turning a <code>ClassNotFoundException</code>
 * into a <code>NoClassDefFoundError</code>.
 **/
	 static Class classForName(String name) {
	 	try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) 
		{ throw new NoClassDefFoundError(ex.getMessage()); }
	}
}
