package com.ibm.udfassist.util;

import com.ibm.udfassist.mri.UdfAssistRes;

import java.util.ArrayList;

import javax.swing.JFrame;

/**
 * Guesses table, row and column element names by scanning tags, without full XML parsing. The
 * path, row names and column names of one table share an index in tablePaths, rowElements and
 * columnElements.
 */
public class XMLImportDoc {
    private static final String copyright =
        "Licensed Materials -- Property of Sample Vendor\n" +
        "(c) Copyright Sample Vendor, 1999, 200" + 
        "1, 2002.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "GSA ADP Schedule Contract with Sample Vendor.";

    private int idx;
    private int docLength;
    private int returnCode;
    private String doc;
    private String lastTable;
    private String lastRow;
    private ArrayList pathElements;
    private ArrayList tablePaths;
    private ArrayList rowElements;
    private ArrayList columnElements;
       
       
    /**
     * Returns 0 on success. Returns 4 when an end tag is missing or the tag limit is hit, and 8
     * when the file cannot be read or no table or row level is found. Each call replaces the
     * result lists.
     */
    public int buildTableFromDoc(JFrame parent, String xmlDoc) 
    {
        pathElements = new ArrayList(10);
        ArrayList pe = new ArrayList(12);
        ArrayList rv = new ArrayList(4);
        boolean endOfDoc = false;
        returnCode=0;
        int pLength;
        // tagslevel is the current depth and maxTagsLevel the deepest so far. An end tag closing
        // the deepest level names a column, one above names a row, and two above a table.
        int tagslevel = 0;
        int maxTagsLevel = 0;
        int loopCount=1;
        String nextElement = "";
        String previousElement = "";
        String lastTable = "";
       
        tablePaths = new ArrayList(4);
        rowElements = new ArrayList(12);
        columnElements = new ArrayList(20);

        StringBuffer file = Util.readInFile(parent, xmlDoc,
                                            UdfAssistRes.getString(
                                            		UdfAssistRes.XML_MSG_ERROR_READ_DOC));
        // return if we could not open the file
        if (file == null)
        {
            return(8);
        }
        else
        {
            doc = file.toString();
            idx = 0;
            docLength = doc.length();
        }
        
        while (!endOfDoc) 
        {
            nextElement = nextElement();
            // stop reading file if there are no more tags
            if (nextElement == null) {
                endOfDoc = true;
            } else {
           
            pLength = pathElements.size()-1;
            if (pLength >= 0) {
                previousElement = new String("/" +(String)pathElements.get(pLength));
            } 
            // Only the end tag of the most recently opened element matches. For
            // <db><tbl><row><c1>1</c1><c2>2</c2></row></tbl></db> depth reaches 4: </c1> and </c2>
            // add columns, </row> adds "row", and </tbl> stores "db/tbl/".
            if (nextElement.equals("/" + lastTable)) 
            {  
       		    // innermost level: the element is a column
                if (tagslevel == maxTagsLevel) 
                {
                    previousElement = (String)pathElements.get(pLength);
                    pe.add((String)pathElements.get(pLength));
                    pathElements.remove(pLength);
                    if (pathElements.isEmpty())
                    {
                        // only a root element was found (no tables)
                        returnCode = 8;
                        endOfDoc = true;
                    }
                    else
                    {
                        lastTable = (String)pathElements.get(pathElements.size()-1);
                    }
                    tagslevel--;
                    // one level up: the element is a row
                } else if (tagslevel == (maxTagsLevel-1)) 
                {
                    // The row tag is recorded but stays on the path, so a later start tag with
                    // that name takes the contains branch below.
                    previousElement = (String)pathElements.get(pLength);
                    rv.add((String)pathElements.get(pLength));
                    // set the last table correctly when going back up the parse
                    if (maxTagsLevel >2) 
                    {
                        lastTable = (String)pathElements.get(pathElements.size()-2);
                    } 
                    else 
                    {
                        // only a main table was found (no rows)
                        returnCode = 8;
                        endOfDoc = true;
                    }
                    tagslevel--;
                    // this is the end of row and column processing, go back up parse tree
                } else if (tagslevel == (maxTagsLevel-2)) 
                {
                    // this should be a row tag to be added to the ArrayLists
                    pathElements.remove(pLength);
                    // The path still ends with the table tag, giving for example "db/tbl/".
                    buildTablePath(pathElements);
                    pe.trimToSize();
                    columnElements.add(pe);
                    rv.trimToSize();
                    rowElements.add(rv);
                    // remove the row tag as no longer needed 
                    pathElements.remove(pLength-1);
                    // Both the row and the table tag are now off the path.
                    tagslevel--;
                    // initialze the ArrayLists, new ones are used for each table entry
                    pe = new ArrayList(12);
                    rv = new ArrayList(4);
                }
            /*
            the element does not match, but the tag has been seen before.
            it must be beyond the row and column tags, look for the end tag
            */
            } else if (pathElements.contains(nextElement)) 
            {
                // A repeated name, such as a second row, is skipped through its end tag, so only
                // the first row of a table supplies names.
                if (doc.indexOf("</" + nextElement + ">",idx) == -1)
                {
                    returnCode = 4;
                    endOfDoc = true;
                }
                // skip over all of the text from this point
                idx = doc.indexOf("</"+nextElement+">",idx) + 1;
            } else 
            {
                // add the element to the pathElement list,
                pathElements.add(nextElement);
                // if this is the new maximum tag level, save the depth
                if (++tagslevel > maxTagsLevel) 
                {
                    maxTagsLevel = tagslevel;
                }
                lastTable = nextElement;
            }
            }
            /*
            stop after a fixed number of tags
            */
            if (++loopCount == 100) {
                endOfDoc = true;
                returnCode = 4;
            }
        }
        return returnCode;
    }
    
    public ArrayList getTablePaths() 
    {
        return tablePaths;
    }

    public ArrayList getRowElements() 
    {
        return rowElements;
    }

    public ArrayList getRowElementsFor(int index) {
        // Indexes past the end give null. The lists are null until buildTableFromDoc has run.
        if (index < this.rowElements.size()) {
            return (ArrayList)this.rowElements.get(index);
        } else {
            return null;
        }
    }

    public ArrayList getColumnElements() 
    {
        return columnElements;
    }

    public ArrayList getColumnElementsFor(int index) 
    {
        if (index < this.columnElements.size()) 
        {
            return (ArrayList)this.columnElements.get(index);
        } else 
        {
            return null;
        }
    }

    /** 
    *  Private method to get the next tags name
    */
    private String nextElement() 
    {
        // Returns the next tag name, with a leading "/" for end tags, or null when no further "<"
        // exists. The name ends at whitespace or ">", so attributes are left out, and idx moves
        // past the tag's ">".
        int j = -1;
        boolean foundElement = false;
        String nextElement = null;
	        
        /*
        loop until an element is found or the end of the document is reached
        */
        while (!foundElement) 
        {
            if (idx >= docLength) 
            {
                return null;
            } 
		    // get location of the next left angle bracket
		    j = doc.indexOf("<", idx);
		    if (j == -1) 
		    {
                return null;
		    }
		    int k = doc.indexOf(">", j);
		    /*
		     the format of a XML file can include a xml tag <?xml and <!-- those are not 
		     the table or row tag and should be ingnored
		      */ 
		    if (!((doc.charAt(j+1) == '?') || (doc.charAt(j+1) == '!'))) 
		    {
	            int i = j+1;
	            boolean ended = false;
		        while (!ended && (i<docLength)) 
		        {
		            if (Character.isWhitespace(doc.charAt(i)) ||  (doc.charAt(i)=='>')) 
		            {
		                ended = true;
		            } else 
		            {
		                i++;
		            }
		        }
			    foundElement = true;
			    nextElement = doc.substring(j+1,i);
			    // Set idx for next search start
			    idx = k+1;
		    } else
		    {
			    // Set idx for next search start
			    idx = k+1;
			}
        }
        return nextElement;
    }
       
   /**
    * build table path for main and child tables
    */
    private void buildTablePath(ArrayList pathEls) 
    {
        StringBuffer buff = new StringBuffer(40);
        for (int i=0; i<pathEls.size(); i++) 
        {
            buff.append(pathEls.get(i));
            buff.append('/');
        }
        tablePaths.add(buff.toString());
    }
}
