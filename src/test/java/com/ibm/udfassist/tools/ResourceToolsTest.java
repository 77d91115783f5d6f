/*
 * Tests GenResources and ResourceMaker by running each one in a separate JVM over properties files
 * written to a temporary folder. Each test then checks the generated Java source text, compiles it
 * with the system compiler and calls the compiled bundle through reflection. run captures the
 * tool's combined output in output and returns its exit code; write and read resolve names in the
 * same folder the child JVM works in. The error tests expect exit code 1, the printed message and
 * no generated .java file.
 */
package com.ibm.udfassist.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs GenResources and ResourceMaker as a user does, in a JVM of their own
 * (both keep their state in statics and end with System.exit on errors).
 */
public class ResourceToolsTest
{
   /**
    * A fresh folder for each test; it is both the child JVM's working directory and the home of
    * its inputs and outputs.
    */
   @Rule
   public TemporaryFolder dir = new TemporaryFolder();

   /**
    * Combined stdout and stderr of the latest run, passed as the assertion message so a failure
    * shows what the tool printed.
    */
   private String output;

   private int run(Class tool, String... args) throws Exception
   {
      // Four fixed slots (java executable, -cp, classpath, main class) come before the tool's
      // arguments, so two arguments give an array of six.
      String[] cmd = new String[args.length + 4];
      cmd[0] = System.getProperty("java.home") + "/bin/java";
      cmd[1] = "-cp";
      // The child's classpath is only the location the tool's class was loaded from.
      cmd[2] = new File(tool.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
      cmd[3] = tool.getName();
      System.arraycopy(args, 0, cmd, 4, args.length);
      // The working directory lets the tools find relative file names such as Base.properties, and
      // merging stderr into stdout lets one read collect both.
      Process p = new ProcessBuilder(cmd).directory(dir.getRoot()).redirectErrorStream(true).start();
      // Reading to the end of the stream before waitFor keeps the child from stalling on a full
      // output pipe.
      output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      return p.waitFor();
   }

   private void write(String name, String text) throws Exception
   {
      Files.write(new File(dir.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
   }

   private String read(String name) throws Exception
   {
      return new String(Files.readAllBytes(new File(dir.getRoot(), name).toPath()), StandardCharsets.UTF_8);
   }

   private void writeParentAndChild() throws Exception
   {
      // The base bundle has three keys; OK_MNEM is the mnemonic of OK.
      write("Base.properties", "# base bundle\n/PACKAGE_NAME = gen.test\n/BASE\n"
         + "OK = OK\nOK_MNEM = O\nGREETING = Hello {0}\n");
      write("Child.properties", "/PACKAGE_NAME = gen.test\nEXTRA = Extra\n");
   }

   /** Compiles the generated Base.java and Child.java and loads the named class of them. */
   private Class compile(String folder, String name) throws Exception
   {
      File classes = dir.newFolder(folder);
      ByteArrayOutputStream errors = new ByteArrayOutputStream();
      // Both files are compiled together because Child extends Base, against the test's classpath
      // so ArrayResourceBundle resolves.
      int rc = ToolProvider.getSystemJavaCompiler().run(null, errors, errors, "-d", classes.getPath(),
         "-cp", System.getProperty("java.class.path"), new File(dir.getRoot(), "Base.java").getPath(),
         new File(dir.getRoot(), "Child.java").getPath());
      assertEquals(errors.toString(), 0, rc);
      // The test's loader is the parent, so generated classes share the test's ArrayResourceBundle
      // class.
      return new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader()).loadClass(name);
   }

   @Test
   public void genResourcesWritesParentAndChildThatCompileAndAnswerByIndex() throws Exception
   {
      writeParentAndChild();
      assertEquals(output, 0, run(GenResources.class, "Base.properties", "Child.properties"));
      String base = read("Base.java");
      assertTrue(base.contains("package gen.test;"));
      assertTrue(base.contains("public class Base extends ArrayResourceBundle"));
      assertTrue(base.contains("public static int OK = 0;"));
      assertTrue(base.contains("public static int GREETING = 1;"));
      // GenResources gives OK_MNEM no row of its own: its value O is the second cell of OK's row,
      // which is why GREETING gets index 1.
      assertTrue(base, base.contains("{\"OK\",\"O\",\"\"},\n    {\"Hello {0}\",\"\",\"\"}"));
      String child = read("Child.java");
      assertTrue(child.contains("public class Child extends Base"));
      // three lines of the parent were numbered 0..2: the child goes on from 3
      assertTrue(child, child.contains("baseOffset = 3;"));
      assertTrue(child.contains("{\"Extra\",\"\",\"\"}"));
      Class plain = compile("plain", "gen.test.Base");
      assertEquals("OK", plain.getMethod("getString", int.class).invoke(null, plain.getField("OK").getInt(null)));

      // -mri: each string carries its key; a child with keys of its own (/BASE) answers the parent's too
      write("Child.properties", "/PACKAGE_NAME = gen.test\n/BASE\nEXTRA = Extra {0}\n");
      assertEquals(output, 0, run(GenResources.class, "-mri", "Base.properties", "Child.properties"));
      Class mri = compile("mri", "gen.test.Base");
      // Index 1 is GREETING; with -mri the formatted text ends in its key in brackets.
      assertEquals("Hello Ann [GREETING]", mri.getMethod("getString", int.class, Object[].class)
         .invoke(null, 1, new Object[] { "Ann" }));
      Class mriChild = mri.getClassLoader().loadClass("gen.test.Child");
      assertEquals("Hello Ann [GREETING]", mriChild.getMethod("getString", int.class, Object[].class)
         .invoke(null, 1, new Object[] { "Ann" }));
      assertEquals("Extra Bo [EXTRA]", mriChild.getMethod("getString", int.class, Object[].class)
         .invoke(null, 3, new Object[] { "Bo" }));
      // Index 0 is OK's row, whose mnemonic cell holds O.
      assertEquals('O', mriChild.getMethod("getMnemonic", int.class).invoke(null, 0));
   }

   @Test
   public void resourceMakerWritesParentAndChild() throws Exception
   {
      writeParentAndChild();
      assertEquals(output, 0, run(ResourceMaker.class, "Base.properties", "Child.properties"));
      String base = read("Base.java");
      assertTrue(base.contains("public class Base extends ArrayResourceBundle"));
      // Unlike GenResources, ResourceMaker gives OK_MNEM its own index, 1.
      assertTrue(base.contains("public static int OK_MNEM = 1;"));
      assertTrue(base, base.contains("\"OK\",\n\t\t\t\t\"O\",\n\t\t\t\t\"Hello {0}\""));
      String child = read("Child.java");
      assertTrue(child.contains("public class Child extends Base"));
      assertTrue(child, child.contains("baseOffset = 3;"));
      assertTrue(child.contains("\"Extra\""));
      // the child answers the parent's keys and its own
      Class childClass = compile("classes", "gen.test.Child");
      assertEquals("OK", childClass.getMethod("getString", int.class).invoke(null, 0));
      // Index 0 is answered by the parent; index 3 is the child's first entry, since its
      // baseOffset is 3.
      assertEquals("Extra", childClass.getMethod("getString", int.class).invoke(null, 3));
   }

   @Test
   public void genResourcesRefusesAnUnknownDirective() throws Exception
   {
      write("Bad.properties", "/PACKAGE_NAME = gen.test\n/NOSUCH\nOK = OK\n");
      assertEquals(1, run(GenResources.class, "Bad.properties"));
      assertTrue(output, output.contains("Invalid escape key sequence found on line 2!"));
      assertTrue(!new File(dir.getRoot(), "Bad.java").exists());
   }

   @Test
   public void resourceMakerRefusesADuplicateKey() throws Exception
   {
      write("Dup.properties", "/BASE\nOK = OK\nOK = Okay\n");
      assertEquals(1, run(ResourceMaker.class, "Dup.properties"));
      assertTrue(output, output.contains("Key: OK on line 3 is a duplicate key!"));
      assertTrue(!new File(dir.getRoot(), "Dup.java").exists());
   }
}
