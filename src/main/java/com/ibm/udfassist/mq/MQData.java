package com.ibm.udfassist.mq;

import com.ibm.udfassist.common.udf.SQLType;

import java.util.Vector;

/**
 * Data about the DB2 MQ table functions that the MQ UDFs select from.
 */
public class MQData {

  /** Names and types of the columns that DB2MQ.MQREADALL and MQRECEIVEALL
      return beside the message (MSG) itself */
  private static final String[][] METADATA_COLUMNS = {
    {"CORRELID", "VARCHAR", "24"},
    {"TOPIC", "VARCHAR", "40"},
    {"QNAME", "VARCHAR", "48"},
    {"MSGID", "CHAR", "24"},
    {"MSGFORMAT", "VARCHAR", "8"}
  };

  /**
   * Returns one column-table row per metadata column: its name and its
   * SQLType (marked as a metadata column), plus an empty start position
   * and length for a fixed length message.
   */
  static Vector getMQUDFMetadataColumns(boolean fixedLen)
  {
    Vector rows = new Vector(METADATA_COLUMNS.length);
    for (int i = 0; i < METADATA_COLUMNS.length; i++)
    {
      SQLType type = new SQLType(METADATA_COLUMNS[i][1], METADATA_COLUMNS[i][2]);
      type.setMetadataColumn(true);
      Vector row = new Vector(4);
      row.addElement(METADATA_COLUMNS[i][0]);
      row.addElement(type);
      if (fixedLen)
      {
        row.addElement("");
        row.addElement("");
      }
      rows.addElement(row);
    }
    return rows;
  }
}
