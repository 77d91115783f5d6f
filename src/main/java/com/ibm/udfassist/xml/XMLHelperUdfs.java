/*
 * Checks the DB2 catalog for four helper functions in schema XUDFS, two XSHREDDER table functions
 * and two column functions, and creates any that are missing. buildHelperUdfs stores the frame and
 * connection in static fields that the private helpers read, and then calls udfsExist. Only when
 * that reports some missing does it test each specific name with udfMissing and run the matching
 * CREATE FUNCTION text through executeDDL. Failures are shown to the user in a message and
 * reported as return code 8.
 */
package com.ibm.udfassist.xml;

import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.Util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JFrame;

/**
 * Helper UDFs to parse the XML document
 * 
 */
public class XMLHelperUdfs{
   /**
    * Set by buildHelperUdfs before any helper runs and shared by every call, so a later call
    * replaces the frame and connection an earlier one used.
    */
   private static JFrame          parentFrame;
   private static Connection      con;

   /**
    * The four DDL strings are told apart by their SPECIFIC names XUDFS080101 to XUDFS080104, which
    * udfsExist and buildHelperUdfs look up in SYSCAT.FUNCTIONS, so a specific name changed here
    * must be changed there too. Both XSHREDDER overloads take the document, as CLOB(4M) or
    * VARCHAR(32000), plus two VARCHAR(256) arguments, and return a table of INT rows.
    */
   protected static String clobUdf = "CREATE FUNCTION XUDFS.XSHREDDER (CLOB(4M),VARCHAR(256),VARCHAR(256)) "+
                              "RETURNS TABLE (xrow INT) SPECIFIC XUDFS080102 "+
                              "EXTERNAL NAME 'db2psmds!xshredder_clob' LANGUAGE C PARAMETER STYLE DB2SQL "+
                              "NO SQL DETERMINISTIC NO EXTERNAL ACTION NOT FENCED SCRATCHPAD NO FINAL CALL "+
                              "DISALLOW PARALLEL";

   protected static String vcUdf  ="CREATE FUNCTION XUDFS.XSHREDDER (VARCHAR(32000),VARCHAR(256),VARCHAR(256)) "+
                              "RETURNS TABLE (xrow INT) SPECIFIC XUDFS080101 "+
                              "EXTERNAL NAME 'db2psmds!xshredder_vc' LANGUAGE C PARAMETER STYLE DB2SQL "+
                              "NO SQL DETERMINISTIC NO EXTERNAL ACTION NOT FENCED SCRATCHPAD NO FINAL CALL "+
                              "DISALLOW PARALLEL";
                              
   /**
    * Column functions take an INT and a VARCHAR(256); this one returns VARCHAR(32000) and the CLOB
    * variant below returns CLOB(4M).
    */
   protected  static String vcColUdf ="CREATE FUNCTION XUDFS.XSHREDCOLUMN(INT, VARCHAR(256)) "+                             
				   "RETURNS VARCHAR(32000) " +
                               "SPECIFIC XUDFS080103 "+
                               "NOT FENCED EXTERNAL NAME 'db2psmds!xshredcolumn_vc' " +
                               "NOT VARIANT NO SQL "+
                               "PARAMETER STYLE DB2SQL " +
                               "LANGUAGE C " +
                               "NO EXTERNAL ACTION";
                               
   protected  static String clobColUdf ="CREATE FUNCTION XUDFS.XSHREDCOLUMN_CLOB(INT, VARCHAR(256)) "+                             
				   "RETURNS CLOB(4M) " +
                               "SPECIFIC XUDFS080104 "+
                               "NOT FENCED EXTERNAL NAME 'db2psmds!xshredcolumn_clob' " +
                               "NOT VARIANT NO SQL "+
                               "PARAMETER STYLE DB2SQL " +
                               "LANGUAGE C " +
                               "NO EXTERNAL ACTION";
   
   public static String xmlVcUdf()     { return vcUdf; }
   public static String xmlClobUdf()   { return clobUdf; }
   public static String xmlVcColUdf()  { return vcColUdf; }
   public static String xmlClobColUdf(){ return clobColUdf; }

   /************************************************************** buildHelperUdfs ***
    * Creates the helper UDFs on the database:
    * returns 0 on success, 8 on failure.
    ***************************************************************************/
   public static int buildHelperUdfs(JFrame parentFrame, Connection con)
   {
      XMLHelperUdfs.parentFrame = parentFrame;
      XMLHelperUdfs.con         = con;
      // udfsExist gives 0 when all four exist, 4 when any is missing and 8 on a catalog error; 0
      // and 8 skip the creation block and are returned unchanged.
      int rc = udfsExist();

      //-- if the UDFs don't exist then we need to create them
      if (rc == 4) {
         // Each UDF is created only if its specific name is absent, in the fixed order 01 to 04,
         // and the first failed DDL returns 8 at once, leaving any functions created before it in
         // place. For example, with 01 and 02 already present, only 03 and 04 are created.
         rc = 0;
         if (udfMissing("XUDFS080101") && executeDDL(vcUdf) >= 4){
            return 8;
         }

         if (udfMissing("XUDFS080102") && executeDDL(clobUdf) >= 4) {
            return 8;
         }
         
         if (udfMissing("XUDFS080103") && executeDDL(vcColUdf) >= 4) {
            return 8;
         }
         
         if (udfMissing("XUDFS080104") && executeDDL(clobColUdf) >= 4) {
            return 8;
         }
      }
      return rc;
   }


   /**
    * Reports true when no XUDFS row has the given specific name, and also when the query returns
    * null or throws, so an unreadable catalog leads to a creation attempt whose error executeDDL
    * then shows.
    */
   private static boolean udfMissing(String specificName)
   {
      try {
         ResultSet rs = DBMgr.executeSQL("SELECT SPECIFICNAME FROM SYSCAT.FUNCTIONS " +
                                         "WHERE FUNCSCHEMA = 'XUDFS' AND SPECIFICNAME = '" + specificName + "'", con);
         if (rs == null) {
            return true;
         }
         boolean missing = !rs.next();
         rs.close();
         return missing;
      } catch (SQLException s) {
         return true;
      }
   }

   /*#################################################################### executeDDL ###
   # Execute a batch DDL against DB2.
   ############################################################################*/
   private static int executeDDL(String ddl)
   {
      // Returns 0 on success, or 8 after showing the failure text and the SQL error message; the
      // caller treats any value of 4 or more as failure.
      int rc = 0;

      try {
         DBMgr.executeDDL(ddl, con);
      } catch (SQLException s) {
         Util.putMessage(
            parentFrame,
            new StringBuffer()
               .append(UdfAssistRes.getString(UdfAssistRes.XML_MSG_CREATE_HELPERUDFS_FAIL))
               .append('\n')
               .append('\n')
               .append(UdfAssistRes.getString(UdfAssistRes.XML_MSG_ERROR_ENCOUNTERED))
               .append('\n')
               .append(s.getMessage())
               .toString());
         rc = 8;
      }

      return rc;
   }

   /*########## DB2 RC ############################################################ udfsExist ###
   # Check to see whether the Helper UDFs have already been created against the selected  #
   # database. Returns 0 if they exist, 4 if they still need to be created and 8 on error. #
   ############################################################################*/
   private static int udfsExist()
   {
      int rc;

      String sSQL = "SELECT FUNCNAME " +
                      "FROM SYSCAT.FUNCTIONS " +
                     "WHERE SPECIFICNAME IN ('XUDFS080101','XUDFS080102','XUDFS080103','XUDFS080104') " +
                       "AND FUNCSCHEMA = 'XUDFS' ";

      // Starts at 4 so that any count of matching rows other than four, for example three after
      // one function was dropped, reports the set as incomplete.
      rc = 4;     // They haven't been created.

      try {
         ResultSet rsCheck = DBMgr.executeSQL(sSQL, con);
   
         if (rsCheck != null) {
            int found = 0;
            while (rsCheck.next() == true) {
               found++;
            }
            if (found == 4) {
               rc = 0;          // They've been created.
            }
            rsCheck.close();
         } else {
            // A null result is treated as an error: the user sees the create-failure message and 8
            // is returned.
            Util.putMessage(
               parentFrame,
               UdfAssistRes.getString(UdfAssistRes.XML_MSG_CREATE_HELPERUDFS_FAIL));
            rc = 8;
         }
      } catch (SQLException s) {
         Util.putMessage(
            parentFrame,
            new StringBuffer()
               .append(UdfAssistRes.getString(UdfAssistRes.XML_MSG_CREATE_HELPERUDFS_FAIL))
               .append('\n')
               .append('\n')
               .append(UdfAssistRes.getString(UdfAssistRes.XML_MSG_ERROR_ENCOUNTERED))
               .append('\n')
               .append(s.getMessage())
               .toString());
         rc = 8;
      }

      return rc;
   }

}
