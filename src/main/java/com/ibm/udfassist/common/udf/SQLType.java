package com.ibm.udfassist.common.udf;

/**
 * 
 * SQLType: the DB2 data type of a UDF column or parameter
 */
public class SQLType {
    private String typeName;
    private String size;
    private String precision;
    private String scale;
    private String magnitude = " ";   // LOB unit: " ", "K", "M" or "G"
    private boolean forBitData;
    private boolean metadataColumn;

    /**
     * @param type a base type name such as "VARCHAR" or "LONG VARGRAPHIC";
     *             a trailing "FOR BIT DATA" sets that option
     */
    public SQLType(String type) {
        if (type.endsWith(" FOR BIT DATA")) {
            type = type.substring(0, type.length() - " FOR BIT DATA".length());
            forBitData = true;
        }
        typeName = type;
    }

    public SQLType(String type, String length) {
        this(type);
        size = length;
    }

    /**
     * name: the type as it is spelled in DDL, e.g. VARCHAR(20),
     * DECIMAL(5,2), CLOB(4M), CHAR(10) FOR BIT DATA
     */
    public String name() {
        StringBuffer sb = new StringBuffer(typeName);
        if (requiresLength()) {
            sb.append("(").append(size.trim());
            if (isLobType())
                sb.append(magnitude.trim());
            sb.append(")");
        } else if (requiresPrecision()) {
            sb.append("(").append(precision.trim()).append(",").append(scale.trim()).append(")");
        }
        if (forBitData)
            sb.append(" FOR BIT DATA");
        return sb.toString();
    }

    public String toString() {
        return name();
    }

    public String typeName() {
        return typeName;
    }

    /**
     * key: the type's number in SQLTypeMap
     */
    public int key() {
        return SQLTypeMap.getSQLTypeKey(typeName);
    }

    public String size() {
        return size;
    }

    public void size(String size) {
        this.size = size;
    }

    public String precision() {
        return precision;
    }

    public void precision(String precision) {
        this.precision = precision;
    }

    public String scale() {
        return scale;
    }

    public void scale(String scale) {
        this.scale = scale;
    }

    public String magnitude() {
        return magnitude;
    }

    public void magnitude(String magnitude) {
        this.magnitude = magnitude;
    }

    public void setForBitData(boolean forBitData) {
        this.forBitData = forBitData;
    }

    public boolean isMetadataColumn() {
        return metadataColumn;
    }

    public void setMetadataColumn(boolean metadataColumn) {
        this.metadataColumn = metadataColumn;
    }

    /**
     * requiresLength: CHAR, VARCHAR, GRAPHIC, VARGRAPHIC and the LOB types
     */
    public boolean requiresLength() {
        switch (key()) {
            case 6:
            case 7:
            case 10:
            case 11:
                return true;
            default:
                return isLobType();
        }
    }

    public boolean requiresPrecision() {
        return key() == 2;
    }

    public boolean requiresScale() {
        return key() == 2;
    }

    /**
     * isLobType: CLOB, DBCLOB and BLOB
     */
    public boolean isLobType() {
        int key = key();
        return key == 9 || key == 13 || key == 17;
    }

    /**
     * getLengthInBytes: the length with its LOB unit applied, at most
     * 2 147 483 647 (the length DB2 gives a LOB of 2G)
     */
    public String getLengthInBytes() {
        long length = Long.parseLong(size.trim());
        String unit = magnitude.trim();
        if (unit.equals("K"))
            length *= 1024;
        else if (unit.equals("M"))
            length *= 1024 * 1024;
        else if (unit.equals("G"))
            length *= 1024 * 1024 * 1024;
        return String.valueOf(Math.min(length, Integer.MAX_VALUE));
    }
}
