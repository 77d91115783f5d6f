/*
 * Starts the SQL assist interface, either as an applet through init or as a standalone program
 * through main and the four-argument constructor. Both paths store the login, password, server and
 * driver, set the system look and feel, create the main panel, and push the supplied connection
 * values into its query. They then load three images and adjust options before opening a frame
 * around the panel. Applet mode reads its values from applet parameters, loads images relative to
 * the code base, and turns off the option named system exit.
 */
import com.ibm.sqlassist.SQLAssistFrame;
import com.ibm.sqlassist.SQLAssistPanel;
import com.ibm.sqlassist.common.SQLAssistOptionsObject;

import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.UIManager;

public class SQLAssist extends JApplet
{
	private SQLAssistPanel mainPanel;

	private String login;
	private String password;
	private String server;
	private String driver;
	private boolean isApplet;

	private static final String copyright =
	"Licensed Materials -- Property of Northwind Software\n" +
	"(c) Copyright Northwind Software, 1999.\n" +
	"All Rights Reserved.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by\n" +
	"GSA ADP Schedule Contract with Northwind Software.";

	public SQLAssist()
	{
	}

	/**
	 * Used by main; isApplet is false, so images load from paths relative to the working directory
	 * and setOptions leaves system exit at its default.
	 */
	public SQLAssist(String login, String password,
	                String server, String driver)
	{
		this.login = login;
		this.password = password;
		this.server = server;
		this.driver = driver;
		isApplet = false;

		// The look and feel is set before the panel exists, so the panel's components are created
		// with it.
		setLookAndFeel();

		mainPanel = new SQLAssistPanel();

		setConnectionParms();
		setGraphics();
		setOptions();

		new SQLAssistFrame(mainPanel);
	}

	public void init()
	{
		login    = getParameter("LOGIN");
		password = getParameter("PASSWORD");
		server   = getParameter("SERVER");
		driver   = getParameter("DRIVER");
		isApplet = true;

		setLookAndFeel();

		mainPanel = new SQLAssistPanel();

		setConnectionParms();
		setGraphics();
		setOptions();

		// Only the applet path hands itself to the panel.
		mainPanel.setApplet(this);
		new SQLAssistFrame(mainPanel);
	}

	public static void main(String args[])
	{
		String login = null;
		String password = null;
		String server = null;
		String driver = null;

		// Arguments are given as KEY=VALUE pairs
		int lcv, count = args.length;
		// Each argument is split at its first '=' and the key is trimmed and upper-cased, so
		// "login = bob" sets login to "bob". An argument with no '=', or one starting with '=',
		// leaves the key empty and matches nothing. A repeated key keeps its last value.
		for (lcv=0; lcv<count; lcv++)
		{
			String s="", t="";
			String parm = args[lcv];
			int pos = parm.indexOf("=");
			if (pos > 0)
			{
				s = parm.substring(0, pos).trim().toUpperCase();
				if (pos+1 <= parm.length()) t = parm.substring(pos+1).trim();
			}

			if      (s.equals("LOGIN"))    login = t;
			else if (s.equals("PASSWORD")) password = t;
			else if (s.equals("SERVER"))   server = t;
			else if (s.equals("DRIVER"))   driver = t;
		}

		new SQLAssist(login, password, server, driver);
	}

	private void setConnectionParms()
	{
		// Only values that were actually supplied override what the query already holds.
		if (login != null) mainPanel.getQuery().setLogin(login);
		if (password != null) mainPanel.getQuery().setPassword(password);
		if (server != null) mainPanel.getQuery().setServer(server);
		if (driver != null) mainPanel.getQuery().setDriver(driver);
	}

	/**
	 * Any exception is swallowed, so an image that fails to load is simply left unset and the
	 * images set before the failure stay in place.
	 */
	private void setGraphics()
	{
		SQLAssistOptionsObject options = mainPanel.getOptions();
		try
		{
			if (isApplet)
			{
				URL u = this.getCodeBase();
				options.setWelcomeImage(this.getImage(u, "images/welcome.gif"));
				options.setLogonImage(this.getImage(u, "images/logon.gif"));
				options.setFinishImage(this.getImage(u, "images/finish.gif"));
			}
			else
			{
				options.setWelcomeImage(Toolkit.getDefaultToolkit().getImage("images/welcome.gif"));
				options.setLogonImage(Toolkit.getDefaultToolkit().getImage("images/logon.gif"));
				options.setFinishImage(Toolkit.getDefaultToolkit().getImage("images/finish.gif"));
			}
		}
		catch (Exception e) { }
	}

	private void setLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e) { }
	}

	private void setOptions()
	{
		SQLAssistOptionsObject options = mainPanel.getOptions();

		if (isApplet) options.setSystemExit(false);
	}
}
