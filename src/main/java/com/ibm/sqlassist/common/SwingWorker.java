package com.ibm.sqlassist.common;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a background thread and then finished() on the event
 * dispatch thread. The constructor does not start the thread, so that a
 * subclass can set its fields first; start() does.
 */
public abstract class SwingWorker {

	private Thread thread;
	private Object value;

	public SwingWorker() {
		thread = new Thread(new Runnable() {
			public void run() {
				setValue(construct());
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						finished();
					}
				});
			}
		});
	}

	/**
	 * The work, run on the worker thread.
	 *
	 * @return the value get() returns
	 */
	public abstract Object construct();

	/**
	 * Called on the event dispatch thread after construct() has returned.
	 */
	public void finished() {
	}

	/**
	 * Waits for construct() to return and returns its value
	 * (null if the worker was not started or the wait was interrupted).
	 */
	public Object get() {
		try {
			thread.join();
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
		return getValue();
	}

	private synchronized Object getValue() {
		return value;
	}

	private synchronized void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Starts the worker thread.
	 */
	public void start() {
		thread.start();
	}
}
