/*
 * Translates SQL type names into the integer keys that SmartX controls use, supplies the type
 * names offered for SQL and OLE DB functions, and hands out shared SmartConstraints objects for
 * size entry. The static initializer fills sqlToBuiltInKey when the class loads, so getSQLTypeKey
 * works from the first call, and every name in both lists is a key in that table. Each constraint
 * getter builds its object on the first call and returns that same instance afterwards, and the
 * overloads with and without a size share one field.
 */
package com.ibm.udfassist.common.udf;

import com.ibm.db2.tools.common.smartx.support.SmartConstraints;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * SQLTypeMap maps SQL types to Smartx
 */
public class SQLTypeMap {
    // /////////////////////////////////////
    // static maps
    private static SmartConstraints megabyteConstraint;
    /**
     * Shared by both getKilobyteConstraint overloads, so whichever runs first decides its
     * MaximumSize.
     */
    private static SmartConstraints kilobyteConstraint;

    private static SmartConstraints byteConstraint;
	
    /**
     * The field initializer runs before the static block, so this table is replaced at once by
     * createSqlToBuildInKey; being public and mutable, any entry changed elsewhere alters what
     * getSQLTypeKey returns.
     */
    public static Hashtable sqlToBuiltInKey = new Hashtable(100);
    private static final String copyright = "Licensed Materials -- Property of Acme\n(c) Copyright Acme Widgets Ltd., 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Acme Widgets Ltd.";

    /**
     * each SQL "type" is mapped to the internal type that SmartX uses
     */
    static {
        createSqlToBuildInKey();
    }
    protected static void createSqlToBuildInKey() {

        // Assigns a new table, so a second call rebuilds the full mapping while holders of the old
        // reference keep the old table.
        sqlToBuiltInKey = new Hashtable(100);
        // Synonyms share a key: INT and INTEGER both give 1, and DEC, DECIMAL, NUM and NUMERIC all
        // give 2; keys are exact and case-sensitive.
        sqlToBuiltInKey.put("SMALLINT", new Integer(0));
        sqlToBuiltInKey.put("INT", new Integer(1));
        sqlToBuiltInKey.put("BIGINT", new Integer(18));
        sqlToBuiltInKey.put("INTEGER", new Integer(1));
        sqlToBuiltInKey.put("DEC", new Integer(2));
        sqlToBuiltInKey.put("DECIMAL", new Integer(2));
        sqlToBuiltInKey.put("NUM", new Integer(2));
        sqlToBuiltInKey.put("NUMERIC", new Integer(2));
        sqlToBuiltInKey.put("REAL", new Integer(3));
        sqlToBuiltInKey.put("DOUBLE", new Integer(4));
        sqlToBuiltInKey.put("DOUBLE PRECISION", new Integer(4));
        sqlToBuiltInKey.put("FLOAT", new Integer(5));
        sqlToBuiltInKey.put("CHAR", new Integer(6));
        sqlToBuiltInKey.put("CHARACTER", new Integer(6));
        sqlToBuiltInKey.put("VARCHAR", new Integer(7));
        sqlToBuiltInKey.put("CHAR VARYING",
                new Integer(7));
        sqlToBuiltInKey.put("CHARACTER VARYING", new Integer(
                7));
        sqlToBuiltInKey.put("LONG VARCHAR",
                new Integer(8));
        sqlToBuiltInKey.put("CLOB", new Integer(9));
        sqlToBuiltInKey.put("GRAPHIC", new Integer(10));
        sqlToBuiltInKey.put("VARGRAPHIC",
                new Integer(11));
        sqlToBuiltInKey.put("LONG VARGRAPHIC", new Integer(
                12));
        sqlToBuiltInKey.put("DBCLOB", new Integer(13));

        sqlToBuiltInKey.put("DATE", new Integer(14));
        sqlToBuiltInKey.put("TIME", new Integer(15));
        sqlToBuiltInKey.put("TIMESTAMP", new Integer(16));
        sqlToBuiltInKey.put("BLOB", new Integer(17));
        sqlToBuiltInKey.put("DATALINK",
                new Integer(19));

    }
    public static int getSQLTypeKey(String SQLName) {
        // A name not in the table makes get return null and the unboxing throw
        // NullPointerException, so "VARCHAR" returns 7 but "varchar" or "VARCHAR(20)" throws.
        return ((Integer) sqlToBuiltInKey.get(SQLName)).intValue();
    }

    /**
     *  returns a list of the supported SQL data types
     *
     */
    public static Vector getSQLTypeList() { 
        // A new Vector is built on each call, in alphabetical order, so callers may edit it
        // without affecting later calls.
        Vector listOfSQLTypes = new Vector(15);
        listOfSQLTypes.addElement("BIGINT");
        listOfSQLTypes.addElement("BLOB");
        listOfSQLTypes.addElement("CHAR");
        listOfSQLTypes.addElement("CLOB");
        listOfSQLTypes.addElement("DATE");
        listOfSQLTypes.addElement("DECIMAL");
        listOfSQLTypes.addElement("DOUBLE");
        listOfSQLTypes.addElement("GRAPHIC");
        listOfSQLTypes.addElement("INTEGER");
        listOfSQLTypes.addElement("REAL");
        listOfSQLTypes.addElement("SMALLINT");
        listOfSQLTypes.addElement("TIME");
        listOfSQLTypes.addElement("TIMESTAMP");
        listOfSQLTypes.addElement("VARCHAR");
        listOfSQLTypes.addElement("VARGRAPHIC");
        
        return(listOfSQLTypes);
    }
    /**
    *  returns a list of the supported OLE DB data types
    *  
    */
   public static Vector getOLETypeList() {
       // Holds 16 names: the 15 of the SQL list plus DBCLOB, with the three large-object types
       // placed last rather than alphabetically.
       Vector oleTypeList = new Vector(20);
       oleTypeList.addElement("BIGINT");
       oleTypeList.addElement("CHAR");
       oleTypeList.addElement("DATE");
       oleTypeList.addElement("DECIMAL");
       oleTypeList.addElement("DOUBLE");
       oleTypeList.addElement("GRAPHIC");
       oleTypeList.addElement("INTEGER");
       oleTypeList.addElement("REAL");
       oleTypeList.addElement("SMALLINT");
       oleTypeList.addElement("TIME");
       oleTypeList.addElement("TIMESTAMP");
       oleTypeList.addElement("VARCHAR");
       oleTypeList.addElement("VARGRAPHIC");
       oleTypeList.addElement("CLOB");
       oleTypeList.addElement("BLOB");
       oleTypeList.addElement("DBCLOB");
       
       return(oleTypeList);
   }
    /**
     * Each of the constraints below is created only once and then reused;
     * the size limit passed on later calls is ignored.
     */

    /**
     *  getMegabyteConstraint
     *  
     */
    public static SmartConstraints getMegabyteConstraint(int maxLength) {
        if (megabyteConstraint == null) {
            megabyteConstraint = new SmartConstraints(true, "1",
                    12288);
            megabyteConstraint.setConstraint("MinimumSize", new Integer(1));
            megabyteConstraint.setConstraint("MaximumSize", new Integer(maxLength));

        }
        return (megabyteConstraint);
    }

    /**
     *  getKilobyteConstraint
     *  
     */
    public static SmartConstraints getKilobyteConstraint() {
        if (kilobyteConstraint == null) {
            kilobyteConstraint = new SmartConstraints(true, "8",
                    12288);
            kilobyteConstraint.setConstraint("MinimumSize", new Integer(1));
            // If getKilobyteConstraint(int) ran first, this call skips the block and returns that
            // object with the caller's limit instead of 2097152.
            kilobyteConstraint.setConstraint("MaximumSize", new Integer(2097152));
        }
        return (kilobyteConstraint);

    }
    /**
     * getKilobyteConstraint
     *  
     */
    public static SmartConstraints getKilobyteConstraint(
            int maxLength) {
        // Example: getKilobyteConstraint(500) then getKilobyteConstraint() leaves both callers
        // holding MaximumSize 500, because the second call finds the field already set.
        if (kilobyteConstraint == null) {
            kilobyteConstraint = new SmartConstraints(true, "8",
                    12288);
            kilobyteConstraint.setConstraint("MinimumSize", new Integer(1));
            kilobyteConstraint.setConstraint("MaximumSize", new Integer(maxLength));
        }
        return (kilobyteConstraint);

    }
    /**
     *  getByteConstraint
     *  
     */
    public static SmartConstraints getByteConstraint() {
        if (byteConstraint == null) {
            byteConstraint = new SmartConstraints(true, "5000",
                    12288);
            byteConstraint.setConstraint("MinimumSize", new Integer(1));
            byteConstraint.setConstraint("MaximumSize", new Integer(
                    Integer.MAX_VALUE));

        }
        return (byteConstraint);

    }
    /**
     *  getByteConstraint
     *  
     */
    public static SmartConstraints getByteConstraint(
            int maxLength) {
        // If getByteConstraint() ran first, this returns its object with MaximumSize
        // Integer.MAX_VALUE and maxLength is not applied.
        if (byteConstraint == null) {
            byteConstraint = new SmartConstraints(true, "5000",
                    12288);
            byteConstraint.setConstraint("MinimumSize", new Integer(1));
            byteConstraint.setConstraint("MaximumSize", new Integer(maxLength));
        }
        return (byteConstraint);

    }

}
