/*
 * Keeps a fixed table of wizard page icons and hands them out by integer key. The table is loaded
 * once from GIF resources next to this class when the class initializes. The public int constants
 * are row indexes into that table. getImage reads column 0 of the chosen row, and getScaledImage
 * wraps a resized copy of that icon in a new ImageIcon.
 */
package com.ibm.udfassist.mri;

import com.ibm.db2.tools.common.support.ImageUtil;

/**
 * The central class to retrieve images
 */
public class UdfAssistImgs extends java.lang.Object {

   private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corporation, 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";


  
   /**
    * Each key equals its row's position in getContents; for example OLEDB_CON_OPTIONS = 17 picks
    * the last row. A new image needs a new row and a constant with the matching index.
    */
   public static int MQ_OPTIONS = 0;
   public static int MQ_SRC_MSG = 1;
   public static int MQ_SRC_MQ = 2;
   public static int MQ_UDF_NAME = 3;
   public static int MQ_UDF_SELECT = 4;
   public static int XML_OPTIONS = 5;
   public static int XML_UDF_NAME = 6;
   public static int XML_SOURCE_DESC = 7;
   public static int XML_SOURCE_DATATYPE = 8;
   public static int UDF_TARGET_DB = 9;
   public static int OLEDB_UDF_NAME = 10;
   public static int OLEDB_PROVIDER = 11;
   public static int OLEDB_SOURCE_DATA = 12;
   public static int OLEDB_DATA_COLUMN = 13;
   public static int OLEDB_OPTIONS = 14;
   public static int OLEDB_CON_PROVIDER = 15;
   public static int OLEDB_CON_CONNECTION = 16;
   public static int OLEDB_CON_OPTIONS = 17;

   /**
    * The image objects
    * New images are to be added here
    */
   static java.lang.Object[][] contents = null;


   // load contents once at class initialization
   static {
      // This runs once, when the class loads, so contents is filled before any lookup through
      // getImage.
      contents = getContents();
   }


   /**
    * Each call builds a new array and loads every icon again. Several rows use the same GIF, for
    * example the options image at rows 4, 5 and 14.
    */
   public static java.lang.Object[][] getContents() {

      return new java.lang.Object[][] {
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_udfoptions_mq.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_msgformat.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_srcmq.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_udfname.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_udfoptions.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_udfoptions.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_udfname.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_xmldoc.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_msgformat.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/mq_tgtdb.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_udfname.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_ole_provider.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_ole_srcdata.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_ole_datacolumn.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_cudf_udfoptions.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_olestrng_providers.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_olestrng_connect.gif"), "", ""},
         {ImageUtil.loadIcon(UdfAssistImgs.class, "images/wz_dc_olestrng_options.gif"), "", ""}
      };
   }


   /**
    * Returns the image by key.
    */
   public static javax.swing.ImageIcon getImage(int key) {
      // A key outside 0 to 17 throws ArrayIndexOutOfBoundsException. Whatever loadIcon stored in
      // column 0 is cast and returned.
      return (javax.swing.ImageIcon)contents[key][0];
   }


   public static javax.swing.ImageIcon getScaledImage(int key, int w, int h) {

      javax.swing.ImageIcon scaledIcon = null;
      scaledIcon = getImage(key);
      java.awt.Image image = scaledIcon.getImage();
      // A negative w or h makes getScaledInstance keep the aspect ratio. The cached icon is left
      // unchanged, because the result is wrapped in a new ImageIcon.
      java.awt.Image scaledImage = image.getScaledInstance(w, h, java.awt.Image.SCALE_SMOOTH);
      scaledIcon = new javax.swing.ImageIcon(scaledImage);

      return scaledIcon;
   }
}
