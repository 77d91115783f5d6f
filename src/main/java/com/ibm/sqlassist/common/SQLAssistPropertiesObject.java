package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistPanel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.Vector;

/**
 * The page state of an SQL Assist session as key/value pairs (for example
 * "303_{0}" with {"2"} is the key "303_2"). SQLAssistFrame loads it from and
 * saves it to a properties file (sqlassist.ini).
 */
public class SQLAssistPropertiesObject {

	private SQLAssistPanel owner;
	private Properties properties = new Properties();

	/**
	 * @param owner the panel whose state is kept
	 */
	public SQLAssistPropertiesObject(SQLAssistPanel owner) {
		this.owner = owner;
	}

	/**
	 * Returns the value of key, null if there is none.
	 */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public String getProperty(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}

	/**
	 * @param keyPattern a MessageFormat pattern of the key
	 * @param args the arguments of the pattern
	 */
	public String getProperty(String keyPattern, String defaultValue, String[] args) {
		return getProperty(MessageFormat.format(keyPattern, (Object[])args), defaultValue);
	}

	/**
	 * Collects the current state: the properties of the panel, the query
	 * and every page shown replace the old ones.
	 */
	public void getState() {
		properties.clear();
		owner.putProperties();
		// The logon page saves the query too, but it may be hidden
		owner.getQuery().putProperties();
		Vector tabs = owner.getNotebook().getAllTabs();
		for (int i = 0; i < tabs.size(); i++) {
			((NotebookTabPanelComponent)tabs.elementAt(i)).putProperties();
		}
	}

	/**
	 * Reads the properties from file; a missing file leaves them empty.
	 */
	public void load(String file) {
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				properties.load(in);
			}
			finally {
				in.close();
			}
		}
		catch (FileNotFoundException e) {
		}
		catch (IOException e) {
			owner.handleException(e);
		}
	}

	/**
	 * Sets key to value; a null value removes the key.
	 */
	public void put(String key, String value) {
		if (value == null) {
			properties.remove(key);
		} else {
			properties.put(key, value);
		}
	}

	/**
	 * @param keyPattern a MessageFormat pattern of the key
	 * @param args the arguments of the pattern
	 */
	public void put(String keyPattern, String value, String[] args) {
		put(MessageFormat.format(keyPattern, (Object[])args), value);
	}

	/**
	 * Writes the properties to file.
	 */
	public void save(String file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				properties.store(out, null);
			}
			finally {
				out.close();
			}
		}
		catch (IOException e) {
			owner.handleException(e);
		}
	}
}
