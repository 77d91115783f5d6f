/*
 * Starts the SQLAssist applet class with logon settings supplied by a hand-made applet stub, then
 * drives the frame it opens: logon, picking the customers table and checking the SELECT and its
 * three rows. It then clicks OK. The test asserts that the panel's system exit flag is off and
 * that no sqlassist.ini is written, which is why the file is deleted once before the class runs.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.swing.JApplet;

import org.junit.BeforeClass;
import org.junit.Test;

/** SQL Assist started as an applet: its parameters come from the applet stub. */
public class SQLAssistAppletTest extends SQLAssistTestCase
{
	/**
	 * Relative to the working directory, which is also the directory the stub reports as its code
	 * and document base.
	 */
	private static final File INI = new File("sqlassist.ini");

	@BeforeClass
	public static void noSavedState()
	{
		// Without this, an ini file left by an earlier run would fail the final
		// assertFalse(INI.exists()) even if this run saved nothing.
		INI.delete();
	}

	/** The page's applet tag: its parameters, and the directory it was loaded from. */
	private static AppletStub stub(Map<String, String> parameters)
	{
		return new AppletStub()
		{
			public boolean isActive()
			{
				return true;
			}

			public URL getDocumentBase()
			{
				return getCodeBase();
			}

			public URL getCodeBase()
			{
				try
				{
					return new File(".").toURI().toURL();
				}
				catch (Exception e)
				{
					// toURL throws a checked exception that the AppletStub method cannot declare,
					// so it is rethrown unchecked.
					throw new RuntimeException(e);
				}
			}

			public String getParameter(String name)
			{
				// A parameter not put in the map comes back null, as for a name missing from an
				// applet tag.
				return parameters.get(name);
			}

			public AppletContext getAppletContext()
			{
				return null;
			}

			public void appletResize(int width, int height)
			{
			}
		};
	}

	@Test
	public void initOpensTheFrameAndItsCloseLeavesTheProcessRunning() throws Exception
	{
		// The class is in the unnamed package, which a named package cannot import, so it is
		// loaded by name.
		JApplet applet = (JApplet) Class.forName("SQLAssist").getConstructor().newInstance();
		edt(() -> {
			applet.setStub(stub(Map.of("LOGIN", USER, "PASSWORD", PASSWORD, "SERVER", URL,
				"DRIVER", "org.postgresql.Driver")));
			applet.init();
		});
		robot = new SQLAssistRobot();
		robot.frame = (SQLAssistFrame) waitForWindow(w -> w instanceof SQLAssistFrame);
		robot.panel = robot.frame.getResource();
		assertEquals("SQL Assist", robot.frame.getTitle());
		assertEquals(List.of("Start", "Logon", "Finish"), robot.tabs());
		assertFalse(robot.panel.getSystemExit());

		robot.logon();
		robot.pickTables("customers");
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\"", robot.sql());
		// The customers table holds three rows, so the generated SELECT * must return all three.
		assertEquals(3, rows(robot.sql()).size());

		// OK of an applet only closes: the process goes on and no state is saved
		waitFor("OK enabled", () -> button(robot.panel.getButtonArea(), "OK").isEnabled());
		click(button(robot.panel.getButtonArea(), "OK"));
		waitFor("the window to close", () -> !robot.frame.isDisplayable());
		assertFalse(INI.exists());
	}
}
