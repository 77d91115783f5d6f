/*
 * Turns a .properties bundle into Java source for an array-backed resource bundle whose entries
 * are addressed by generated integer keys, or with -c compares the keys of two bundles. main
 * checks the arguments, then calls parseProperties and generateJavaSrc for each file; the two
 * share static vectors, flags and names, so each generation must directly follow the parse of the
 * same file. With two files the first is the parent and the second a leaf: the leaf continues the
 * parent's key numbering and its class extends the parent class, passing lower keys to it.
 * Argument, directive, syntax and duplicate-key errors end the process with status 1.
 */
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

/**
 * ResourceMaker parses bundles whose content is in the form of
 * properties and generates the Java source of ArrayResourceBundles.
 *
 * The generated .java file should never be edited directly;
 * the corresponding .properties file is the one to edit.
 * With the -c flag the keys of two .properties files are compared instead.
 */

public class ResourceMaker
{
  // The package of the generated class
  private static String PACKAGE_NAME = null;
  // The PACKAGE_NAME of the parent/base class
  private static String PARENT_PACKAGE_NAME = null;
  // Do images exist in the .properties file?
  private static boolean doesImagesExist = false;
  // Are there only images in the .properties file?
  private static boolean isImagesOnly = false;
  // Is this a Base bundle?
  private static boolean isBase = false;
  // Is the compare flag on?
  private static boolean isCompareFlagOn = false;

  /**
   * Off while the first file of a -c comparison is read, so its keys are recorded as Missing;
   * switched on for the second file, whose keys are then checked against them.
   */
  private static boolean isCompareModeOn = false;

  // This stores the name of the first properties file in compare mode
  private static String resourceName = null;

  private static final String DOUBLE_QUOTE = "\"";

  // This is the name of the parent/base class in the resource hierarchy
  private static String classToInherit = "ArrayResourceBundle";
  // Name of the resource bundle without the file extension
  private static String className = null;
  // Full name of the properties file/resource minus the .properties at the end
  private static String fullName = null;

  /**
   * keys, values, generatedKeys and isStringFlags run in parallel, so element i of each describes
   * the same entry. generatedKeys holds the decimal key numbers as strings. A leaf parse reads the
   * parent's last number and then clears all four vectors.
   */
  private static Vector keys = new Vector();
  private static Vector values  = new Vector();
  private static Vector generatedKeys  = new Vector();
  private static Vector isStringFlags = new Vector();
  // User keys and generated keys used for duplicate checks, or "Missing"/"Found" in compare mode
  private static Hashtable allkeys = new Hashtable();

  /**
   * Scratch buffer shared by line continuation and quote doubling; each use first resets it with
   * setLength(0).
   */
  private static StringBuffer temp = new StringBuffer();
  private static final char QUOTE = 39 ; // single quote

  /**
   * Only the static members are used, so no instance is created.
   */
  private ResourceMaker(){}


  /* main method */

  public static void main(String[] args)
  {
    int numOfPropertiesFiles = args.length;
    int nextArgPos = 0;

    // The valid forms are one file, two files (parent then leaf), or -c followed by two files;
    // three arguments without -c, and more than three, are rejected.
    if(numOfPropertiesFiles >= 3)
    {
      if(numOfPropertiesFiles == 3)
      {
        // The flag check ignores case, so -C also selects comparison.
        if(args[0].equalsIgnoreCase("-c"))
        {
          isCompareFlagOn = true;
          nextArgPos++;
        }
        else if(args[0].startsWith("-"))
        {
          System.err.println("ResourceMaker: Invalid flag! The only valid flag is -c");
          System.exit(1);
        }
        else
        {
          System.err.println("ResourceMaker can take a maximum of two .properties files!");
          System.exit(1);
        }
      }
      else
      {
        System.err.println("ResourceMaker can take a maximum of two .properties files!");
        System.exit(1);
      }
    }

    // Starts after the flag, so only the file arguments need the .properties ending.
    for(int i = nextArgPos; i < numOfPropertiesFiles; i++)
    {
      if(!args[i].endsWith(".properties"))
      {
        System.err.println("Properties files must end in .properties!");
        System.exit(1);
      }
    }

    if(isCompareFlagOn)
    {
      System.out.println("\n\nComparing keys between "+args[1]+" and "+args[2]+"...\n");
      // The first file is read with the compare flag set but compare mode off, which stores each
      // key as Missing instead of numbering it. The second is read in compare mode. Its keys that
      // are absent from the table are reported against the first file, and present ones are marked
      // Found. For example, keys a,b in the first file and b,c in the second report that c is
      // missing from the first file, then that a is missing from the second.
      parseProperties(args[1], true);
      isCompareModeOn = true;
      resourceName = args[1];
      parseProperties(args[2], true);
      // The loop walks keys() and elements() in step, relying on both enumerations of the
      // unchanged table following the same order.
      Enumeration e = allkeys.keys();
      Enumeration f = allkeys.elements();

      while(e.hasMoreElements())
      {
        String item = (String)f.nextElement();
        String key = (String)e.nextElement();
        if(item.equals("Missing"))
        {
          System.out.println(args[2]+" : Key "+key+" missing!");
        }
      }
    }
    else if(numOfPropertiesFiles == 2)
    {
      // The parent must be generated first. The leaf parse takes its first number from the
      // parent's last generated key, and generateJavaSrc leaves the parent's class name in
      // classToInherit for the leaf to extend.
      parseProperties(args[0], true); //true means parent;
      generateJavaSrc(args[0], true);

      parseProperties(args[1], false); //false means leaf;
      generateJavaSrc(args[1], false);
    }
    else
    {
      parseProperties(args[0], true);
      generateJavaSrc(args[0], true);
    }
  }


  /**
   * Parses a properties file into keys and values, or compares its keys in compare mode
   */

  private static void parseProperties(String fileName, boolean isParent)
  {
    if(!isCompareFlagOn)
      System.out.println("Parsing "+fileName);

    // fullName drops everything from the last dot, so dir/My.Res.properties gives dir/My.Res.
    // className is the part after the last / or, failing that, after the last platform separator.
    // Both feed the output file and class names in generateJavaSrc.
    fullName = fileName.substring(0, fileName.lastIndexOf("."));
    int delimiter = fullName.lastIndexOf("/");

    if(delimiter == -1)
      delimiter = fullName.lastIndexOf(File.separator);
    if(delimiter >= 0)
      className = fullName.substring(delimiter + 1, fullName.length());
    else
      className = fullName;

    try
    {
      FileInputStream fileInputIn = new FileInputStream(fileName);
      BufferedReader fin = new BufferedReader(new InputStreamReader(fileInputIn));

      String currentLine = null;
      int index = 0;
      int counter = 0;
      String tempkey = null;
      String tempval = null;

      int currentKeyNum = 0; // Starting value for key generation.

      int imagesParsing = 0;

      // For a leaf, numbering resumes one past the parent's last key, so parent keys 0 to 4 make
      // the leaf start at 5. A parent with no keys leaves generatedKeys empty; lastElement then
      // throws, and the general catch below only prints the stack trace.
      if(! isParent) //clear the parent's entries, continue numbering after its last key.
      {
        keys.removeAllElements();
        values.removeAllElements();
        isStringFlags.removeAllElements();
        currentKeyNum = Integer.parseInt((String)generatedKeys.lastElement());
        currentKeyNum++;
        generatedKeys.removeAllElements();
      }

      while((currentLine = fin.readLine()) != null)
      {
        counter++;
        currentLine = currentLine.trim();
        // Only lines starting with # are whole-line comments. Lines starting with / are
        // directives, matched by their text anywhere on the line and tested in the order
        // PACKAGE_NAME, IMAGE_BEGIN or IMAGES_ONLY, IMAGE_END, BASE; any other / line ends the
        // run.
        if(currentLine.startsWith("#"))
        {
          continue;
        }
        else if(currentLine.startsWith("/"))
        {
          // directive lines
          if(currentLine.indexOf("PACKAGE_NAME") >= 0)
          {
            // The package is everything after the first = on the line. Only the parent's value is
            // kept in PARENT_PACKAGE_NAME, which the leaf's generated import uses.
            int startValue = currentLine.indexOf('=');
            PACKAGE_NAME = currentLine.substring(startValue + 1).trim();
            if(isParent)
              PARENT_PACKAGE_NAME = PACKAGE_NAME;
            if(!isCompareFlagOn)
              System.out.println("Package: "+PACKAGE_NAME);
          }
          else if (currentLine.indexOf("IMAGE_BEGIN") >= 0 || currentLine.indexOf("IMAGES_ONLY") >=0)
          {
            // Key lines up to IMAGE_END become image-loading expressions, and doesImagesExist
            // switches the generated contents array to Object[] or Image[].
            imagesParsing = 1;
            doesImagesExist = true;

            if (currentLine.indexOf("IMAGES_ONLY") >=0)
            {
              isImagesOnly = true;
            }
          }
          else if (currentLine.indexOf("IMAGE_END") >= 0)
          {
            imagesParsing = 0;
          }
          else if (currentLine.indexOf("BASE") >= 0)
          {
                // BASE makes generateJavaSrc emit a public int constant for each key.
                isBase = true;
          }
          else
          {
            System.err.println("Invalid escape key sequence found on line " + counter +"!");
            System.exit(1);
          }
        }
        else if((index = currentLine.indexOf('=')) >= 0)
        {
          // The key is the text before the first =, and the value is the rest up to the first #,
          // both trimmed.
          tempkey = currentLine.substring(0, index).trim();
          int commentIndex = currentLine.indexOf('#');
          if(commentIndex >= 0)
              tempval = currentLine.substring(index+1, commentIndex).trim();
          else
              tempval = currentLine.substring(index+1).trim();

          // Check if the value continues onto another line.
          if(tempval.endsWith("\\"))
          {
            temp.setLength(0);
            temp.append(tempval);
            while((currentLine = fin.readLine()) != null)
            {
              temp.setLength(temp.length() - 1);
              commentIndex = currentLine.indexOf('#');
              if(commentIndex >= 0)
                temp.append(currentLine.substring(0, commentIndex).trim());
              else
                temp.append(currentLine.trim());
              if(!currentLine.endsWith("\\"))
                break;
            }
            tempval = temp.toString();
          }

          //Wrap single quotes with single quotes.
          if(tempval.indexOf(QUOTE)  >= 0)
		  {
                // Values with both braces are treated as MessageFormat patterns, in which a single
                // quote starts quoting. Each lone quote is doubled and an existing pair is kept,
                // so Can't open {0} becomes Can''t open {0}, and It''s {0} stays unchanged. Values
                // without braces keep their quotes as written.
                if(tempval.indexOf('{') >= 0 && tempval.indexOf('}') >= 0)
                {
                        System.out.println("Quote found");
                        temp.setLength(0);
                        int tempValLen = tempval.length();
                        for(int i=0; i < tempValLen; i++)
                        {
                                char tempChar = tempval.charAt(i);
                                temp.append(tempChar);
                                if(tempChar == QUOTE)
                                {
                                        temp.append(QUOTE);
                                        if(i+1 == tempValLen)
                                                break;
                                        if(tempval.charAt(i+1) == QUOTE) // Don't replace next one.
                                                i++;
                                }
                        }
                       tempval = temp.toString();
                }
          }

          // Runs for every file outside comparison and for the first file of a comparison.
          if(! isCompareModeOn)
          {
            keys.addElement(tempkey);
            if (imagesParsing != 0)
            {
                isStringFlags.addElement(Boolean.FALSE);
                // Image entries are stored as Java source text, a loadImage call on this class
                // with the path under images/. They are flagged FALSE so the generator writes them
                // unquoted: open.gif in MyRes gives SGImageUtil.loadImage( MyRes.class,
                // "images/open.gif").
                values.addElement("SGImageUtil.loadImage( " + className + ".class, " +
                                DOUBLE_QUOTE + "images/" + tempval + DOUBLE_QUOTE + ")");
            }
            else
            {
                isStringFlags.addElement(Boolean.TRUE);
                values.addElement(tempval);
            }

            // allkeys is never cleared, so a leaf key that repeats a parent key is also a
            // duplicate. The second check fails when an earlier user key equals the decimal number
            // now due, such as a key named 3 once numbering reaches 3.
            if(allkeys.get(tempkey) != null)
            {
              System.err.println("Key: " +  tempkey+ " on line " + counter + " is a duplicate key!");
              System.exit(1);
            }
            else if(allkeys.get((""+currentKeyNum)) != null)
            {
              System.err.println("Fatal Error: Internal error occurred while processing "+tempkey + " on line "+counter);
              System.exit(1);
            }

            //add key to hash table for error checking
            if(isCompareFlagOn)
              allkeys.put(tempkey, "Missing");
            else
            {
              // Both the number and the user key are recorded, so later lines are checked against
              // either.
              allkeys.put("" + currentKeyNum, "For internal error checking");
              allkeys.put(tempkey, "For user duplicate key error checking");
              generatedKeys.addElement(new String(currentKeyNum + ""));
              currentKeyNum++;
            }

          }
          else // This is in key compare mode.
          {
            // Keys of the second file that are not in the first are reported at once; the rest are
            // marked Found so the final loop skips them.
            if(((String)allkeys.get(tempkey)) == null)
              System.out.println(resourceName + " : Key "+tempkey+" missing!");
            else
              allkeys.put(tempkey, "Found");
          }
        }
        else
        {
          // After trimming, a line that is not blank, a comment, a directive or a key=value pair
          // is a syntax error.
          if(!currentLine.trim().equals(""))
          {
            System.err.println("Syntax error detected on line "+ counter);
            System.exit(1);
          }
        }
      } // end while
      fin.close();
    }
    catch(FileNotFoundException fnfexc)
    {
      // A missing file ends the run; any other exception is only printed, and the caller goes on
      // to generate from what was parsed so far.
      System.out.println(fileName +" could not be found!");
      System.exit(1);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }

  /* generateJavaSrc */

  private static void generateJavaSrc(String s, boolean isParent)
  {
    String startKey = null;
    // The output path is fullName from the latest parse plus .java, so the source is written next
    // to its .properties file.
    String outFileName = new StringBuffer(fullName).append(".java").toString();
    int i, keysLength = keys.size();

    System.out.println("Generating "+outFileName);

    try
    {
      PrintWriter pw = new PrintWriter(new FileOutputStream(outFileName));
      pw.print("\n/** Module: "+className+".java");
      pw.print("\n *  %E% %U%; %I%, %G%");
      pw.print("\n *\tAutomatically generated by ResourceMaker");
      pw.print("\n *\tTranslate the corresponding properties file, not this class file.");
      pw.print("\n */\n");

      if(PACKAGE_NAME != null)
          pw.print("\npackage " + PACKAGE_NAME + ";");
      pw.print("\nimport java.util.*;");
      pw.print("\nimport com.ibm.udfassist.util.*;");
      pw.print("\nimport com.ibm.db2.tools.common.support.AssistConstants;");

      // A leaf imports its parent class from the parent's package, using classToInherit, which by
      // now holds the parent's class name.
      if(!isParent)
          pw.print("\nimport " + PARENT_PACKAGE_NAME + "." + classToInherit + ";");
      if(!isImagesOnly)
          pw.print("\nimport java.text.MessageFormat;");

      if (doesImagesExist)
      {
        pw.print("\nimport java.awt.*;");
        pw.print("\nimport java.io.File;");
        pw.print("\nimport com.ibm.db2.tools.common.SGImageUtil;");
      }
      pw.print("\n");
      // An images-only parent extends nothing; every other class extends classToInherit, which is
      // ArrayResourceBundle for the parent.
      if (isImagesOnly && isParent)
      {
        pw.print("\npublic class " + className);
      }
      else
        pw.print("\npublic class " + className + " extends " + classToInherit);
      pw.print("\n{");

        pw.print("\n\tprivate static final java.lang.String copyright" + "  = "+
                        "AssistConstants.copyright ;");

      for(i=0; i<keysLength; i++)
      {
        if (! isParent)
        {
          // startKey becomes the leaf's first generated number and is emitted as baseOffset; a
          // parent leaves it null and gets no baseOffset.
          if (i == 0) startKey = (String)generatedKeys.elementAt(i);
        }

        // With BASE, each key name becomes a public int constant holding its number, for example
        // OK = 7 for the eighth key of a parent.
        if (isBase)
            pw.print("\n\tpublic static int " + keys.elementAt(i) + " = " + generatedKeys.elementAt(i) + ";");
      }

      pw.print("\n\n");

      if (startKey != null)
        pw.print("\tprivate static final int baseOffset = " + startKey + ";\n");

      // The array type follows the image flags: Image[] for images only, String[] without images,
      // and Object[] for a mix.
      if (isImagesOnly)
        pw.print("\n\tstatic final Image[] contents = {\n");
      else if(! doesImagesExist)
        pw.print("\n\tstatic final String[] contents = {\n");
      else
        pw.print("\n\tstatic final Object[] contents = {\n");

      i = 0;
      while(i<keysLength)
      {
        pw.print("\t\t\t\t");

        // String values are wrapped in double quotes as they stand; image expressions are written
        // raw.
        if((((Boolean)isStringFlags.elementAt(i))).booleanValue())
            pw.print(DOUBLE_QUOTE + values.elementAt(i) + DOUBLE_QUOTE);
        else
            pw.print(values.elementAt(i));

        // The comma is written only when another element follows, so the array has no trailing
        // comma.
        if((++i) < keysLength) pw.print(",\n");
      }
      pw.print("\n\t\t\t};\n");

      if(doesImagesExist)
      {
        // The parent indexes contents directly. The leaf passes keys below baseOffset to the
        // parent and shifts the rest, so with baseOffset 5, key 7 reads contents[2].
        if (isParent)
        {
          pw.print("\n\tpublic Image getImage(int key)");
          pw.print("\n\t{");
          pw.print("\n\t\treturn (Image)contents[key];");
          pw.print("\n\t}\n");
        }
        else
        {
          pw.print("\n\tpublic Image getImage(int key)");
          pw.print("\n\t{");
          pw.print("\n\t\tif(key < baseOffset)");
          pw.print("\n\t\t\treturn super.getImage(key);");
          pw.print("\n\t\telse");
          pw.print("\n\t\t\treturn (Image)contents[key - baseOffset];");
          pw.print("\n\t}\n");
        }
      }

      if (! isImagesOnly)
      {
        if(isParent)
        {
          pw.print("\n\tpublic Object handleGetObject(String key)");
          pw.print("\n\t{");
          pw.print("\n\t\treturn contents[Integer.parseInt(key)];");
          pw.print("\n\t}\n");

        pw.print("\n\tpublic static String getString(int key)");
         pw.print("\n\t{");
         pw.print("\n\t\treturn (String)contents[key];");
         pw.print("\n\t}\n");

         pw.print("\n\tpublic static String getString(int key, Object[] arguments)");
         pw.print("\n\t{");
         pw.print("\n\t\tString pattern = (String)contents[key];");
         pw.print("\n\t\treturn MessageFormat.format(pattern, arguments);");
         pw.print("\n\t}\n");
        }
        else
        {
          pw.print("\n\tpublic Object handleGetObject(String key)");
          pw.print("\n\t{");
          pw.print("\n\t\tint intKey = Integer.parseInt(key);");
          pw.print("\n\t\tif(intKey < baseOffset)");
          pw.print("\n\t\t\treturn super.handleGetObject(key);");
          pw.print("\n\t\telse");
          pw.print("\n\t\t\treturn contents[intKey - baseOffset];");
          pw.print("\n\t}\n");

          // Static methods cannot use super, so the leaf's getString calls the parent class by
          // name for keys below baseOffset.
          pw.print("\n\tpublic static String getString(int key)");
         pw.print("\n\t{");
         pw.print("\n\t\tif(key < baseOffset)");
         pw.print("\n\t\t\treturn " + classToInherit + ".getString(key);");
         pw.print("\n\t\telse");
         pw.print("\n\t\t\treturn (String)contents[key - baseOffset];");
         pw.print("\n\t}\n");

         pw.print("\n\tpublic static String getString(int key, Object[] arguments)");
         pw.print("\n\t{");
         pw.print("\n\t\tString pattern = null;");
         pw.print("\n\t\tif(key < baseOffset)");
         pw.print("\n\t\t\tpattern = " + classToInherit + ".getString(key);");
         pw.print("\n\t\telse");
         pw.print("\n\t\t\tpattern = (String)contents[key - baseOffset];");
         pw.print("\n\t\treturn MessageFormat.format(pattern, arguments);");
         pw.print("\n\t}\n");
        }

        pw.print("\n\tpublic Enumeration getKeys()");
        pw.print("\n\t{");
        pw.print("\n\t\treturn null;");
        pw.print("\n\t}\n");
      }

      pw.print("\n}");
      pw.flush();
      pw.close();
    }
    catch(IOException ioe)
    {
      ioe.printStackTrace();
    }

    // The class just written becomes the parent for a following leaf, and the per-file image and
    // BASE flags are reset; the vectors are cleared by the leaf's parse instead.
    classToInherit = className;
    doesImagesExist = false;
    isBase = false;
  }
}
