/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here. */
package com.ibm.db2.tools.common;

/** Says which items of a table bucket may leave it (see SloshBucketDefaultTable.setMoveableInterface). */
public interface SloshBucketMoveableInterface
{
	/** @param item the bucket's item for a row (as its getInternalData gives it) */
	boolean isMoveable(Object item);
}
