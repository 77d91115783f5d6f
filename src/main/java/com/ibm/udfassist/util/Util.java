package com.ibm.udfassist.util;

import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.udfassist.mri.UdfAssistRes;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;

public class Util
{

	public static javax.swing.JFrame parentFrame = null;

	/**
	 * Returns 0 for null or empty input, else the upper-cased first character, e.g. "close" gives
	 * 'C' (67).
	 */
	public static int getMnemonic(String mnemonic)
	{
		int returnVal = 0;
		if ((mnemonic != null) && (mnemonic.length() > 0))
			returnVal = mnemonic.toUpperCase().charAt(0);
		return returnVal;
	}


	/**
	 * Returns the text after the first occurrence of tag, up to the next '<'. For example, tag
	 * "<n>" in "<a><n>x</n>" gives "x". Returns null if the tag or a following '<' is missing.
	 */
	public static String getTagValue(String tag, String xmlText)
	{

		int beginIndex = -1;
		beginIndex = xmlText.indexOf(tag);
		if (beginIndex >= 0)
		{
			int endTag = beginIndex+tag.length();
			int endIndex = xmlText.indexOf('<', endTag);
			if ((endTag >= 0) && (endIndex >= 0))
				return xmlText.substring(endTag, endIndex);
			else
				return null;
		}
		else
			return null;
	}

	/**
	 * Works out string delimeter "'"
	 * input string is udf text
	 * output changed udf text
	 */
	public static String stringDelimiterFix(String input)
	{

		int fix;
		int start = 0;
		String result = null;

		// Doubles every lone single quote and leaves quotes that are already doubled alone. For
		// example, "it's" becomes "it''s", "a''b" stays "a''b", and "x'" becomes "x''".
		fix = input.indexOf("'");
		if (fix < 0)
			result = input;
		else
		{
			int inputLen = input.length();
			StringBuffer resultbuff = new StringBuffer( inputLen + 20);
			while (fix >= 0)
			{
				if (fix == (inputLen-1))
				{
					// last char, double the quote
					resultbuff.append( input.substring(start,(fix+1)) );
					resultbuff.append('\'');
					start = fix+1;
				}
				else if (input.charAt(fix+1) != '\'')
				{
					resultbuff.append( input.substring(start,(fix+1)) );
					resultbuff.append('\'');
					start = fix+1;
				}
				else
				{
					// Already a pair of quotes: both are copied and skipped so the second is not
					// doubled again.
					resultbuff.append( input.substring(start,(fix+2)) );
					start = fix+2;
				}
				// so we look for next occurrence
				fix = input.indexOf("'", start);
			}
			// outside while loop
			if (start < inputLen)
				resultbuff.append(input.substring(start, inputLen));
			result = resultbuff.toString();
		}
		return result;
	}


	/**
	 * Returns 1 for int, 2 for long, 3 for a double with an exponent, 4 for a double without one,
	 * and 5 otherwise. For example, "42", "3000000000", "1.5E3", "1.5" and "abc" give 1 to 5.
	 * Double also accepts surrounding blanks and "Infinity", which give 4.
	 */
	public static int getType(String udf)
	{
		// Detect type of input format
		boolean contains_E_or_e = false;
		int udfType = -1;

		try
		{
			Integer.valueOf(udf);
			udfType = 1;
		}
		catch( NumberFormatException e)
		{
			try
			{
				Long.valueOf(udf);
				udfType = 2;
			}
			catch( NumberFormatException e0)
			{
				try
				{
					Double.valueOf(udf);
				}
				catch( NumberFormatException e1)
				{
					udfType = 5;
					return udfType;
				}
				// Must check for 'E' or 'e' - no double if found
				String tudf = udf.toUpperCase();
				contains_E_or_e = tudf.lastIndexOf('E') != -1;
				if (!contains_E_or_e)
				{
					udfType = 4;
				}
				else
					udfType = 3;
			}
		}
		return udfType;
	}

	/**
	 * Overwrites the file. Returns 0 on success, or 8 after appending the I/O message to msgBuf,
	 * which must then be non-null.
	 */
	public static int writeFile(String filePath, String content, StringBuffer msgBuf)
	{
		int returnVal = 0;
		File fo = new File(filePath);

		BufferedWriter bw = null;
		try
		{
			bw = new BufferedWriter(new FileWriter(fo));

			bw.write(content);
			bw.close();
		}
		catch( IOException ie)
		{
			returnVal = 8;
			msgBuf.append(ie.getMessage());
		}
		return returnVal;
	}

	/**
	 * Returns an open reader that the caller must close, or null after a modal error box has been
	 * shown. Also records frame in parentFrame.
	 */
	public static BufferedReader readFile(JFrame frame, String docFile, String errorTitle)
	{
		parentFrame = frame; //This is hack to use frame as parent of MsgBox
		BufferedReader in = null;

		try
		{
			in = new BufferedReader(new FileReader(docFile));
		}
		catch( FileNotFoundException fe)
		{
			putMessage(frame, errorTitle, fe.getMessage());
			return null;
		}
		catch( Exception ex)
		{
			putMessage(frame, errorTitle, ex.getMessage());
			try
			{
				if (in != null)
					in.close();
			}
			catch( IOException ie)
			{
				ie.printStackTrace();
			}
			return null;
		}
		return in;
	}

	public static StringBuffer readInFile(JFrame frame, String docFile, String errorTitle)
	{
		StringBuffer sbuf = null;
		String line = null;
		BufferedReader in = null;
		parentFrame = frame;

		in = readFile(frame, docFile, errorTitle);
		if (in !=null)
		{

			sbuf = new StringBuffer();
			try
			{
				// readLine drops line terminators, so "a\nb" is read as "ab".
				while((line = in.readLine()) !=null)
				{
					sbuf.append(line);
				}
			}
			catch ( IOException ioe)
			{
				putMessage(frame, errorTitle, ioe.getMessage());
				sbuf = null;
			}
			finally
			{
				try
				{
					in.close();
				}
				catch( IOException ie)
				{
					ie.printStackTrace();
				}
			}
		}
		else
		{
			return null;
		}
		return sbuf;
	}


	public static void putMessage(JFrame parent, String udfErrorTitle, String str)
	{
		// The message shows the title, a blank line, the error-found text, and then str.
		new MsgBox(parent, UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
		udfErrorTitle + '\n' + '\n' +
		UdfAssistRes.getString(UdfAssistRes.MQ_MSG_ERROR_FOUND)+ '\n' +
		str, MsgBox.ERROR_MESSAGE);
	}

	public static void putMessage(JFrame parent, String str)
	{
		new MsgBox(parent, UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
		str, MsgBox.ERROR_MESSAGE);
	}

	public static void putMessageWarning(JFrame parent, String str)
	{
		new MsgBox(parent, UdfAssistRes.getString(UdfAssistRes.WZ_WARNING),
	    str, MsgBox.WARNING_MESSAGE);
	}
	/**
	 * Position a window relative to its owner, or to the screen if it has none.
	 * A modal view is centred over its owner. A non-modal view has its
	 * top left corner placed at the centre of its owner.
	 *
	 * Window provides most of this functionality with getOwner() which is the
	 * parent of the new window (ie.e the window that defined this one).
	 *
	 * @param win view to be positioned.
	 * @return The position of the view.
	 */
	public static Point positionView(Window win)
	{
		boolean modal = true;
		Point p = new Point();
		// Example: an owner at (100,100) sized 800x600 with a 400x300 view gives (300,250) when
		// modal and (500,400) when not, before screen clamping.
		Component pWin = win.getOwner(); // Get parent window
		Rectangle pBounds = null; // Parent window rect
		if (pWin != null)                 // Have parent (?)
			pBounds = pWin.getBounds();

		// Windows that are not dialogs are treated as modal
		if (win instanceof java.awt.Dialog)
			modal = ( (java.awt.Dialog)win).isModal();

		// Obtain view size, if the view is not shown then use preferred size.
		Rectangle vBounds = win.getBounds();
		if (vBounds.width == 0)
		{
			Dimension ps = win.getPreferredSize();
			vBounds.width = ps.width;
			vBounds.height = ps.height;
		}

		// Compute screen position of view
		Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
		if (vBounds.width > ss.width)
		{
			// Only the local copy is narrowed; the window itself keeps its size.
			vBounds.width = ss.width;
			p.x = 0;
		}
		else if (pWin != null)
		{
			if (modal)
				p.x = pBounds.x + (pBounds.width - vBounds.width) / 2;
			else
				p.x = pBounds.x + pBounds.width / 2;
		}
		else
		{
			if (modal)
				p.x = (ss.width - vBounds.width) / 2;
			else
				p.x = ss.width / 2;
		}
		if (vBounds.height > ss.height)
		{
			vBounds.height = ss.height;
			p.y = 0;
		}
		else if (pWin != null)
		{
			if (modal)
				p.y = pBounds.y + (pBounds.height - vBounds.height) / 2;
			else
				p.y = pBounds.y + pBounds.height / 2;
		}
		else
		{
			if (modal)
				p.y = (ss.height - vBounds.height) / 2;
			else
				p.y = ss.height / 2;
		}

		// Ensure that any part of the view is on the screen
		return positionInScreen(win, p);
	}

	/**
	 * Checks that a recently positioned view will appear on the screen.
	 * If not try to adjust it so that some or all of it is on the visible screen.
	 *
	 * @param win view currently being positioned.
	 * @param p The position that will be used unless it would be off the screen.
	 * @return The replacement position or the original position.
	 */
	public static Point positionInScreen(Window win, Point p)
	{
		if (win instanceof CommonDialog)
			((CommonDialog)win).setAutoposition(false); //Disable CommonDialog autopositioning

		Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle bounds = win.getBounds();

		// If window is not visible then use preferred dimensions
		if(bounds.width == 0)
		{
			Dimension d = win.getPreferredSize();
			bounds.width = d.width;
			bounds.height = d.height;
		}
		// Left and top edges are checked first. A view larger than the screen then gets a negative
		// coordinate that keeps its right or bottom edge on screen.
		if( p.x < 0) //Try to position off left of screen
			p.x = 0;
		else if (p.x + bounds.width > ss.width) //Try to position off right of screen
			p.x = ss.width - bounds.width;
		if( p.y < 0) //Try top of screen
			p.y = 0;
		else if (p.y + bounds.height > ss.height) //Try off bottom of screen
			p.y = ss.height - bounds.height;

		win.setLocation(p.x, p.y); //Reposition window
		return p; //Return new Point
	} //positionInScreen
} //Util
