package com.ibm.sqlassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

/**
 * Starts SQL Assist the way its main does, against the tests' PostgreSQL database, and drives its
 * window on the event thread. The database comes from the settings PGHOST, PGPORT, PGUSER, PGPASSWORD
 * and PGDATABASE (system property, then environment), which default to this machine. The tables live
 * in the schema named like the login, where the Logon page looks first.
 */
public class SQLAssistRobot
{
	/**
	 * A system property wins over the environment variable. The environment variable wins over the
	 * default.
	 */
	public static final String HOST = setting("PGHOST", "localhost");
	public static final String PORT = setting("PGPORT", "5432");
	public static final String USER = setting("PGUSER", "assist");
	public static final String PASSWORD = setting("PGPASSWORD", "assist");
	public static final String DATABASE = setting("PGDATABASE", "assist");
	public static final String URL = "jdbc:postgresql://" + HOST + ":" + PORT + "/" + DATABASE;

	public SQLAssistFrame frame;
	public SQLAssistPanel panel;

	private static String setting(String name, String value)
	{
		String v = System.getProperty(name, System.getenv(name));
		return v == null ? value : v;
	}

	public static Connection connect() throws SQLException
	{
		return DriverManager.getConnection(URL, USER, PASSWORD);
	}

	/** Runs statements separated by ';' on a connection of the test's own. */
	public static void execute(String sql) throws SQLException
	{
		// All statements share one connection, so a SET takes effect for the statements after it.
		try (Connection c = connect(); Statement s = c.createStatement())
		{
			// A ';' inside a literal would split that statement too. Empty pieces, e.g. after a
			// trailing ';', are skipped.
			for (String one : sql.split(";"))
				if (one.trim().length() > 0)
					s.execute(one);
		}
	}

	/** The rows of a query, each a list of its values as strings. */
	public static List<List<String>> rows(String sql) throws SQLException
	{
		List<List<String>> rows = new ArrayList<>();
		// A fresh connection per call. getString gives null for SQL NULL, and JDBC columns count
		// from 1.
		try (Connection c = connect(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql))
		{
			while (rs.next())
			{
				List<String> row = new ArrayList<>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					row.add(rs.getString(i));
				rows.add(row);
			}
		}
		return rows;
	}

	/** (Re)creates the schema named like the login with two related tables and their rows. */
	public static void createTables() throws SQLException
	{
		// CASCADE also drops the tables. The quotes keep the schema name in the exact case of the
		// login. search_path makes the unqualified names below land in it.
		execute("DROP SCHEMA IF EXISTS \"" + USER + "\" CASCADE;"
			+ "CREATE SCHEMA \"" + USER + "\";"
			+ "SET search_path TO \"" + USER + "\";"
			+ "CREATE TABLE customers (id integer PRIMARY KEY, name varchar(40) NOT NULL, city varchar(30), since date);"
			+ "CREATE TABLE orders (orderno integer PRIMARY KEY, custid integer REFERENCES customers(id),"
			+ " amount numeric(10,2), note varchar(60));"
			+ "INSERT INTO customers VALUES (1,'Acme','Oslo','2020-01-05'), (2,'Bolt','Bergen','2021-03-01'),"
			+ " (3,'Crane','Oslo',NULL);"
			+ "INSERT INTO orders VALUES (10,1,100.50,'first'), (11,1,20,NULL), (12,2,75,'rush'), (13,3,5.25,'small')");
	}

	/** Starts SQL Assist through SQLAssist.main with the PostgreSQL driver and the given extra arguments. */
	public static SQLAssistRobot start(String... more) throws Exception
	{
		// The extra arguments come after these defaults.
		List<String> args = new ArrayList<>(List.of("DRIVER=org.postgresql.Driver", "SERVER=" + URL,
			"LOGIN=" + USER, "PASSWORD=" + PASSWORD));
		args.addAll(List.of(more));
		// SQLAssist is in the default package, which cannot be imported, hence reflection.
		Class.forName("SQLAssist").getMethod("main", String[].class).invoke(null, (Object) args.toArray(new String[0]));
		SQLAssistRobot robot = new SQLAssistRobot();
		// Waits until the frame is shown, up to the waitFor limit.
		robot.frame = (SQLAssistFrame) waitForWindow(w -> w instanceof SQLAssistFrame);
		robot.panel = robot.frame.getResource();
		// the tests close the window without ending their JVM
		robot.panel.setSystemExit(false);
		return robot;
	}

	/** Starts SQL Assist, logs on and picks the tables, as a user does. */
	public static SQLAssistRobot startWith(String... tables) throws Exception
	{
		SQLAssistRobot robot = start();
		robot.logon();
		robot.tab(SQLAssistTablesPanel.TITLE);
		robot.pickTables(tables);
		return robot;
	}

	/** Runs on the event thread and returns the result. */
	public static <T> T edt(Callable<T> work) throws Exception
	{
		// The arrays carry the result and a checked exception out of the event thread. The
		// exception is rethrown here as it was.
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result[0] = work.call();
			}
			catch (Exception e)
			{
				failure[0] = e;
			}
		});
		if (failure[0] != null)
			throw failure[0];
		return (T) result[0];
	}

	public static void edt(Runnable work) throws Exception
	{
		// A lambda that yields a value takes the Callable form. A void lambda comes here.
		SwingUtilities.invokeAndWait(work);
	}

	/** Lets the event thread finish what is queued. */
	public static void flush() throws Exception
	{
		// An empty task returns only after everything queued before it has run. Work queued later
		// by background threads is not covered.
		SwingUtilities.invokeAndWait(() -> { });
	}

	public static void waitFor(String what, BooleanSupplier condition) throws Exception
	{
		// Polls the condition on the event thread every 50 ms, for up to 20 s, then fails.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50))
		{
			if (edt(() -> condition.getAsBoolean()))
				return;
		}
		fail("timed out waiting for " + what);
	}

	public static Window waitForWindow(Predicate<Window> which) throws Exception
	{
		Window[] found = new Window[1];
		waitFor("a window", () -> {
			// If several shown windows match, the last one listed is returned.
			for (Window w : Window.getWindows())
				if (w.isShowing() && which.test(w))
					found[0] = w;
			return found[0] != null;
		});
		return found[0];
	}

	/** Waits for a shown dialog whose title contains the text. */
	public static JDialog waitForDialog(String title) throws Exception
	{
		// Matches part of the title. Dialogs with no title are passed over.
		return (JDialog) waitForWindow(w -> w instanceof JDialog && ((JDialog) w).getTitle() != null
			&& ((JDialog) w).getTitle().contains(title));
	}

	/** The first component of the type under root, depth first, that passes the test. */
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test)
	{
		// A container comes before its children, so e.g. the outermost match wins.
		List<T> all = findAll(root, type, test);
		return all.isEmpty() ? null : all.get(0);
	}

	public static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> test)
	{
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents())
		{
			// A matching container is still searched inside.
			if (type.isInstance(c) && test.test(type.cast(c)))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(findAll((Container) c, type, test));
		}
		return found;
	}

	/** The button under root with that text. */
	public static AbstractButton button(Container root, String text)
	{
		AbstractButton b = find(root, AbstractButton.class, x -> text.equals(x.getText()));
		assertNotNull("button " + text, b);
		return b;
	}

	/** Clicks on the event thread and waits. */
	public static void click(AbstractButton b) throws Exception
	{
		// Blocks until the click's handlers have run. Use clickLater for buttons that open modal
		// dialogs.
		edt(() -> b.doClick());
	}

	/** Clicks without waiting, for a button that opens a modal dialog. */
	public static void clickLater(AbstractButton b)
	{
		SwingUtilities.invokeLater(() -> b.doClick());
	}

	/**
	 * Selects, in the first tree under root (all of it expanded), the nodes shown as the given texts, e.g.
	 * "\"customers\"", and clicks the first ">" button under root, as a user moves items across. Waits for
	 * the nodes, since the columns of a table picked on the Tables page are read in the background.
	 */
	public static void pick(Container root, String... nodes) throws Exception
	{
		JTree tree = edt(() -> find(root, JTree.class, t -> true));
		// Succeeds only once as many nodes are selected as texts were given. A text shown twice in
		// the tree would count twice.
		waitFor("nodes " + List.of(nodes), () -> select(tree, nodes) == nodes.length);
		edt(() -> button(root, ">").doClick());
	}

	/**
	 * Picks tables on the Tables page one by one, e.g. "customers", waiting while each is added: its columns
	 * are read in the background, and only then the statement and the OK button know of it.
	 */
	public void pickTables(String... tables) throws Exception
	{
		SQLAssistTablesPanel page = panel.getNotebook().getTables();
		for (String table : tables)
		{
			// The count before the pick; the wait below needs it to grow.
			int count = edt(() -> page.getSelectedTableCount());
			pick(page, "\"" + table + "\"");
			waitFor("table " + table, () -> page.getSelectedTableCount() > count);
			// the background work then refreshes the pages on the event thread
			Thread.sleep(100);
			flush();
		}
	}

	/** Selects the nodes of the tree (all of it expanded) shown as the given texts; returns how many it found. */
	public static int select(JTree tree, String... nodes)
	{
		// Rows added by expanding are expanded as well, since getRowCount is read each time.
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);
		tree.clearSelection();
		for (int i = 0; i < tree.getRowCount(); i++)
			if (List.of(nodes).contains(tree.getPathForRow(i).getLastPathComponent().toString()))
				tree.addSelectionRow(i);
		return tree.getSelectionCount();
	}

	/**
	 * Double-clicks the component (a list or tree acts on its selected item), without waiting, since the
	 * click may open a modal dialog.
	 */
	public static void doubleClickLater(Component c)
	{
		// Clicks at (1,1) with the left button and a click count of 2.
		SwingUtilities.invokeLater(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
			System.currentTimeMillis(), 0, 1, 1, 2, false, MouseEvent.BUTTON1)));
	}

	/** Selects the item shown as text in a list under root, or else the node of the first tree, and double-clicks it. */
	public static void doubleClickItem(Container root, String text) throws Exception
	{
		Component c = edt(() -> {
			JList<?> list = find(root, JList.class, l -> {
				for (int i = 0; i < l.getModel().getSize(); i++)
					if (text.equals(String.valueOf(l.getModel().getElementAt(i))))
						return true;
				return false;
			});
			if (list != null)
			{
				list.setSelectedValue(text, true);
				return list;
			}
			JTree tree = find(root, JTree.class, t -> true);
			// Exactly one node must match the text.
			assertEquals(text, 1, select(tree, text));
			return tree;
		});
		doubleClickLater(c);
	}

	/** Types text into a cell of a table as a user does: starts the edit, types, presses Enter. */
	public static void editCell(JTable table, int row, int column, String text) throws Exception
	{
		// Each flush lets the editor be installed, or take the text, before the next step.
		// stopCellEditing commits the value as Enter does.
		edt(() -> table.editCellAt(row, column));
		flush();
		edt(() -> ((JTextField) table.getEditorComponent()).setText(text));
		flush();
		edt(() -> table.getCellEditor().stopCellEditing());
	}

	/** Answers the shown file dialog with that title: saves to the file. */
	public static void saveFile(String title, File file) throws Exception
	{
		JDialog dialog = waitForDialog(title);
		edt(() -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		// The next step starts only after the chooser has closed.
		waitFor("the dialog to close", () -> !dialog.isShowing());
	}

	/** The text on the system clipboard. */
	public static String clipboard() throws Exception
	{
		return edt(() -> (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	/** The titles of the notebook's tabs, in order. */
	public List<String> tabs() throws Exception
	{
		return edt(() -> {
			JTabbedPane notebook = panel.getNotebook();
			List<String> titles = new ArrayList<>();
			for (int i = 0; i < notebook.getTabCount(); i++)
				titles.add(notebook.getTitleAt(i));
			return titles;
		});
	}

	/** Selects the tab with that title, as a click on it does. */
	public void tab(String title) throws Exception
	{
		edt(() -> {
			JTabbedPane notebook = panel.getNotebook();
			notebook.setSelectedIndex(notebook.indexOfTab(title));
		});
		flush();
	}

	/** Presses Connect on the Logon page and waits until the tables are listed. */
	public void logon() throws Exception
	{
		tab(SQLAssistLogonPanel.TITLE);
		click(button(panel.getNotebook().getLogon(), "Connect"));
		// Needs both: a database and the Tables tab, which appears once the connection is made.
		waitFor("the connection", () -> panel.getQuery().getDatabase() != null
			&& panel.getNotebook().indexOfTab(SQLAssistTablesPanel.TITLE) >= 0);
		flush();
	}

	/** The statement that the pages build now. */
	public String sql() throws Exception
	{
		return edt(() -> {
			// Rebuilds first, so the statement reflects the pages now, not an earlier build.
			panel.getQuery().buildSQL();
			return panel.getQuery().getSql();
		});
	}

	/** Closes the window as Cancel does. */
	public void close() throws Exception
	{
		edt(() -> {
			if (frame.isDisplayable())
				frame.dispose();
		});
		// Also disposes dialogs still showing, so they do not carry over into the next test.
		for (Window w : Window.getWindows())
			edt(() -> w.dispose());
	}
}
