package com.ibm.udfassist.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**  This class generates Java source files from properties files.
*    It parses the properties files and generates ArrayResourceBundle
*    classes.
*
*    Properties files must end in .properties. The generated Java source
*    file is named after the properties file; for example, a properties
*    file named ADDX.properties generates ADDX.java.
*
*    When a parent and a child properties file are given, the parent
*    Java source file is generated first, then the child file. The parent
*    class indices start at 0, and the indices in the child file start
*    after the last parent index.
*
*   @see    ArrayResourceBundle
*/
public class GenResources
{
   // Define values that can be read from the properties file.
   private static String PACKAGE_NAME = null;
   private static String PARENT_PACKAGE_NAME = null;
   private static String MNEMONIC_SUFFIX = "_MNEM";
   private static String ACCELERATOR_SUFFIX = "_ACCEL";
   
   // The following are flags used.
   private static boolean doesImagesExist = false;
   private static boolean isImagesOnly = false;
   private static boolean isBase = false;
   private static boolean isCompareFlagOn = false;
   private static boolean isCompareModeOn = false;
   private static String resourceName1 = null;
   private static boolean showStringIndicesSupport = false;
   
   // Various other datamembers.
   private static final String DOUBLE_QUOTE = "\"";
   private static String classToInherit = "ArrayResourceBundle";
   private static String className = null;
   private static String fullName = null;
   // A vector that stores the keys from the properties file, with the
   // mnemonic and accelerator suffixes removed.
   private static Vector keys = new Vector();
   // A vector that stores the values of the properties file, in String[] form.
   private static Vector values = new Vector();
   // A vector that stores the generated keys for each of the values in the vector.
   private static Vector generatedKeys = new Vector();
   // A vector that denotes whether each value in the vector is a String or an Image.
   private static Vector isStringFlags = new Vector();
   // A datamember that is used to store temporary String values as the file is
   // parsed.
   private static StringBuffer temp = new StringBuffer();
   // A datamember that is used to store temporary String[] objects in the file as
   // the file is parsed.
   private static Object val;
   // A datamember that is used to store the generated keys and the user keys,
   // for duplicate and internal error checking and for comparing files.
   private static Hashtable allkeys = new Hashtable();
   private static final char QUOTE = '\'';
   
   private GenResources()
   {
   }
   
   /**
   *  @param files  Input filenames.
   */
   public static void main( String files[] )
   {
      int numArg = files.length;
      int startArg = 0;
      
      // See if the "compare" mode is turned on.
      if ( numArg > 0 )
      {
         // Check to see if the compare flag is send.
         if( files[0].equalsIgnoreCase("-c") )
         {
            isCompareFlagOn = true;
            ++startArg;
         }
         else if ( files[0].equalsIgnoreCase("-mri") )
         {
            showStringIndicesSupport = true;
            ++startArg;
         }
         else if ( files[0].startsWith("-") )
         {
            System.err.println("GenResources: Invalid flag! The only valid flags are "
               + "-c and -mri");
            System.exit(1);
         }
      }
      
      // CL checking.
      if( numArg < startArg + 1 )
      {
         System.err.println("Usage: java GenResources <-mri> <[parent].properties> [child].properties");
         System.err.println("<-mri> is optional. It enables the support to append the string indices to the strings.");
         System.err.println("<[parent].properties> is optional. Specify a parent if and only");
         System.err.println("if you want the child to inherit from the parent.");
         System.exit(1);
      }
      for( int i = startArg; i < numArg; i++ )
      {
         if( ! files[i].endsWith(".properties") )
         {
            System.err.println("Properties files must end in .properties!");
            System.exit(1);
         }
      }
         
      if( isCompareFlagOn )
      {
         System.out.println("\n\nComparing keys between " + files[1] + " and " + files[2] + "...\n");
         
         parseProperties( files[1], true );
         isCompareModeOn = true;
         resourceName1 = files[1];
         parseProperties( files[2], true );
         
         Enumeration keyList = allkeys.keys();
         Enumeration valueList = allkeys.elements();
         while ( keyList.hasMoreElements() )
         {
            String val = (String) valueList.nextElement();
            String key = (String) keyList.nextElement();
            if ( val.equals("Missing") )
               System.out.println(files[2] + " : Key " + key + " missing!");
         }
      }
      // First we parse and generate the parent Java file,
      // then we parse and generate the child Java file.
      // Kinda the same thing, but with some modifications.
      else if( numArg == startArg + 2 ) // Parent and child present.
      {
         parseProperties( files[startArg], true );
         generateJavaSrc( files[startArg], true );
         parseProperties( files[startArg + 1], false );
         generateJavaSrc( files[startArg + 1], false );
      }
      // Only the parent is present.
      else
      {
         parseProperties( files[startArg], true );
         generateJavaSrc( files[startArg], true );
      }
   }
   
   /**
   *  Parses the properties file and stores its keys and its values.
   *
   *  @param filename  File to parse e.g. MGT.properties
   *  @param isTrueBase   Boolean that states if we are parsing a parent file.
   */
   private static void parseProperties( String filename, boolean isTrueBase )
   {
      // Display the filename being parsed.
      if( ! isCompareFlagOn ) System.out.println("Parsing " + filename);
      // full name e.g. MGT , className is the name of the .java source
      // file that should exist - e.g. MGT.java.
      fullName = filename.substring( 0, filename.lastIndexOf(".") );
      
      // For platforms with the / separator.
      int separatorIndex = fullName.lastIndexOf("/");
      
      // For Windows.
      if (separatorIndex == -1)
         separatorIndex = fullName.lastIndexOf(File.separator);
      
      if (separatorIndex >= 0)
         className = fullName.substring(separatorIndex + 1, fullName.length());
      else
         className = fullName;
      
      try
      {
         FileInputStream fis = new FileInputStream(filename);
         BufferedReader br = new BufferedReader(new InputStreamReader(fis));
         
         String line;
         int linenum = 0;
         // Tells which is next key in sequence, starting from 0.
         int gknum = 0;
         
         // Tells whether we are inside an image section.
         int inSubBundle = 0;
         
         // For a child file, start over and continue numbering after the parent.
         if ( ! isTrueBase )
         {
            keys.removeAllElements();
            values.removeAllElements();
            isStringFlags.removeAllElements();
            gknum = Integer.parseInt((String)generatedKeys.lastElement()) + 1;
            generatedKeys.removeAllElements();
         }
         
         while( ( line = br.readLine() ) != null )
         {
            ++linenum;
            
            // Get rid of any extra whitespace on a line.
            line = line.trim();
            
            if( line.startsWith("#") )
            {
               continue;  // Skip comments.
            }
            else if( line.startsWith("/") ) // Maybe it's a key sequence
            {
               // Check if it's PACKAGE_NAME
               if( line.indexOf("PACKAGE_NAME") >= 0 )
               {
                  PACKAGE_NAME = line.substring( line.indexOf('=') + 1 ).trim();
                  if (isTrueBase) PARENT_PACKAGE_NAME = PACKAGE_NAME;
                  if (! isCompareFlagOn) System.out.println("Package: " + PACKAGE_NAME);
                  continue;
               }
               else if( line.indexOf("MNEMONIC_SUFFIX") >= 0 )
               {
                  MNEMONIC_SUFFIX  = line.substring( line.indexOf('=') + 1 ).trim();
                  continue;
               }
               else if( line.indexOf("ACCELERATOR_SUFFIX") >= 0 )
               {
                  ACCELERATOR_SUFFIX  = line.substring( line.indexOf('=') + 1 ).trim();
                  continue;
               }
               else if( line.indexOf("IMAGE_BEGIN") >= 0  || line.indexOf("IMAGES_ONLY") >= 0 )
               {
                  inSubBundle = 1;
                  doesImagesExist = true;
                  if( line.indexOf("IMAGES_ONLY") >= 0 ) isImagesOnly = true;
                  continue;
               }
               else if( line.indexOf("IMAGE_END") >= 0 )
               {
                  inSubBundle = 0;
                  continue;
               }
               else if( line.indexOf("BASE") >= 0)
               {
                  isBase = true;
                  continue;
               }
               else
               {
                  System.err.println("Invalid escape key sequence found on line "
                     + linenum + "!");
                  System.exit(1);
               }
            }
            
            int endIndex = line.indexOf('=');
            if( endIndex >= 0 )
            {
               String key = line.substring( 0, endIndex ).trim();
               int commentIndex = line.indexOf('#');
               String value;
               if( commentIndex >= 0 ) value = line.substring( endIndex + 1, commentIndex ).trim();
               else value = line.substring( endIndex + 1 ).trim();
               
               // If the value is split across lines because of the \,
               // then add all the lines to a single line.
               if ( value.endsWith("\\") )
               {
                  temp.setLength(0);
                  temp.append(value);
                  while ( (line=br.readLine()) != null )
                  {
                     // REMOVE THE BACKSLASH.
                     temp.setLength( temp.length() - 1 );
                     // Remove any comments.
                     commentIndex = line.indexOf('#');
                     if(commentIndex >= 0)
                        temp.append(line.substring(0,commentIndex).trim());
                     else
                        temp.append(line.trim());
                     if ( ! line.endsWith("\\") ) break;
                  }
                  // Set the result.
                  value = temp.toString();
               }
               
               // Process the line to insert any escape sequences.
               value = addEscapeSequences(value);
               
               // Now we have to take care of the case where we have '{' and '}'
               // since MessageFormat.format() wants QUOTE-QUOTE which is '' since
               // the literal quote is QUOTE.
               int qbr = -1;
               if ( value.indexOf(QUOTE) >= 0 )
               {
                  qbr = value.indexOf('{');
                  if ( qbr >= 0 )
                  {
                     qbr = value.indexOf('}');
                     if ( qbr >= 0 )
                     {
                        temp.setLength(0);
                        // Do something only when we have '}' and '{' as well.
                        char now;
                        int vallen = value.length();
                        for ( int strindex = 0; strindex < vallen; ++strindex )
                        {
                           now = value.charAt(strindex);
                           temp.append(now);
                           if ( now == QUOTE )
                           {
                              temp.append(QUOTE);
                              // See if we're at the end now.
                              if ( strindex + 1 == vallen )
                                 break;
                              // Otherwise, check to see if we should discard
                              // an extra QUOTE.
                              else if( value.charAt(strindex + 1) == QUOTE )
                                 ++strindex;
                           }
                        }
                        value = temp.toString();
                     }
                  }
               }
               
               if( ! isCompareModeOn )
               {
               // Now check if we should be storing the key and value pair as a
               // property for the normal bundle, or as a property for the
               // image section.
               if( inSubBundle != 0 && ! key.endsWith(ACCELERATOR_SUFFIX) )
               {
                  // Strip a mnemonic suffix from the image key.
                  if(key.lastIndexOf(MNEMONIC_SUFFIX) > -1)
                  {
                     key = key.substring(0,key.lastIndexOf(MNEMONIC_SUFFIX));
                  }
                  
                  int keyindex = keys.indexOf(key);
                  // If we already have seen this key, no need to do much but
                  // to update the String[] in the values vector.
                  if( keyindex > -1 )
                  {
                     val = values.elementAt(keyindex);
                     ((String[])val)[0] = "(ImageIcon)ImageUtil.loadIcon( " + className + ".class, " +
                        DOUBLE_QUOTE + "images/" + value + DOUBLE_QUOTE + ")";
                  }
                  else // This is a new property.
                  {
                     isStringFlags.addElement(Boolean.FALSE);
                     keys.addElement(key);
                     // Create a String[] with the image loading expression first.
                     values.addElement(new String[] { "(ImageIcon)ImageUtil.loadIcon( " + className + ".class, " +
                        DOUBLE_QUOTE + "images/" + value + DOUBLE_QUOTE + ")", "", "" });
                  }
               }
               else if (key.endsWith(MNEMONIC_SUFFIX))
               {
                  key = key.substring(0,key.lastIndexOf(MNEMONIC_SUFFIX));
                  int keyindex = keys.indexOf(key);
                  // If we already have seen this key, no need to do much but
                  // to update the String[] in the values vector.
                  if( keyindex > -1 )
                  {
                     val = values.elementAt(keyindex);
                     ((String[])val)[1] = value;
                  }
                  else // This is a new property.
                  {
                     isStringFlags.addElement(Boolean.TRUE);
                     keys.addElement(key);
                     // Create a String[].
                     values.addElement(new String[] { "", value, "" });
                  }
               }
               else if (key.endsWith(ACCELERATOR_SUFFIX))
               {
                  key = key.substring(0,key.lastIndexOf(ACCELERATOR_SUFFIX));
                  int keyindex = keys.indexOf(key);
                  if( keyindex > -1 )
                  {
                     val = values.elementAt(keyindex);
                     ((String[])val)[2] = value;
                  }
                  else
                  {
                     isStringFlags.addElement(Boolean.TRUE);
                     keys.addElement(key);
                     values.addElement(new String[] { "", "", value });
                  }
               }
               else // This ain't none of the suffixes.
               {
                  int keyindex = keys.indexOf(key);
                  // If we already have seen this key, no need to do much but
                  // to update the String[] in the values vector.
                  if( keyindex > -1 )
                  {
                     ((String[])values.elementAt(keyindex))[0] = value;
                  }
                  else // This is a new property.
                  {
                     isStringFlags.addElement(Boolean.TRUE);
                     keys.addElement(key);
                     values.addElement(new String[] { value, "", "" });
                  }
                  
                  // Only if we are dealing with a Strings section.
                  if (allkeys.get(key) != null)
                  {
                   System.err.println("Key: " + key + 
                       " on line " + linenum + " is a duplicate key!");
                   System.exit(1);
                  }
               }
               // Now, create an internal String key for it.
               if( allkeys.get(String.valueOf(gknum)) != null )
               {
                  System.err.println("Fatal Error: Internal error occurred " +
                     "while processing " + key + " on line " + linenum);
                  System.exit(1);
               }
               
               if (isCompareFlagOn)
                  allkeys.put(key, "Missing");
               else
               {
               allkeys.put(String.valueOf(gknum),
                   "For internal error checking");
                allkeys.put(key, "For user duplicate key error checking");
               generatedKeys.addElement(new String(String.valueOf(gknum++)));
               }
            } else {
               if (key.endsWith(MNEMONIC_SUFFIX))
                  key = key.substring(0,key.lastIndexOf(MNEMONIC_SUFFIX));
               else if (key.endsWith(ACCELERATOR_SUFFIX))
                  key = key.substring(0,key.lastIndexOf(ACCELERATOR_SUFFIX));
               if (allkeys.get(key) == null)
               {
                   System.out.println(resourceName1 + " : Key " + key +
                       " missing!");
               }
                else allkeys.put(key, "Found");
         }  
         }
         else if( ! line.trim().equals("") ) // Something is wrong with the syntax.
         {
            System.err.println("Syntax error detected on line "
               + linenum + ": " + line);
            System.exit(1);
         }
         }
         br.close();
      }
      catch(FileNotFoundException fnf)
      {
         System.out.println(filename + " could not be found!");
         System.exit(1);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }
   
   /**
   * This method scans through a String and
   * looks to see if there is any escape sequences
   * in need of replacement. Like '\t' or '\n' and will 
   * replace them with '\\t' and '\\n', respectively.
   *
   * @param value the string to check containing escape sequences.
   */
   public static String addEscapeSequences(String value)
   {
      // Only these 3 characters are replaced:
      // \t --> \\t
      // \n --> \\n
      // \r --> \\r
      StringBuffer result = new StringBuffer(value.length());
      char c;
           for(int i = 0; i < value.length(); i++)
      {
         c = value.charAt(i);
         switch(c)
         {
            case '\t':
               result.append("\\t");
               break;
            case '\n':
               result.append("\\n");
               break;
            case '\r':
               result.append("\\r");
               break;
            default:
               result.append(c);
               break;
         }
      }
      return result.toString();
   }
   
   /**
   *  Generates a Java source file for each properties file processed.
   *
   *  @param filename  File to generate. MGT.properties generates MGT.java.
   *  @param isTrueBase   Boolean that states whether we are generating a parent file.
   */
   private static void generateJavaSrc( String filename, boolean isTrueBase )
   {
      String ogik = null;
      String filename2 = fullName + ".java";
      int size = keys.size();
      
      System.out.println("Generating "+filename2);
      
      try
      {
         PrintWriter javaFile = new PrintWriter( new FileOutputStream(filename2) );
         
         // Header comment of the generated file.
         javaFile.print("/**********************************************************************"
            + "\n* EXAMPLECO CONFIDENTIAL"
            + "\n* OCO SOURCE MATERIALS"
            + "\n*"
            + "\n* COPYRIGHT:  P#2 P#1"
            + "\n*     (C) COPYRIGHT EXAMPLECO 2000"
            + "\n*"
            + "\n* The source code for this program is not published or otherwise divested of"
            + "\n* its trade secrets, irrespective of what has been deposited with the U.S."
            + "\n* Copyright Office."
            + "\n*"
            + "\n* Source File Name = (%W%)"
            + "\n* Last Changed = %E% %U%"
            + "\n*"
            + "\n* Descriptive Name = " + className + ".java"
            + "\n*"
            + "\n* Function:  Provides access to resources."
            + "\n*"
            + "\n* Dependencies:  See imports."
            + "\n*"
            + "\n* Restrictions: This file is generated using GenResources from a "
            + "\n* corresponding properties file. Do not edit or translate this file."
            + "\n*"
            + "\n**********************************************************************/\n");
         
         // Place a package statement at the beginning, if specified.
         if( PACKAGE_NAME != null ) javaFile.print( "package " + PACKAGE_NAME + ";\n" );
         
         if (isBase)
            javaFile.print("\nimport java.awt.event.KeyEvent;");
         
         // Import ResourceBundle.
         if (!isImagesOnly)
         {
         if (isBase)
            javaFile.print("\nimport java.util.ResourceBundle;");
         javaFile.print("\nimport com.ibm.udfassist.util.ArrayResourceBundle;");
         }
         // Import a few things that the Java source files depend on.
         javaFile.print("\nimport com.ibm.db2.tools.common.support.AssistConstants;"); 
         if (isBase)
            javaFile.print("\nimport com.ibm.db2.tools.common.support.AssistManager;");
         
         // If this is not a parent, then it must import its parent class.
         if ( ! isTrueBase )
            javaFile.print("\nimport " + PARENT_PACKAGE_NAME + "."
               + classToInherit + ";");
         
         if (isBase && !isImagesOnly)
         {
         // Import MessageFormat.
         javaFile.print("\nimport java.text.MessageFormat;");
         // Import Locale.
         javaFile.print("\nimport java.util.Locale;");
         }
         
         if( doesImagesExist )
         {
            // Import ImageIcon.
            javaFile.print("\nimport javax.swing.ImageIcon;");
            // Import Image.
            javaFile.print("\nimport java.awt.Image;");
            // Import ImageUtil.
            javaFile.print("\nimport com.ibm.db2.tools.common.support.ImageUtil;");
         }
         // Print some Javadoc information.
         javaFile.print("\n\n/**");
         javaFile.print("\n*  @author  Automatically generated by GenResources.");
         javaFile.print("\n*  Edit or translate the corresponding properties file, not this file.");
         javaFile.print("\n*  @version  %I%, %G%");
         javaFile.print("\n*/");
         // Depending on whether or not we are a parent or a child.
         if( isImagesOnly && isTrueBase )
         {
            javaFile.print("\npublic class "+className );
         }
         else
         {
            javaFile.print("\npublic class "+className+" extends "+classToInherit );
         }
         javaFile.print("\n{");
         javaFile.print("\n  private static final java.lang.String copyright = AssistConstants.copyright;\n");
         
         // Tell ArrayResourceBundle to show the indices of the strings.
         if ( showStringIndicesSupport )
            javaFile.print("\n  static { showStringIndicesSupport = true; };");
         
         if (isBase)
         {
         javaFile.print("\n  /*");
         javaFile.print("\n  * Use the following static constants as keys for the resources.");
         javaFile.print("\n  */");
         }
         for( int i = 0; i < size; ++i )
         {
            // Get the first key so that we can calculate
            // the base offset.
            if( ( ! isTrueBase ) && ( i == 0 ) )
               ogik = (String)generatedKeys.elementAt(i);
            
            // Now we print out the property modifier public static.
            if (isBase)
            javaFile.print( "\n  public static int " + keys.elementAt(i) + " = " 
               + generatedKeys.elementAt(i) + ";" );
         }
         
         javaFile.print("\n");
         
         // Store the index of the first child key as the base offset.
         if( ogik != null )
            javaFile.print("  private static final int baseOffset = " + ogik + ";\n" );
         
         if (isBase)
         {
            if( isImagesOnly )
               javaFile.print("\n  static Object[][] contents = null;\n");
            else if( ! doesImagesExist )
               javaFile.print("\n  static String[][] contents = null;\n");
            else
               javaFile.print("\n  static Object[][] contents = null;\n");
         }
         
         // Load the contents, for the preferred locale unless only images exist.
         if (isBase)
         {
            if (!isImagesOnly)
            {
            javaFile.print("\n  static Locale locale = null;");
            javaFile.print("\n  static");
            javaFile.print("\n  {");
            javaFile.print("\n    if (contents == null)");
            javaFile.print("\n      setLanguage(AssistManager.getPreferredLanguage());");
            javaFile.print("\n  }");
            javaFile.print("\n  public static void setLanguage(String lang)");
            javaFile.print("\n  {");
            javaFile.print("\n    AssistManager.setLanguagePolicy(lang);");
            javaFile.print("\n    setLanguage(AssistManager.getPreferredLanguage());");
            javaFile.print("\n  }");
            javaFile.print("\n  public static void setLanguage(Locale loc)");
            javaFile.print("\n  {");
            javaFile.print("\n    if (AssistManager.getSupportsServerLangsOnly() && !AssistManager.isServerLanguage())");
            javaFile.print("\n    {");
            javaFile.print("\n      loc = new Locale(\"en\",\"US\");");
            javaFile.print("\n    }");
            javaFile.print("\n  \tif (locale == null || !locale.equals(loc))");
            javaFile.print("\n  \t{");
            javaFile.print("\n  \t\tlocale = loc;");
            javaFile.print("\n  \t\tArrayResourceBundle bundle = (ArrayResourceBundle)ResourceBundle.getBundle(" +
               className + ".class.getName(), loc);");
            if( ! doesImagesExist )
               javaFile.print("\n      contents = (String[][])bundle.getContents();");
            else
               javaFile.print("\n      contents = bundle.getContents();");
            javaFile.print("\n  \t}");
            }
            else
            {
               javaFile.print("\n  static\n  {");
               if( isImagesOnly )
                  javaFile.print("\n    contents = getContents();");
               else if( ! doesImagesExist )
                  javaFile.print("\n    contents = (String[][])bundle.getContents();");
               else
                  javaFile.print("\n    contents = bundle.getContents();");
            }
            javaFile.print("\n  }");
         }
         
         if( isImagesOnly )
         {
            javaFile.print("\n  public static Object[][] getContents()\n  {");
         }
         else
         {
            javaFile.print("\n  public Object[][] getContents()\n  {");
         }
         
         if( isImagesOnly )
            javaFile.print("\n    Object[][] res = {\n");
         else if( ! doesImagesExist )
            javaFile.print("\n    String[][] res = {\n");
         else
            javaFile.print("\n    Object[][] res = {\n");
         
         for( int i = 0; i < size; )
         {
            javaFile.print("    ");
            // Added code that checks if this property is a String or an image.
            if( ((Boolean)isStringFlags.elementAt(i)).booleanValue() )
            {
               val = values.elementAt(i);
               // If the value is a string then output the string,
               // otherwise output the String[].
               if (val instanceof String)
                   javaFile.print(DOUBLE_QUOTE+(String)val+DOUBLE_QUOTE);
               else
               {
                    javaFile.print("{");
                    javaFile.print(DOUBLE_QUOTE+((String[])val)[0]+DOUBLE_QUOTE);
                    javaFile.print(","+DOUBLE_QUOTE+((String[])val)[1]+DOUBLE_QUOTE);
                    javaFile.print(","+DOUBLE_QUOTE+((String[])val)[2]+DOUBLE_QUOTE);
                    if ( showStringIndicesSupport )
                        javaFile.print(","+DOUBLE_QUOTE+((String)keys.elementAt(i))+DOUBLE_QUOTE);
                    javaFile.print("}");
               }
            }
            else
            {
               val = values.elementAt(i);
               // The image loading expression is output unquoted, followed by
               // the quoted second and third Strings.
               javaFile.print("{");
               javaFile.print(((Object[])val)[0]+",");
               javaFile.print(DOUBLE_QUOTE+((String[])val)[1]+DOUBLE_QUOTE+",");
               javaFile.print(DOUBLE_QUOTE+((String[])val)[2]+DOUBLE_QUOTE);
               javaFile.print("}");
            }
            // If there are more elements left, we need a comma plus a newline.
            if( ++i < size )
               javaFile.print(",\n");
         }
         
         javaFile.print("\n    };");
         javaFile.print("\n    return res;");
         javaFile.print("\n  }\n");
         
         if( doesImagesExist )
         {
            if( isTrueBase )
            {
               javaFile.print("\n  /**");
               javaFile.print("\n  * Gets an ImageIcon given its index.");
               javaFile.print("\n  * @param key    Index of the image.");
               javaFile.print("\n  * @return An ImageIcon.");
               javaFile.print("\n  */");
               javaFile.print("\n  public static ImageIcon getImage(int key)");
               javaFile.print("\n  {");
               javaFile.print("\n    return (ImageIcon)contents[key][0];");
               javaFile.print("\n  }\n");
            }
            else
            {
               javaFile.print("\n  /**");
               javaFile.print("\n  * Gets an ImageIcon given its index, whether the index");
               javaFile.print("\n  * is in the parent class or this class.");
               javaFile.print("\n  * @param key    Index of the image.");
               javaFile.print("\n  * @return An ImageIcon.");
               javaFile.print("\n  */");
               // Indices below baseOffset are resolved by the parent class.
               javaFile.print("\n  public static ImageIcon getImage(int key)");
               javaFile.print("\n  {");
               javaFile.print("\n    if(key < baseOffset)");
               javaFile.print("\n      return " + classToInherit + ".getImage(key);");
               javaFile.print("\n    else");
               javaFile.print("\n      return (ImageIcon)contents[key - baseOffset][0];");
               javaFile.print("\n  }\n"); // End of getImage method.
            }
            
            // Then scaling mechanism.
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets an ImageIcon whose Image is scaled to the desired width and height.");
            javaFile.print("\n  * @param key      Index of the image to be scaled.");
            javaFile.print("\n  * @param width    Desired width.");
            javaFile.print("\n  * @param height   Desired height.");
            javaFile.print("\n  * @return An ImageIcon whose Image is scaled to the desired width and height");
            javaFile.print("\n  * and using the Image.SCALE_SMOOTH scaling method.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static ImageIcon getScaledImage(int key, int width, int height)");
            javaFile.print("\n  {");
            javaFile.print("\n    return new ImageIcon(getImage(key).getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));");
            javaFile.print("\n  }\n");
         }
         
         if (isBase && !isImagesOnly)
         {
         if( isTrueBase )
         {
            // Then, we define a handleGetObject() method.
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a resource, given a String key.");
            javaFile.print("\n  * This key must be parsable as an int.");
            javaFile.print("\n  * @param key    String format of the index of the resource.");
            javaFile.print("\n  * @return A resource Object.");
            javaFile.print("\n  */");
            javaFile.print("\n  public Object handleGetObject(String key)");
            javaFile.print("\n  {");
            javaFile.print("\n    return contents[Integer.parseInt(key)][0];");
            javaFile.print("\n  }\n");
            
            // First, we define a getString() method that takes in an index
            // and returns a String.
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a String resource, given its index.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @return A resource String.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static String getString(int key)");
            javaFile.print("\n  {");
            javaFile.print("\n    return (String)contents[key][0]");
            if ( showStringIndicesSupport )
                javaFile.print(" + ( getShowStringIndices() ? ( \" [\" + " +
                    "(String)contents[key][3] + \"]\" ) : \"\" )");
            javaFile.print(";");
            javaFile.print("\n  }\n");
            
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a String resource, given its index,");
            javaFile.print("\n  * and uses MessageFormat to do argument substitution.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @param arguments Objects for substitution.");
            javaFile.print("\n  * @return A resource String.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static String getString(int key, Object[] arguments)");
            javaFile.print("\n  {");
            javaFile.print("\n    return get(key, arguments);");
            javaFile.print("\n  }\n");
            
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a String resource, given its index.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @return A resource String.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static String get(int key)");
            javaFile.print("\n  {");
            javaFile.print("\n    return (String)contents[key][0]");
            if ( showStringIndicesSupport )
                javaFile.print(" + ( getShowStringIndices() ? ( \" [\" + " +
                    "(String)contents[key][3] + \"]\" ) : \"\" )");
            javaFile.print(";");
            javaFile.print("\n  }\n");
            
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a String resource, given its index,");
            javaFile.print("\n  * and uses MessageFormat to do argument substitution.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @param arguments Objects for substitution.");
            javaFile.print("\n  * @return A resource String.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static String get(int key, Object[] arguments)");
            javaFile.print("\n  {");
            javaFile.print("\n    String pattern = (String)contents[key][0];");
            javaFile.print("\n    return MessageFormat.format(pattern, arguments)");
            if ( showStringIndicesSupport )
                javaFile.print(" + ( getShowStringIndices() ? ( \" [\" + " +
                    "(String)contents[key][3] + \"]\" ) : \"\" )");
            javaFile.print(";");
            javaFile.print("\n  }\n");
            
            // A getMnemonic() method is good as well.
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets the char mnemonic for a String resource, given its index.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @return The mnemonic as a char.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static char getMnemonic (int key)");
            javaFile.print("\n  {");
            javaFile.print("\n    String val = (String)contents[key][1];");
            javaFile.print("\n    if (val != null && val.length() > 0)");
            javaFile.print("\n      return val.toUpperCase().charAt(0);");
            javaFile.print("\n    else");
            javaFile.print("\n      return '\u0001';"); // Default value; shouldn't occur.
            javaFile.print("\n  }\n");
            
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets the int mnemonic for a String resource, given its index.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @return The mnemonic as an int.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static int getMnemonicCode(int key)");
            javaFile.print("\n  {");
            javaFile.print("\n    String val = (String)contents[key][1];");
            javaFile.print("\n    if (val != null && val.length() > 0)");
            javaFile.print("\n      return (int)val.toUpperCase().charAt(0);");
            javaFile.print("\n    else");
            javaFile.print("\n      return 0;"); // Default value; shouldn't occur.
            javaFile.print("\n  }\n");
         }
         else // Methods should be formatted to be for a child of a sub parent.
         {
            // These methods accept any key and resolve it either in the
            // parent class (below baseOffset) or in this class.
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a resource, given a String key.");
            javaFile.print("\n  * This key must be parsable as an int");
            javaFile.print("\n  * that is an index in the parent class or this class.");
            javaFile.print("\n  * @param key    String format of the index of the resource.");
            javaFile.print("\n  * @return A resource Object.");
            javaFile.print("\n  */");
            javaFile.print("\n  public Object handleGetObject(String key)");
            javaFile.print("\n  {");
            javaFile.print("\n    int intKey = Integer.parseInt(key);");
            javaFile.print("\n    if(intKey < baseOffset)");
            javaFile.print("\n      return super.handleGetObject(key);");
            javaFile.print("\n    else");
            javaFile.print("\n      return contents[intKey - baseOffset][0];");
            javaFile.print("\n  }\n");
            
            // First, we define a getString() method that takes in an index
            // and returns a String.
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a String resource, given an index");
            javaFile.print("\n  * in the parent class or this class.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @return A resource String.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static String getString(int key)");
            javaFile.print("\n  {");
            javaFile.print("\n    return (String)get(key);");
            javaFile.print("\n  }\n");
            
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a String resource, given an index");
            javaFile.print("\n  * in the parent class or this class,");
            javaFile.print("\n  * and uses MessageFormat to do argument substitution.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @param arguments Objects for substitution.");
            javaFile.print("\n  * @return A resource String.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static String getString(int key, Object[] arguments)");
            javaFile.print("\n  {");
            javaFile.print("\n    String pattern = null;");
            javaFile.print("\n    if(key < baseOffset)");
            javaFile.print("\n      pattern = " + classToInherit + ".getString(key);");
            javaFile.print("\n    else");
            javaFile.print("\n      pattern = (String)contents[key - baseOffset][0]");
            if ( showStringIndicesSupport )
                javaFile.print(" + ( getShowStringIndices() ? ( \" [\" + " +
                    "(String)contents[key - baseOffset][3] + \"]\" ) : \"\" )");
            javaFile.print(";");
            javaFile.print("\n    return MessageFormat.format(pattern, arguments);");
            javaFile.print("\n  }\n");
            
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a String resource, given an index");
            javaFile.print("\n  * in the parent class or this class.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @return A resource String.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static String get(int key)");
            javaFile.print("\n  {");
            javaFile.print("\n    if(key < baseOffset)");
            javaFile.print("\n      return " + classToInherit + ".getString(key);");
            javaFile.print("\n    else");
            javaFile.print("\n      return (String)contents[key - baseOffset][0]");
            if ( showStringIndicesSupport )
                javaFile.print(" + ( getShowStringIndices() ? ( \" [\" + " +
                    "(String)contents[key - baseOffset][3] + \"]\" ) : \"\" )");
            javaFile.print(";");
            javaFile.print("\n  }\n");
            
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets a String resource, given an index");
            javaFile.print("\n  * in the parent class or this class,");
            javaFile.print("\n  * and uses MessageFormat to do argument substitution.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @param arguments Objects for substitution.");
            javaFile.print("\n  * @return A resource String.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static String get(int key, Object[] arguments)");
            javaFile.print("\n  {");
            javaFile.print("\n    String pattern = get(key);");
            javaFile.print("\n    return MessageFormat.format(pattern, arguments);");
            javaFile.print("\n  }\n");
            
            // Also define a getMnemonic() method.
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets the char mnemonic for a String resource, given an index");
            javaFile.print("\n  * in the parent class or this class.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @return The mnemonic as a char.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static char getMnemonic (int key)");
            javaFile.print("\n  {");
            javaFile.print("\n    String val = null;");
            javaFile.print("\n    if(key < baseOffset)");
            javaFile.print("\n      return " + classToInherit + ".getMnemonic(key);");
            javaFile.print("\n    else");
            javaFile.print("\n      val = (String)contents[key - baseOffset][1];");
            javaFile.print("\n    if (val != null && val.length() > 0)");
            javaFile.print("\n      return val.toUpperCase().charAt(0);");
            javaFile.print("\n    else");
            javaFile.print("\n      return '\0';"); // Default value; shouldn't occur.
            javaFile.print("\n  }\n");
            
            javaFile.print("\n  /**");
            javaFile.print("\n  * Gets the int mnemonic for a String resource, given an index");
            javaFile.print("\n  * in the parent class or this class.");
            javaFile.print("\n  * @param key    The index of the resource.");
            javaFile.print("\n  * @return The mnemonic as an int.");
            javaFile.print("\n  */");
            javaFile.print("\n  public static int getMnemonicCode(int key)");
            javaFile.print("\n  {");
            javaFile.print("\n    String val = null;");
            javaFile.print("\n    if(key < baseOffset)");
            javaFile.print("\n      return " + classToInherit + ".getMnemonicCode(key);");
            javaFile.print("\n    else");
            javaFile.print("\n      val = (String)contents[key - baseOffset][1];");
            javaFile.print("\n    if (val != null && val.length() > 0)");
            javaFile.print("\n      return (int)val.toUpperCase().charAt(0);");
            javaFile.print("\n    else");
            javaFile.print("\n      return 0;"); // Default value; shouldn't occur.
            javaFile.print("\n  }\n");

         }
         }

         javaFile.print("\n}");
         
         javaFile.flush();
         javaFile.close();
      }
      catch(IOException ioex)
      {
         ioex.printStackTrace();
      }
      
      // Now that we are done generating this file, use this
      // className as the classToInherit, and reset doesImagesExist
      // and isBase.
      classToInherit = className;
      doesImagesExist = false;
      isBase = false;
   }
}
